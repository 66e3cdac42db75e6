/*
 * Contract the gallery presenter drives: pager position, sharing, the counter text, and per-slot
 * calls that load, show or hide each slot's large and medium image or the whole slot, addressed by
 * slot index.
 */
package com.symetix.projectmanagement.show_image;

import java.io.File;

public interface ShowImageInterface {
    interface MainView{
        void setPageAdapter(int index);
        void shareImage(File file);
        void setTextCount(String selected, String total);
        void hideImageLarge(int index);
        void showImageLarge(int index);
        void hideImageMedium(int index);
        void showImageMedium(int index);
        void setImageMedium(String imagePath, int index);
        void setDefaultImageMedium(int index);
        void setImageLarge(String imagePath, int index);
        void setDefaultImageLarge(int index);
        void hideLayoutImage(int index);
        void showLayoutImage(int index);
    }
}
