/*
 * Adapter that takes its item count, view type and row text from OstanPresenter. On bind, it first
 * attaches a click listener that passes the row position to selectOstan. It then registers an
 * ItemView that writes into this holder. Only after that does it ask the presenter to bind the
 * position, so the presenter's setNaam call lands in the holder just bound.
 */
package com.symetix.projectmanagement.project.ostan;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

public class OstanAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private OstanPresenter ostanPresenter;

    OstanAdapter(Activity activity, OstanPresenter ostanPresenter) {
        this.activity = activity;
        this.ostanPresenter = ostanPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TypeViewHolderEnum.ITEM.getType()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_ostan, parent, false);
            return new ViewHolderItem(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (ostanPresenter.getItemViewType() == TypeViewHolderEnum.ITEM.getType()) {
            // Order matters: controller must register this holder's ItemView before onBindItem,
            // because the presenter keeps one ItemView and writes through whichever was set last.
            controller((ViewHolderItem) holder, position);
            ostanPresenter.onBindItem(position);

        }
    }

    private void controller(final ViewHolderItem holder, final int position) {
        holder.layoutData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ostanPresenter.selectOstan(position);
            }
        });
        ostanPresenter.setItemView(new OstanInterface.ItemView() {
            @Override
            public void setNaam(String naam) {
                holder.naam.setText(naam);

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return ostanPresenter.getItemViewType();
    }

    @Override
    public int getItemCount() {
        return ostanPresenter.getItemCount();
    }
}
