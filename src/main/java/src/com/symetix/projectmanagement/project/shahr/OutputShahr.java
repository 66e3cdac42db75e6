/*
 * Callback that receives the id and name of the shahr the user picked.
 */
package com.symetix.projectmanagement.project.shahr;

public interface OutputShahr {
    void onOutput(Long id, String naam);
}
