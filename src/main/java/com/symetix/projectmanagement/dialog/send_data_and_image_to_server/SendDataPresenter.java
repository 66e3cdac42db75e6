/*
 * Keeps the list of send states that backs the progress dialog. Index 0 is the text data, and each
 * later index is an image. updateItems replaces the list, tells the dialog to redraw, and sets the
 * title from the first entry that is still sending. The adapter first installs a row's ItemView
 * with setItemView and then calls bindItem for that position. bindItem maps the state to one
 * text-and-colour call and sets the spinner, success and error indicators.
 */
package com.symetix.projectmanagement.dialog.send_data_and_image_to_server;

import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.utils.NumberFormatter;
import com.symetix.projectmanagement.dialog.send_data_and_image_to_server.TypeViewHolderEnum;

public class SendDataPresenter {

    /**
     * Starts as one text entry followed by size image entries. updateItems may later replace it
     * with a list of any length.
     */
    private List<StateSendDataToServerEnum> items = new ArrayList<>();

    private SendDataAndImagesInterface.MainView mainView;

    private SendDataAndImagesInterface.ItemView itemView;

    /**
     * For example, size 3 gives four entries: the text row in the sending state, then three image
     * rows waiting to be sent.
     */
    SendDataPresenter(SendDataAndImagesInterface.MainView mainView, int size) {

        items.clear();

        items.add(StateSendDataToServerEnum.DAR_HAL_ERSAL_TEXT);

        for (int i = 0; i < size; i++) {

            items.add(StateSendDataToServerEnum.DAR_ENTEZAR_ERSAL_IMAGE);
        }

        this.mainView = mainView;

    }

    /**
     * A copy is taken before notifying, so the adapter reads the new states. Then the scan looks
     * for a title. The first entry that is sending text or sending an image wins, and break stops
     * the scan there. For example, [SUCCESS_ERSAL_TEXT, SUCCESS_ERSAL_IMAGE, DAR_HAL_ERSAL_IMAGE]
     * sets the title with the number 2. If no entry is sending, the title stays as it was.
     */
    public void updateItems(List<StateSendDataToServerEnum> items) {

        this.items.clear();
        this.items.addAll(items);

        mainView.notifyDataSetChanged();

        for (int i = 0; i < items.size(); i++) {

            if (items.get(i) == StateSendDataToServerEnum.DAR_HAL_ERSAL_TEXT) {

                mainView.setTextDarhalErsalEtelat();
                break;

            } else if (items.get(i) == StateSendDataToServerEnum.DAR_HAL_ERSAL_IMAGE) {

                mainView.setTextDarhalErsalAxse(NumberFormatter.format(i));
                break;

            }

        }

    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Every row uses the one ITEM type, so the adapter's check always matches.
     */
    public int getViewType() {
        return TypeViewHolderEnum.ITEM.getValue();
    }


    /**
     * setItemView must have been called first, because itemView is used without a null check. Each
     * case sets the text and colour, then sets all three indicators, so a recycled row takes on
     * this row's state fully.
     */
    public void bindItem(int position) {
        switch (items.get(position)) {

            case SUCCESS_ERSAL_TEXT:
                itemView.setTextAndColorErsalMoafaghEtallat();
                itemView.showSuccesImage();
                itemView.hideSending();
                itemView.hideErrorImage();
                break;
            case ERROR_ERSAL_TEXT:
                itemView.setTextAndColorKhataDarErsalEtallat();
                itemView.hideSuccesImage();
                itemView.hideSending();
                itemView.showErrorImage();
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
            case DAR_ENTEZAR_ERSAL_TEXT:
                itemView.setTextAndColorDarEntezarErsalEtallat();
                itemView.hideSuccesImage();
                itemView.hideSending();
                itemView.hideErrorImage();
                break;

            // Image cases pass the position on so the row can show the image number. Position 0 is
            // the text row, so images start at 1.
            case SUCCESS_ERSAL_IMAGE:
                itemView.setTextAndColorErsalMoafaghImage(position);
                itemView.showSuccesImage();
                itemView.hideSending();
                itemView.hideErrorImage();
                break;
            case ERROR_ERSAL_IMAGE:
                itemView.setTextAndColorKhataDarErsalImage(position);
                itemView.hideSuccesImage();
                itemView.hideSending();
                itemView.showErrorImage();
                break;
            case DAR_HAL_ERSAL_IMAGE:
                itemView.setTextAndColorDarHalErsalImage(position);
                itemView.hideSuccesImage();
                itemView.showSending();
                itemView.hideErrorImage();
                break;
            case ERSAL_DOBARE_IMAGE:
                itemView.setTextAndColorDarHalErsalDobareImage(position);
                itemView.hideSuccesImage();
                itemView.showSending();
                itemView.hideErrorImage();
                break;
            case DAR_ENTEZAR_ERSAL_IMAGE:
                itemView.setTextAndColorDarEntezarErsalImage(position);
                itemView.hideSuccesImage();
                itemView.hideSending();
                itemView.hideErrorImage();
                break;
            case GHABLAN_ERSAL_SHODE_IMAGE:
                itemView.setTextAndColorErsalMoafaghGhablan(position);
                itemView.showSuccesImage();
                itemView.hideSending();
                itemView.hideErrorImage();
                break;
            // A state not listed here leaves the row with whatever text and indicators it showed
            // before.
            default:
                break;
        }
    }

    public void setItemView(SendDataAndImagesInterface.ItemView itemView) {
        this.itemView = itemView;
    }

    /**
     * A copy is needed because updateItems clears this.items before addAll. If it were passed its
     * own list, it would be emptied first and all rows would be lost.
     */
    public void refresh() {

        List<StateSendDataToServerEnum> list = new ArrayList<>();

        list.clear();
        list.addAll(items);
        updateItems(list);

    }
}
