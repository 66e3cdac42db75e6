/*
 * Takes its row count and row content from TimingPresenter, which owns the list. Each bind wires
 * the row's up, down and delete buttons to the presenter with the bound position. It then hands
 * the presenter an ItemView that writes into this row and asks the presenter to fill it. All rows
 * share one layout and one view type.
 */
package com.symetix.projectmanagement.timing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import res.Ids;
import res.Layouts;

import ir.valvatec.dcfontview.DCTextView;

public class TimingAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private TimingPresenter presenter;

    TimingAdapter(Activity activity, TimingPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(activity)
                .inflate(Layouts.layout_wrap_attachment_item, parent, false);
        return new TimingViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getItemViewType();
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, final int position) {
        final TimingViewHolder viewHolder = (TimingViewHolder) viewHolder1;
        // Order matters: bindButtons installs this row's ItemView in the presenter, and bindItem
        // writes through whichever ItemView is current. Swapping the two calls would write into
        // the previously bound row.
        bindButtons(viewHolder, position);
        presenter.bindItem(position);
    }

    private void bindButtons(final TimingViewHolder viewHolder, final int position) {

        viewHolder.upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time. Every list change calls
                // notifyDataSetChanged, which rebinds the visible rows with fresh positions; for
                // example, up on row 2 swaps items 1 and 2, and both rows are rebound.
                presenter.moveUp(position);
            }
        });

        viewHolder.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.moveDown(position);
            }
        });

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeItem(position);
            }
        });


        // The presenter keeps one ItemView at a time, so this replaces the one from the previous
        // bind. It serves the bindItem call that follows.
        presenter.setItemView(new TimingInterface.ItemView() {
            @Override
            public void setRowNumber(String rowNumber) {
                viewHolder.rowNumberView.setText(rowNumber);
            }


            @Override
            public void setName(String name) {
                viewHolder.nameView.setText(name);
            }
        });
    }


    /**
     * Finds the row's text views and buttons once, when the row is created; binds then only set
     * text and listeners.
     */
    public class TimingViewHolder extends RecyclerView.ViewHolder {

        DCTextView rowNumberView, nameView;

        RelativeLayout upButton, downButton;
        LinearLayout deleteButton;

        public TimingViewHolder(View itemView) {
            super(itemView);
            rowNumberView = ((DCTextView) itemView.findViewById(Ids.rowNumberView));
            nameView = ((DCTextView) itemView.findViewById(Ids.nameView));

            upButton = (RelativeLayout) itemView.findViewById(Ids.upButton);
            downButton = (RelativeLayout) itemView.findViewById(Ids.downButton);
            deleteButton = (LinearLayout) itemView.findViewById(Ids.deleteButton);
        }
    }
}
