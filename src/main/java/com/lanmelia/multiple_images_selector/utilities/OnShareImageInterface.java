/*
 * Callback that receives the image file when the dialog's share control is tapped and the file
 * exists.
 */
package com.lanmelia.multiple_images_selector.utilities;

import java.io.File;

public interface OnShareImageInterface {
  void onOnShare(File file);
}
