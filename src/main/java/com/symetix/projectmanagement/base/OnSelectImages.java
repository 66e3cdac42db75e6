/*
 * Callback that receives the paths of the images the user selected.
 */
package com.symetix.projectmanagement.base;

import java.util.ArrayList;

public interface OnSelectImages {

    void selectImages(ArrayList<String> images);

}
