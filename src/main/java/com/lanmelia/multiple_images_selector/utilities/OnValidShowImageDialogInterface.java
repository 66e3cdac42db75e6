/*
 * Callback pair that reports whether the image dialog queued its image load or threw.
 */
package com.lanmelia.multiple_images_selector.utilities;

public interface OnValidShowImageDialogInterface {

    void onOk();
    void onError();
}
