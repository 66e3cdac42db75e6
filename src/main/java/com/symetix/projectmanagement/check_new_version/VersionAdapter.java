/*
 * Shows the presenter's version item list as text rows, inflating one row layout per holder;
 * binding goes through the presenter rather than reading the data directly.
 */
package com.symetix.projectmanagement.check_new_version;

import app.resids.ResIdsE;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.check_new_version.TypeViewHolderEnum;

/**
 * Row count and view type come from the presenter, and every row reports TypeViewHolderEnum.ITEM.
 */
public class VersionAdapter extends RecyclerView.Adapter {

    private NewVersionPresenter presenter;
    private Activity activity;

    VersionAdapter(Activity activity, NewVersionPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Points the presenter's single ViewItem at this holder; the presenter keeps only the last
     * one, so it must be set right before each bindItem.
     */
    private void bindItemText(final ItemViewHolder holder) {
        presenter.setViewItem(new CheckNewVersionInterface.ViewItem() {
            @Override
            public void setText(String version) {
                holder.titleText.setText(version);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getItemViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is checked again before the cast, since only ItemViewHolder rows are created.
        if (presenter.getItemViewType() == TypeViewHolderEnum.ITEM.getValue()) {
            bindItemText((ItemViewHolder) holder);
            presenter.bindItem(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TypeViewHolderEnum.ITEM.getValue()) {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it; RecyclerView attaches it itself.
            View view = LayoutInflater.from(activity).inflate(ResIdsE.ITEM_FELI_UPDATING_VERSION, parent, false);
            return new ItemViewHolder(view);
        }
        return null;
    }
}
