/*
 * Renders the presenter's item list as one-line rows and turns a row tap into a selection. The
 * count, the view type and the text all come from ChoseOneItemPresenter. For each bind, the
 * adapter installs a fresh ItemView that writes into the current holder and then asks the
 * presenter to fill it for that position, so the presenter's single itemView points at the row
 * last bound.
 */
package com.symetix.projectmanagement.dialog.chose_one_item;

import resources.Ids;
import resources.Layouts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.valvatec.dcfontview.DCTextView;

public class ChoseOneItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ChoseOneItemPresenter presenter;

    ChoseOneItemAdapter(Context context, ChoseOneItemPresenter presenter){

        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {

        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {

        // Every row shares one layout, so onCreateViewHolder does not read this constant.
        return presenter.getViewType();
    }

    private void bindItem(final ItemViewHolder holder,
                          final int position) {

        // The position captured here is the one from this bind; a tap passes it to selectItem,
        // which reports the item and dismisses the dialog.
        holder.itemLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getPresenter(
                                ChoseOneItemAdapter.this)
                                .selectItem(position);

                    }
                });

        // Replaces the presenter's one shared itemView; it must be set before bindItemText, or the
        // text would land in the previously bound holder.
        presenter.setItemView(
                new ChoseOneItemInterface.ItemView() {
                    @Override
                    public void setText(String text) {

                        holder.itemText.setText(text);
                    }
                });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindItem((ItemViewHolder) holder,position);
        presenter.bindItemText(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                Layouts.item_chose_one, parent, false);

        return new ItemViewHolder(view);
    }

    private static ChoseOneItemPresenter
    getPresenter(
            ChoseOneItemAdapter
                    adapter) {

        return adapter.presenter;
    }

    /**
     * Caches the row container, which takes the clicks, and the text view that shows the item's
     * title.
     */
    public class ItemViewHolder
            extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        DCTextView itemText;

        public ItemViewHolder(
                @NonNull View itemView) {

            super(itemView);
            itemLayout = itemView.findViewById(
                            Ids.item_layout);
            itemText = itemView.findViewById(
                            Ids.item_text);
        }
    }
}
