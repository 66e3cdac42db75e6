/*
 * Feeds the update screen's property list by handing count, view type and row text over to
 * CheckNewVersionPresenter. For each bind it first registers a ViewItem that writes into that
 * holder, then asks the presenter to bind the position, and the presenter calls back into that
 * ViewItem.
 */
package com.symetix.projectmanagement.check_new_version;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

public class PropertyAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private CheckNewVersionPresenter checkNewVersionPresenter;

    PropertyAdapter(Activity activity, CheckNewVersionPresenter checkNewVersionPresenter) {
        this.activity = activity;
        this.checkNewVersionPresenter = checkNewVersionPresenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only type ITEM inflates a row; every position reports that type, so this adapter asks
        // for no other.
        if (viewType == TypeViewHolderEnum.ITEM.getType()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_property_check_new_version, parent, false);
            return new ViewHolderItem(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (checkNewVersionPresenter.getItemViewType() == TypeViewHolderEnum.ITEM.getType()) {
            // Order matters: the ViewItem must point at this holder before onBindItem sets the
            // text.
            controllerItem((ViewHolderItem) holder);
            checkNewVersionPresenter.onBindItem(position);
        }

    }

    private void controllerItem(final ViewHolderItem holder) {

        checkNewVersionPresenter.setViewItem(new CheckNewVersionInterface.ViewItem() {
            @Override
            public void setText(String text) {
                holder.textProperty.setText(text);
            }
        });
    }

    /**
     * Every position returns the presenter's single type, ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        return checkNewVersionPresenter.getItemViewType();
    }

    @Override
    public int getItemCount() {
        return checkNewVersionPresenter.getItemCount();
    }
}
