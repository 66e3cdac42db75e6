/*
 * A RecyclerView adapter that leaves each row's content to the presenter. The row count and view
 * type come from the presenter. For every bind, the adapter installs an ItemView wrapped around
 * that holder and then asks the presenter to bind the position. The ItemView turns each presenter
 * call into a change to the holder's progress indicator, its two status images, or its text. The
 * text takes its label from string resources and its color from values read once in the
 * constructor. The presenter keeps only the most recent ItemView, so installing it and binding
 * must happen together.
 */
package com.symetix.projectmanagement.dialog.send_data_and_image_to_server;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.utils.ShowNumberUtils;

public class SendDataAndImagesSendToServerAdapter extends RecyclerView.Adapter {

    private SendDataAndImageToServerPresenter sendDataAndImageToServerPresenter;

    /**
     * Read once from resources. Success, error and waiting all use primary_dark_color; only the
     * sending state uses primary_color.
     */
    private int colorSuccess, colorDarHalErsal, colorError, colorDarEntezar;
    private Context context;

    SendDataAndImagesSendToServerAdapter(Context context, SendDataAndImageToServerPresenter sendDataAndImageToServerPresenter) {

        this.context = context;
        this.sendDataAndImageToServerPresenter = sendDataAndImageToServerPresenter;

        colorSuccess = ContextCompat.getColor(context, R.color.primary_dark_color);
        colorDarHalErsal = ContextCompat.getColor(context, R.color.primary_color);
        colorError = ContextCompat.getColor(context, R.color.primary_dark_color);
        colorDarEntezar = ContextCompat.getColor(context, R.color.primary_dark_color);

    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType below returns the presenter's single type for every position, so the
        // inflate branch is the one taken.
        if (viewType == sendDataAndImageToServerPresenter.getItemViewType()) {

            View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_bar2, parent, false);
            return new ViewHolderItem(viewItem);
        }

        return null;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This compares the presenter's type with ITEM rather than looking at the holder. Both
        // sides come from ITEM, so the check is always true and every holder is cast to
        // ViewHolderItem.
        if (sendDataAndImageToServerPresenter.getItemViewType() == TypeViewHolderEnum.ITEM.getType()) {

            // Order matters: the ItemView wrapping this holder has to be installed before
            // onBindItem, or the presenter would update the row bound before it.
            controller((ViewHolderItem) holder, position);
            sendDataAndImageToServerPresenter.onBindItem(position);
        }

    }

    private void controller(final ViewHolderItem holder, final int position) {

        // A new ItemView is made on every bind and captures this holder, so presenter calls change
        // only this row's views.
        sendDataAndImageToServerPresenter.setItemView(new SendDataAndImagesInterface.ItemView() {
            @Override public void hideSending() {
                holder.progress.setVisibility(View.GONE);
            }
            @Override public void showSending() {
                holder.progress.setVisibility(View.VISIBLE);
            }
            @Override public void showSuccesImage() {
                holder.imageSuccess.setVisibility(View.VISIBLE);
            }
            @Override public void hideSuccesImage() {
                holder.imageSuccess.setVisibility(View.GONE);
            }
            @Override public void showErrorImage() {
                holder.imageError.setVisibility(View.VISIBLE);
            }
            @Override public void hideErrorImage() {
                holder.imageError.setVisibility(View.GONE);
            }

            // Text-data labels are fixed strings, while the image labels further down add the row
            // number after the label.
            @Override public void setTextAndColorDarEntezarErsalEtallat() {
                holder.text.setText(context.getString(R.string.dar_entezar_ersal_etelaat));
                holder.text.setTextColor(colorDarEntezar);
            }
            @Override public void setTextAndColorDarHalErsalEtallat() {
                holder.text.setText(context.getString(R.string.dar_hal_ersal_etelaat));
                holder.text.setTextColor(colorDarHalErsal);
            }
            @Override public void setTextAndColorDarHalErsalDobareEtallat() {
                holder.text.setText(context.getString(R.string.dar_hal_ersal_dobare_etelaat));
                holder.text.setTextColor(colorDarHalErsal);
            }
            @Override public void setTextAndColorKhataDarErsalEtallat() {
                holder.text.setText(context.getString(R.string.khata_dar_ersal_etelaat));
                holder.text.setTextColor(colorError);
            }
            @Override public void setTextAndColorErsalMoafaghEtallat() {
                holder.text.setText(context.getString(R.string.ersal_moafagh_etelaat));
                holder.text.setTextColor(colorError);
            }
            @Override public void setTextAndColorDarEntezarErsalImage(int position) {
                // For example, row 3 in the waiting state reads the dar_etezar_ersal_axs label, a
                // space, then 3 as formatted by persianNumber.
                holder.text.setText(context.getString(R.string.dar_etezar_ersal_axs) + " " +ShowNumberUtils.persianNumber(position));
                holder.text.setTextColor(colorDarEntezar);
            }
            @Override public void setTextAndColorDarHalErsalImage(int position) {
                holder.text.setText(context.getString(R.string.dar_hal_ersal_axs) + " " + ShowNumberUtils.persianNumber(position));
                holder.text.setTextColor(colorDarHalErsal);
            }
            @Override public void setTextAndColorErsalMoafaghGhablan(int position) {
                // Built as the axs label, then the number, then the
                // ghablan_ba_moafaghiat_ersal_shode_ast label, so the number sits in the middle of
                // the sentence.
                holder.text.setText(context.getString(R.string.axs) + " " + ShowNumberUtils.persianNumber(position) + " " + context.getString(R.string
                        .ghablan_ba_moafaghiat_ersal_shode_ast));
                holder.text.setTextColor(colorSuccess);
            }
            @Override public void setTextAndColorDarHalErsalDobareImage(int position) {
                holder.text.setText(context.getString(R.string.dar_hal_ersal_domare_axs) + " " + ShowNumberUtils.persianNumber(position));
                holder.text.setTextColor(colorDarHalErsal);
            }
            @Override public void setTextAndColorKhataDarErsalImage(int position) {
                holder.text.setText(context.getString(R.string.khata_dar_ersal_axs) + " " + ShowNumberUtils.persianNumber(position));
                holder.text.setTextColor(colorError);
            }
            @Override public void setTextAndColorErsalMoafaghImage(int position) {
                holder.text.setText(context.getString(R.string.axs) + " " + ShowNumberUtils.persianNumber(position) + " " + context.getString(R.string
                        .ba_moafaghiat_esal_shod));
                holder.text.setTextColor(colorSuccess);
            }

        });


    }

    /**
     * Both overrides below delegate to the presenter, so the count and the view type follow its
     * current state list.
     */
    @Override public int getItemCount() {
        return sendDataAndImageToServerPresenter.getItemCount();
    }

    @Override public int getItemViewType(int position) {
        return sendDataAndImageToServerPresenter.getItemViewType();
    }

}
