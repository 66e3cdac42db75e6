/*
 * Owns the gallery's path list and current index and turns them into view calls. loadImages must
 * run first: it fills the list, loads every slot's images and picks the current slot by the tapped
 * path. Afterwards the pager adapter reads count and paths here, while selectPage and
 * updateSelection move the index.
 */
package com.symetix.projectmanagement.show_image;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.symetix.projectmanagement.utils.NumberFormatter;

public class ShowImagePresenter {

    private ShowImageInterface.MainView view;
    private int currentIndex;
    /**
     * Raw list holding strings, so each read casts; it only grows, in loadImages.
     */
    private List imagePaths = new ArrayList<String>();

    ShowImagePresenter(ShowImageInterface.MainView view) {
        this.view = view;
    }

    /**
     * Only moves the pager; the slots change later, when the pager reports the page to
     * updateSelection.
     */
    void selectPage(int page) {
        currentIndex = page;
        view.setPageAdapter(currentIndex);
    }


    void shareCurrentImage() {

        String path = (String) imagePaths.get(currentIndex);
        if (path == null) {
            return;
        }
        File imgFile = new File(path);

        // A path whose file is missing shares nothing and tells the view nothing.
        if (imgFile.exists()) {
            view.shareImage(imgFile);
        }
    }

    int getImageCount() {
        return imagePaths.size();
    }

    String getImagePath(int index) {
        return (String) imagePaths.get(index);
    }

    int getCurrentIndex(){
        return currentIndex;
    }

    /**
     * Only the current slot shows its large image and sets the counter; every other shows its
     * medium. With 3 paths and index 1 the counter reads 2 of 3.
     */
    void updateSelection(int index){
        currentIndex = index;
        for (int i = 0; i < imagePaths.size(); i++) {
            if(i==currentIndex){
                view.showImageLarge(i);
                view.hideImageMedium(i);
                view.setTextCount(NumberFormatter.format(i+1), NumberFormatter.format(imagePaths.size()));

            }else {
                view.hideImageLarge(i);
                view.showImageMedium(i);
            }
        }
    }



    public void loadImages(String[] imagesUrl, String imageIdClick) {
        imagePaths.addAll(Arrays.asList(imagesUrl));

        for (int i = 0; i < imagePaths.size(); i++) {

            // Null or empty paths get the default image in both sizes; other paths go to the view,
            // which itself falls back for missing files.
            if((imagePaths.get(i)==null) || imagePaths.get(i).equals("")){
                view.setDefaultImageMedium(i);
                view.setDefaultImageLarge(i);
            }else {
                view.setImageMedium((String) imagePaths.get(i), i);
                view.setImageLarge((String) imagePaths.get(i), i);
            }
        }

        // the layout holds four image slots
        for (int i = 0; i < 4; i++) {

            if(i < imagePaths.size()) {
                try {
                    view.showLayoutImage(i);
                    // If the tapped path appears twice, both slots show large and the later one
                    // becomes the current index.
                    if (((String) imagePaths.get(i)).equals(imageIdClick)) {
                        currentIndex = i;
                        view.showImageLarge(i);
                        view.hideImageMedium(i);
                        view.setTextCount(NumberFormatter.format(i+1), NumberFormatter.format(imagePaths.size()));
                    } else {
                        view.hideImageLarge(i);
                        view.showImageMedium(i);
                    }
                }catch (Exception ex){
                    // A null entry makes the equals call throw, so its whole slot is hidden.
                    view.hideLayoutImage(i);
                }
            }else {
                view.hideLayoutImage(i);
            }

        }
    }

}
