/*
 * Binds the status rows of the send-progress list. Row count and view type come from
 * SendDataPresenter. For each bound row, the adapter installs a fresh ItemView that writes into
 * that row's holder, then asks the presenter to bind the item at that position. The presenter
 * chooses the status text, the colour and which indicator shows, so the adapter only maps those
 * calls onto views. Row 0 is the text-data row, and the rows after it are images, labelled by
 * their adapter position.
 */
package com.symetix.projectmanagement.dialog.send_data_and_image_to_server;

import resources.Colors;
import resources.Layouts;
import resources.Strings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.utils.NumberFormatter;
import com.symetix.projectmanagement.dialog.send_data_and_image_to_server.TypeViewHolderEnum;

public class SendDataAdapter extends RecyclerView.Adapter {

    private Context context;
    private SendDataPresenter presenter;

    /**
     * Resolved once from resources. Only colorDarHal uses the sending colour; the other three all
     * use the default status colour.
     */
    private int colorGhablan;
    private int colorErsal;
    private int colorDarEntezar;
    private int colorDarHal;


    SendDataAdapter(Context context, SendDataPresenter presenter) {
        this.context = context;
        this.presenter = presenter;


        colorGhablan = ContextCompat.getColor(context, Colors.status_default);
        colorDarHal = ContextCompat.getColor(context, Colors.status_sending);
        colorErsal = ContextCompat.getColor(context, Colors.status_default);
        colorDarEntezar = ContextCompat.getColor(context, Colors.status_default);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType always returns presenter.getViewType(), so every row takes this branch
        // and gets a SendDataViewHolder.
        if (viewType == presenter.getViewType()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(Layouts.item_send_data_and_images, parent, false);
            viewHolder = new SendDataViewHolder(v);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Order matters here. The presenter keeps a single ItemView, replaced on every bind, so
        // bindViewHolder must point it at this holder just before bindItem writes through it.
        // Otherwise one row's status could land in another row.
        if (presenter.getViewType() == TypeViewHolderEnum.ITEM.getValue()) {
            SendDataViewHolder viewHolder = (SendDataViewHolder) holder;
            bindViewHolder(viewHolder, position);

            this.presenter.bindItem(position);
        }

    }


    private void bindViewHolder(final SendDataViewHolder viewHolder, int position) {

        // The anonymous ItemView captures this holder. It stays valid only until the next bind
        // replaces it in the presenter.
        presenter.setItemView(new SendDataAndImagesInterface.ItemView() {


            @Override
            public void setTextAndColorDarEntezarErsalEtallat() {

                viewHolder.textStatus.setText(context.getString(Strings.dar_entezar_ersal_etelat));
                viewHolder.textStatus.setTextColor(colorDarEntezar);

            }

            @Override
            public void setTextAndColorDarHalErsalEtallat() {

                viewHolder.textStatus.setText(context.getString(Strings.dar_hal_ersal_etelat));
                viewHolder.textStatus.setTextColor(colorDarHal);

            }

            @Override
            public void setTextAndColorDarHalErsalDobareEtallat() {

                viewHolder.textStatus.setText(context.getString(Strings.dar_hal_ersal_dobare_etelat));
                viewHolder.textStatus.setTextColor(colorDarEntezar);

            }

            @Override
            public void setTextAndColorKhataDarErsalEtallat() {

                viewHolder.textStatus.setText(context.getString(Strings.khata_dar_ersal_etelat));
                viewHolder.textStatus.setTextColor(colorErsal);

            }

            @Override
            public void setTextAndColorErsalMoafaghEtallat() {

                viewHolder.textStatus.setText(context.getString(Strings.ersal_moafagh_etelat));
                viewHolder.textStatus.setTextColor(colorErsal);

            }

            @Override
            public void setTextAndColorDarEntezarErsalImage(int position) {

                // The number is the adapter position, and row 0 is the text row. So the first
                // image, at position 1, is labelled with the formatted number 1.
                viewHolder.textStatus.setText(context.getString(Strings.dar_entezar_ersal_image) + " " + NumberFormatter.format(position));
                viewHolder.textStatus.setTextColor(colorDarEntezar);

            }

            @Override
            public void setTextAndColorDarHalErsalImage(int position) {

                viewHolder.textStatus.setText(context.getString(Strings.dar_hal_ersal_image) + " " + NumberFormatter.format(position));
                viewHolder.textStatus.setTextColor(colorDarHal);

            }

            @Override
            public void setTextAndColorErsalMoafaghGhablan(int position) {

                // Three pieces build this label: the image label, the formatted position, then the
                // already-sent text, separated by spaces.
                viewHolder.textStatus.setText(context.getString(Strings.image_label) + " " + NumberFormatter.format(position) + " " + context.getString(Strings.ghablan_ersal_shode));
                viewHolder.textStatus.setTextColor(colorGhablan);

            }

            @Override
            public void setTextAndColorDarHalErsalDobareImage(int position) {

                viewHolder.textStatus.setText(context.getString(Strings.dar_hal_ersal_dobare_image) + " " + NumberFormatter.format(position));
                viewHolder.textStatus.setTextColor(colorDarHal);

            }

            @Override
            public void setTextAndColorKhataDarErsalImage(int position) {

                viewHolder.textStatus.setText(context.getString(Strings.khata_dar_ersal_image) + " " + NumberFormatter.format(position));
                viewHolder.textStatus.setTextColor(colorErsal);

            }

            @Override
            public void setTextAndColorErsalMoafaghImage(int position) {

                viewHolder.textStatus.setText(context.getString(Strings.image_label) + " " + NumberFormatter.format(position) + " " + context.getString(Strings.ersal_moafagh));
                // A successful send uses the same default colour as an image sent earlier; the two
                // cases differ only in their closing text.
                viewHolder.textStatus.setTextColor(colorGhablan);

            }

            // The spinner, success image and error image are switched independently. bindItem
            // turns off the two that don't apply, so recycled rows don't keep a stale indicator.
            @Override
            public void showSending() {
                viewHolder.spinnerSending.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideSending() {
                viewHolder.spinnerSending.setVisibility(View.GONE);
            }

            @Override
            public void hideSuccesImage() {
                viewHolder.imageSuccess.setVisibility(View.GONE);
            }

            @Override
            public void showSuccesImage() {
                viewHolder.imageSuccess.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideErrorImage() {
                viewHolder.imageError.setVisibility(View.GONE);
            }

            @Override
            public void showErrorImage() {
                viewHolder.imageError.setVisibility(View.VISIBLE);
            }

        });
    }

    @Override
    public int getItemViewType(int position) {
        return this.presenter.getViewType();
    }

    @Override
    public int getItemCount() {
        // The count comes from the presenter's list, which always holds at least the text row.
        return presenter.getItemCount();
    }

}
