/*
 * Callbacks the camera/gallery presenter uses to drive its dialog: report a choice and close.
 */
package com.symetix.projectmanagement.dialog.camera_gallery_dialog;

public interface CameraGalleryInterface {

    public interface MainView{

        void dismissDialog();

        void onCamera();

        void onGallery();
    }


}
