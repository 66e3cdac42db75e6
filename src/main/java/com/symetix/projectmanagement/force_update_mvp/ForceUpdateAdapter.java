/*
 * Lists the change entries of an update, with ForceUpdatePresenter as the only data source: item
 * count, view type and row text all come from it. Before binding each position, the adapter
 * installs a ViewItem callback that targets that row's holder. It then asks the presenter to bind,
 * and the presenter writes the text back through the callback.
 */
package com.symetix.projectmanagement.force_update_mvp;

import res.Layouts;

import com.symetix.projectmanagement.force_update_mvp.TypeViewHolderEnum;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ForceUpdateAdapter  extends RecyclerView.Adapter {

    private Activity activity;
    private ForceUpdatePresenter presenter;


    ForceUpdateAdapter(Activity activity, ForceUpdatePresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Replaces the presenter's single shared ViewItem with one aimed at this holder; it must run
     * just before bindItem, or the text would go to whichever holder was attached last.
     */
    private void attachViewItem(final ForceUpdateViewHolder holder) {
        presenter.setViewItem(new ForceUpdateInterface.ViewItem() {
            @Override
            public void setText(String text) {
                holder.titleText.setText(text);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same ITEM type, whatever its index.
        return presenter.getItemViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Since the presenter reports only ITEM, every row takes this branch.
        if (presenter.getItemViewType() == TypeViewHolderEnum.ITEM.getType()) {
            attachViewItem((ForceUpdateViewHolder) holder);
            presenter.bindItem(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TypeViewHolderEnum.ITEM.getType()) {
            View view = LayoutInflater.from(activity).inflate(Layouts.itemForceUpdate, parent, false);
            return new ForceUpdateViewHolder(view);
        }
        // Any other view type gets null; the presenter shown here never reports one.
        return null;
    }
}
