/*
 * Connects the presenter's ostan list to a RecyclerView without holding any data itself. Counts
 * and view types come from the presenter. Each row is filled by registering its holder as the
 * presenter's ItemView and then asking the presenter to bind that position. Row clicks are passed
 * back to the presenter with their position.
 */
package com.symetix.projectmanagement.project.ostan;

import app.resids.LayoutIds;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.project.ostan.TypeViewHolderEnum;

public class OstanAdapter extends RecyclerView.Adapter {

    private OstanPresenter presenter;

    private Activity context;

    OstanAdapter(Activity context, OstanPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only the ITEM view type is bound, and the presenter reports that type for every
        // position.
        if (presenter.getItemViewType() == TypeViewHolderEnum.ITEM.getValue()) {
            bindItem((OstanViewHolder) holder, position);

            // Must come after bindItem, because the presenter writes the name into whichever
            // ItemView was registered last.
            presenter.bindItem(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // For any other view type the holder stays null.
        if (viewType == TypeViewHolderEnum.ITEM.getValue()) {
            View view = LayoutInflater.from(context).inflate(LayoutIds.itemOstan, parent, false);
            viewHolder = new OstanViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getItemViewType();
    }

    private void bindItem(final OstanViewHolder holder, final int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onItemClick(position);
            }
        });

        presenter.setItemView(new OstanInterface.ItemView() {
            @Override
            public void setNaam(String naam) {
                holder.tvName.setText(naam);
            }
        });
    }
}
