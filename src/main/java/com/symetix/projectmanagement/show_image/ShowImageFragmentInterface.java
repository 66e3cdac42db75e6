/*
 * Contract through which a page's presenter hands an image path to its view.
 */
package com.symetix.projectmanagement.show_image;

public interface ShowImageFragmentInterface {
    interface MainView{
        void setImage(String imagePath);
    }
}
