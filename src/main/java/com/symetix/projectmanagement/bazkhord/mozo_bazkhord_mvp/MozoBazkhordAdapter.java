/*
 * RecyclerView adapter that draws each row by asking MozoBazkhordPresenter for the row count and
 * the row data. For each bind it first installs a new ItemView on the presenter that writes into
 * that row's holder, then calls bindItem, which pushes the title and icon through it. A tap on the
 * row reports its position to the presenter.
 */
package com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp.TypeViewHolderEnum;

public class MozoBazkhordAdapter extends RecyclerView.Adapter {

    private Activity context;

    private MozoBazkhordPresenter presenter;

    MozoBazkhordAdapter(Activity context, MozoBazkhordPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    private void bindView(final MozoBazkhordViewHolder holder, final int position) {

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onItemClick(position);
            }
        });

        // The presenter keeps only one ItemView, so this one must be set right before bindItem
        // runs for the same holder. Otherwise the title and icon would be written into whichever
        // holder was bound last.
        presenter.setItemView(new MozoBazkhordInterface.ItemView() {
            @Override
            public void setIcMozo(String icMozo) {
                // Glide shows the ic_pishkhan drawable while the icon URL is loading.
                Glide.with(context).load(icMozo).placeholder(
                        ContextCompat.getDrawable(context, R.drawable.ic_pishkhan)).into(holder.iconView);
            }

            @Override
            public void setTitleMozo(String title) {
                holder.titleView.setText(title);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // getViewType always returns the ITEM value, so every row takes this branch.
        if (presenter.getViewType() == TypeViewHolderEnum.ITEM.getValue()) {
            bindView((MozoBazkhordViewHolder) holder, position);
            presenter.bindItem(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TypeViewHolderEnum.ITEM.getValue()) {
            View mInflatedView = LayoutInflater.from(context).inflate(R.layout.item_table_answer, parent, false);
            return new MozoBazkhordViewHolder(mInflatedView);
        } else {
            return null;
        }
    }
}
