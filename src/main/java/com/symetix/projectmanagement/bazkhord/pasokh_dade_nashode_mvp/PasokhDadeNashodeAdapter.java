/*
 * RecyclerView adapter for the list of BazkhordEntity rows held by PasokhDadeNashodePresenter.
 * Before each bindItem call it installs an ItemView on the presenter that writes into that row's
 * holder, so the presenter's single itemView field points at the row being bound. A tap passes the
 * row's position back to the presenter.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

public class PasokhDadeNashodeAdapter extends RecyclerView.Adapter {

    private Context context;

    private PasokhDadeNashodePresenter presenter;

    PasokhDadeNashodeAdapter(Context context, PasokhDadeNashodePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    private void bindView(final PasokhDadeNashodeViewHolder holder, final int position) {

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onItemClick(position);
            }
        });

        presenter.setItemView(new PasokhDadeNashodeInterface.ItemView() {
            @Override
            public void setMozo(String Mozo) {
                // Builds the label_mozo string, a space, then the value. setTarikh below does the
                // same with label_tarikh and the formatted date.
                holder.ownerText.setText(context.getString(R.string.label_mozo) +" " + Mozo);
            }

            @Override
            public void setSharh(String sharh) {
                holder.descriptionText.setText(sharh);
            }

            @Override
            public void setTarikh(String tarikh) {
                holder.dateText.setText(context.getString(R.string.label_tarikh) +" " +tarikh);
            }

        });
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // getViewType ignores position and always returns ITEM. So every row is bound here, and
        // onCreateViewHolder always inflates item_bazkhord_list.
        if (presenter.getViewType(position) == PasokhDadeNashodeType.ITEM.getValue()) {
            bindView((PasokhDadeNashodeViewHolder) holder, position);

            // Must follow bindView, which sets the ItemView that this call writes through.
            presenter.bindItem(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PasokhDadeNashodeType.ITEM.getValue()) {
            View mInflatedView = LayoutInflater.from(context).inflate(R.layout.item_bazkhord_list, parent, false);
            return new PasokhDadeNashodeViewHolder(mInflatedView);
        } else {
            return null;
        }
    }
}
