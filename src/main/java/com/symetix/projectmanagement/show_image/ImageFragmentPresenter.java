/*
 * Holds one page's image path and, when loadImage is called, hands it unchanged to the view's
 * setImage.
 */
package com.symetix.projectmanagement.show_image;

public class ImageFragmentPresenter  {
    private ShowImageFragmentInterface.MainView view;
    private String imagePath;

    ImageFragmentPresenter(ShowImageFragmentInterface.MainView view, String imagePath){

        this.view = view;
        this.imagePath = imagePath;

    }

    public void loadImage(){
        view.setImage(imagePath);
    }
}
