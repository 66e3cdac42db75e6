/*
 * Shows each answered feedback entry as one row in a RecyclerView, taking the row count, row type
 * and row content from the presenter. For each bind it hands the presenter an ItemView that writes
 * into that row's holder, then asks the presenter to fill it. A click on a row goes back to the
 * presenter with the position it had when it was bound.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

public class PasokhDadeShodeAdapter extends RecyclerView.Adapter {

    private Context context;
    private PasokhDadeShodePresenter presenter;

    /**
     * The presenter is shared with the owning fragment, so counts and clicks read the same item
     * list.
     */
    PasokhDadeShodeAdapter(Context context, PasokhDadeShodePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The presenter returns the ITEM value for every position, so this branch always runs and
        // the null holder is never returned.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == PasokhDadeShodeViewType.ITEM.getValue()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pasokh_dade_shode, parent, false);
            viewHolder = new PasokhDadeShodeViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (presenter.getItemViewType(position) == PasokhDadeShodeViewType.ITEM.getValue()) {
            // This must run before presenter.bindItem, because it replaces the presenter's single
            // itemView with one tied to this holder; in the other order the data would be written
            // into the previously bound row.
            bindItemView((PasokhDadeShodeViewHolder) holder, position);
            presenter.bindItem(position);
        }
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getItemViewType(position);
    }

    // The presenter fills this holder through the item view set here
    private void bindItemView(final PasokhDadeShodeViewHolder holder, final int position) {
        // The position is captured at bind time, so a click reports the row's position as of its
        // last bind.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onItemClicked(position);
            }
        });
        // The presenter keeps only one ItemView, so each bind overwrites the one from the previous
        // bind.
        presenter.setItemView(new PasokhDadeShodeInterface.ItemView() {
            @Override
            public void setSharh(String sharh) {
                holder.sharhText.setText(sharh);
            }

            @Override
            public void setTarikhSabt(String tarikhSabt) {
                // The label is joined to the date with no separator, whereas the subject label
                // below gets a space.
                holder.tarikhSabtText.setText(context.getString(R.string.tarikh_sabt_label) + tarikhSabt);
            }

            @Override
            public void setMozo(String mozo) {
                holder.mozoText.setText(context.getString(R.string.mozo_label) + " " + mozo);
            }

            @Override
            public void setTarikhPasokh(String tarikhPasokh) {
                holder.tarikhPasokhText.setText(context.getString(R.string.tarikh_pasokh_label) + tarikhPasokh);
            }

            @Override
            public void showIsRead() {
                holder.isReadButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideIsRead() {
                // INVISIBLE keeps the button's space in the layout, so rows do not shift between
                // read and unread.
                holder.isReadButton.setVisibility(View.INVISIBLE);
            }
        });
    }

}
