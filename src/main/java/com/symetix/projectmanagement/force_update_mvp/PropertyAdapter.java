/*
 * Adapter for a RecyclerView whose row count and view type both come from ForceUpdatePresenter,
 * which holds the data. Every row uses the presenter's single view type, and only ITEM rows are
 * inflated into ViewHolderItem. On each bind the adapter first registers a ViewItem callback that
 * writes into that holder's textProperty, then calls onBindItem(position). That order matters
 * because the presenter keeps one ViewItem at a time, and the last one set wins.
 */
package com.symetix.projectmanagement.force_update_mvp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

public class PropertyAdapter extends RecyclerView.Adapter{


    // =============================================================================================
    // variable
    private Activity activity;
    /**
     * Presenter that owns the item data; this adapter only forwards count, type and bind calls to
     * it.
     */
    private ForceUpdatePresenter forceUpdatePresenter;

    // =============================================================================================
    // constractor
    PropertyAdapter(Activity activity, ForceUpdatePresenter forceUpdatePresenter) {
        this.activity = activity;
        this.forceUpdatePresenter = forceUpdatePresenter;
    }

    // =============================================================================================
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the ITEM code (0) is inflated, and any other view type returns null.
        if (viewType == TypeViewHolderEnum.ITEM.getType()) {
            // item
            View view = LayoutInflater.from(activity).inflate(R.layout.item_property_check_new_version, parent, false);
            ViewHolderItem viewHolderItem = new ViewHolderItem(view);
            return viewHolderItem;
        }

        return null;
    }

    // =============================================================================================
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is read from the presenter, not from holder.getItemViewType(), so the cast
        // below holds because getItemViewType returns that same presenter value for every
        // position.
        if (forceUpdatePresenter.getItemViewType() == TypeViewHolderEnum.ITEM.getType()) {
            final ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
            // controller
            controllerItem(viewHolderItem);

            // presenter
            forceUpdatePresenter.onBindItem(position);
        }
    }

    // =============================================================================================
    // controller
    private void controllerItem(final ViewHolderItem holder) {
        // Each bind replaces the presenter's callback with one bound to this holder, so a later
        // setText reaches the row currently being bound rather than an earlier one.
        forceUpdatePresenter.setViewItem(new ForceUpdateInterface.ViewItem() {
            @Override
            public void setText(String text) {
                holder.textProperty.setText(text);
            }
        });
    }

    // =============================================================================================
    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so every row gets whatever single type the presenter reports.
        int typeView = forceUpdatePresenter.getItemViewType();
        return typeView;
    }

    // =============================================================================================
    @Override
    public int getItemCount() {
        return forceUpdatePresenter.getItemCount();
    }
}
