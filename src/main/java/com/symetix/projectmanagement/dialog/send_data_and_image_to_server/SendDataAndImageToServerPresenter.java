/*
 * Keeps one upload state per row of a progress list: row 0 is the text data and rows 1 to n are
 * the images. The constructor marks the text as being sent and every image as waiting. start
 * pushes a copy of that list through receiveState, which later updates from the dialog also use.
 * receiveState replaces the list, refreshes the view and sets the heading. For each row, the
 * adapter first installs that row's ItemView with setItemView and then calls onBindItem, so the
 * two calls must stay paired.
 */
package com.symetix.projectmanagement.dialog.send_data_and_image_to_server;

import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.utils.ShowNumberUtils;

import java.util.ArrayList;
import java.util.List;

public class SendDataAndImageToServerPresenter {

    private SendDataAndImagesInterface.MainView mainView;
    private SendDataAndImagesInterface.ItemView itemView;

    /**
     * Because row 0 holds the text, an image's row index is also the number shown for it, so the
     * first image displays 1.
     */
    private List<StateSendDataToServerEnum> states = new ArrayList<>();


    SendDataAndImageToServerPresenter(
            SendDataAndImagesInterface.MainView mainView,
            int sizeImages) {

        states.clear();
        states.add(StateSendDataToServerEnum.DAR_HAL_ERSAL_TEXT);

        for (int i = 0; i < sizeImages; i++) {

            states.add(StateSendDataToServerEnum.DAR_ENTEZAR_ERSAL_IMAGE);
        }

        this.mainView = mainView;
    }


    public void start() {
        // A copy is needed because receiveState clears this.states before it adds the argument's
        // items, so passing states itself would leave the list empty.
        List<StateSendDataToServerEnum> sendDataAndImageToServerEnums2 = new ArrayList<>();
        sendDataAndImageToServerEnums2.clear();
        sendDataAndImageToServerEnums2.addAll(states);

        receiveState(sendDataAndImageToServerEnums2);
    }

    public void setItemView(SendDataAndImagesInterface.ItemView itemView) {
        this.itemView = itemView;
    }

    /**
     * Every row reports this same type, so the adapter only ever builds one kind of holder.
     */
    public int getItemViewType() {
        return TypeViewHolderEnum.ITEM.getType();
    }

    public int getItemCount() {
        return states.size();
    }

    /**
     * Works only on the ItemView the adapter set just before this call for the same position. Each
     * case sets the label, then shows at most one of the spinner, the success image or the error
     * image; waiting states show none of them.
     */
    public void onBindItem(int position) {

        switch (states.get(position)) {

            case DAR_ENTEZAR_ERSAL_TEXT:

                itemView.setTextAndColorDarEntezarErsalEtallat();
                itemView.hideSuccesImage();
                itemView.hideSending();
                itemView.hideErrorImage();
                break;

            case DAR_HAL_ERSAL_TEXT:

                itemView.setTextAndColorDarHalErsalEtallat();
                itemView.hideSuccesImage();
                itemView.showSending();
                itemView.hideErrorImage();
                break;

            case ERSAL_DOBARE_TEXT:

                itemView.setTextAndColorDarHalErsalDobareEtallat();
                itemView.hideSuccesImage();
                itemView.showSending();
                itemView.hideErrorImage();
                break;

            case ERROR_ERSAL_TEXT:

                itemView.setTextAndColorKhataDarErsalEtallat();
                itemView.hideSuccesImage();
                itemView.hideSending();
                itemView.showErrorImage();
                break;

            case SUCCESS_ERSAL_TEXT:

                itemView.setTextAndColorErsalMoafaghEtallat();
                itemView.showSuccesImage();
                itemView.hideSending();
                itemView.hideErrorImage();
                break;

            // Image cases pass the row index, which serves as the image number because row 0 is
            // taken by the text.
            case DAR_ENTEZAR_ERSAL_IMAGE:

                itemView.setTextAndColorDarEntezarErsalImage(position);
                itemView.hideSuccesImage();
                itemView.hideSending();
                itemView.hideErrorImage();
                break;

            case DAR_HAL_ERSAL_IMAGE:

                itemView.setTextAndColorDarHalErsalImage(position);
                itemView.hideSuccesImage();
                itemView.showSending();
                itemView.hideErrorImage();
                break;

            case GHABLAN_ERSAL_SHODE_IMAGE:

                itemView.setTextAndColorErsalMoafaghGhablan(position);
                itemView.showSuccesImage();
                itemView.hideSending();
                itemView.hideErrorImage();
                break;

            case ERSAL_DOBARE_IMAGE:

                itemView.setTextAndColorDarHalErsalDobareImage(position);
                itemView.hideSuccesImage();
                itemView.showSending();
                itemView.hideErrorImage();
                break;

            case ERROR_ERSAL_IMAGE:

                itemView.setTextAndColorKhataDarErsalImage(position);
                itemView.hideSuccesImage();
                itemView.hideSending();
                itemView.showErrorImage();
                break;

            case SUCCESS_ERSAL_IMAGE:

                itemView.setTextAndColorErsalMoafaghImage(position);
                itemView.showSuccesImage();
                itemView.hideSending();
                itemView.hideErrorImage();
                break;
        }

    }

    /**
     * The list passed in may be longer or shorter than the current one; notifyDataSetChanged makes
     * the adapter read the count again through getItemCount.
     */
    public void receiveState(List<StateSendDataToServerEnum> states) {

        this.states.clear();

        this.states.addAll(states);

        mainView.notifyDataSetChanged();

        // Scans from the top and stops at the first row that is being sent. If that row is the
        // text, the heading shows the text label; if it is an image, the heading shows its index
        // formatted by persianNumber, so row 2 gives image 2. If no row is being sent, the heading
        // keeps its old text.
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i) == StateSendDataToServerEnum.DAR_HAL_ERSAL_TEXT) {

                mainView.setTextDarhalErsalEtelat();
                break;
            }
            else if (states.get(i) == StateSendDataToServerEnum.DAR_HAL_ERSAL_IMAGE) {

                mainView.setTextDarhalErsalAxse(ShowNumberUtils.persianNumber(i));
                break;
            }
        }


    }
}
