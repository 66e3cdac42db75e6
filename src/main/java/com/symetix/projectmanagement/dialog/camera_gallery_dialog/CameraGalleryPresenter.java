/*
 * Turns a camera or gallery tap into two view calls: it first reports the choice and then
 * dismisses, so the listener hears it before the dialog closes.
 */
package com.symetix.projectmanagement.dialog.camera_gallery_dialog;

class CameraGalleryPresenter {

    private CameraGalleryInterface.MainView view;

    CameraGalleryPresenter(
            CameraGalleryInterface.MainView view) {

        this.view = view;
    }

    void selectCamera() {

        view.onCamera();
        view.dismissDialog();
    }

    void selectGallery() {

        view.onGallery();
        view.dismissDialog();
    }
}
