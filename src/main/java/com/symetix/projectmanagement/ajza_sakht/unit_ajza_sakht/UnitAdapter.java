/*
 * Feeds the unit rows to the RecyclerView, with the presenter as the only data source. Each bind
 * first points the presenter's shared item view at the holder being bound, then asks the presenter
 * to fill it, so these two calls must stay together and in that order.
 */
package com.symetix.projectmanagement.ajza_sakht.unit_ajza_sakht;

import resids.Layouts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import model.ItemKind;

public class UnitAdapter extends RecyclerView.Adapter {

    private UnitPresenter presenter;
    private Activity activity;

    UnitAdapter(Activity activity, UnitPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * The presenter returns ITEM for every position, so only one row layout is used.
     */
    @Override
    public int getItemViewType(int position) {
        return presenter.getItemViewType();
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemKind.ITEM.getValue()) {
            View v = LayoutInflater.from(activity).inflate(Layouts.itemUnit, parent, false);
            return new UnitViewHolder(v);
        }
        return null;
    }

    /**
     * Captures position in the click listener, so a tap reports the index this holder was last
     * bound at.
     */
    private void bindItem(final UnitViewHolder holder, final int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onItemClick(position);
            }
        });
        // Replaces the presenter's single item view with one that writes to this holder;
        // presenter.bindItem reads it right away.
        presenter.setItemView(new UnitInterface.ItemView() {
            @Override
            public void setNaam(String name) {
                holder.nameView.setText(name);
            }
        });
    }

    /**
     * bindItem must run before presenter.bindItem, otherwise the presenter would write the text
     * into the holder that was bound before this one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (presenter.getItemViewType() == ItemKind.ITEM.getValue()) {
            bindItem((UnitViewHolder) holder, position);
            presenter.bindItem(position);
        }
    }
}
