package com.symetix.projectmanagement.ajza_sakht.add;

import app.data.ProjectTask;

/**
 * Callback for the add/edit component screen.
 */
public interface OnFinishAddAjzaSakhtInterface {

    /**
     * Called only after the server reports FINAL_SUCCESS, with AjzaSakhtService's stored component.
     */
    void onFinishAdd(ProjectTask ajzaSakht);
}
