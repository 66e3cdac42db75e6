/*
 * Callback for a camera request, reporting either refusal or the saved image path.
 */
package com.symetix.projectmanagement.base;

public interface OnPermissionCamera {
    void rejectPermissionCamera();

    void receiveImageCamera(String imagePath);

}
