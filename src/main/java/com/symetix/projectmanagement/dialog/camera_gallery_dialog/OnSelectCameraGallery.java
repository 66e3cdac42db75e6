/*
 * Callback through which the camera/gallery dialog hands the user's choice to its caller.
 */
package com.symetix.projectmanagement.dialog.camera_gallery_dialog;

public interface OnSelectCameraGallery {

    void onCamera();

    void onGallery();
}
