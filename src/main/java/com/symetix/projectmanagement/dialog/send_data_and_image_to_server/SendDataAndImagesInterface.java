/*
 * Defines the two views the send presenter drives. MainView is the dialog: it refreshes the list
 * and sets the title for the step currently being sent. ItemView is a single list row, and it gets
 * one text-and-colour call per status plus show/hide calls for the spinner, the success image and
 * the error image.
 */
package com.symetix.projectmanagement.dialog.send_data_and_image_to_server;

public interface SendDataAndImagesInterface {


    interface MainView {


        void notifyDataSetChanged();

        void setTextDarhalErsalEtelat();

        /**
         * number is already formatted by the presenter; the view only joins it to the title text.
         */
        void setTextDarhalErsalAxse(String number);

    }

    /**
     * The row-level callbacks. In the image variants, position is the row's adapter position,
     * which is also the number shown to the user.
     */
    interface ItemView {


        void setTextAndColorDarEntezarErsalEtallat();

        void setTextAndColorDarHalErsalEtallat();

        void setTextAndColorDarHalErsalDobareEtallat();

        void setTextAndColorKhataDarErsalEtallat();

        void setTextAndColorErsalMoafaghEtallat();

        void setTextAndColorDarEntezarErsalImage(int position);

        void setTextAndColorDarHalErsalImage(int position);

        void setTextAndColorErsalMoafaghGhablan(int position);

        void setTextAndColorDarHalErsalDobareImage(int position);

        void setTextAndColorKhataDarErsalImage(int position);

        void setTextAndColorErsalMoafaghImage(int position);

        /**
         * These six calls toggle visibility only. bindItem pairs each status text with settings
         * for all three indicators.
         */
        void showSending();

        void hideSending();

        void hideSuccesImage();

        void showSuccesImage();

        void hideErrorImage();

        void showErrorImage();

    }

}
