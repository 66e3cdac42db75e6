/*
 * Holds one image path and, when start is called, hands it to the view to display; both are fixed
 * at construction.
 */
package com.symetix.projectmanagement.show_image;

public class ShowImageFragmentPresenter {

    private ShowImageFragmentInterface.MainView mainView;
    private String pathImage;

    ShowImageFragmentPresenter(ShowImageFragmentInterface.MainView mainView, String pathImage) {

        this.mainView = mainView;
        this.pathImage = pathImage;
    }

    public void start() {

        mainView.setImage(pathImage);
    }
}
