/*
 * Callback that receives the id and name of the ostan the user picked.
 */
package com.symetix.projectmanagement.project.ostan;

public interface OutputOstan {
    void onOutput(Long id, String naam);
}
