/*
 * Callback that receives the title and id of the chosen item.
 */
package com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp;

public interface OutputMozoInterface {

    void outputMozo(String titleMozo,  long idMozo);
}
