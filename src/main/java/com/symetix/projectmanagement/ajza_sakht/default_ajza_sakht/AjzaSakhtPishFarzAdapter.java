/*
 * Feeds the presenter's item list into the RecyclerView, one row per entry, all of the same view
 * type. Each bind first registers a fresh ItemView tied to that row's holder, then asks the
 * presenter to fill that position. The presenter therefore writes the checkbox state and name
 * through whichever holder was registered last. A tap on a row sends its position to
 * toggleSelection.
 */
package com.symetix.projectmanagement.ajza_sakht.default_ajza_sakht;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import com.symetix.projectmanagement.ajza_sakht.default_ajza_sakht.TypeViewHolder;

public class AjzaSakhtPishFarzAdapter extends RecyclerView.Adapter {
    private AjzaSakhtPishFarzPresenter presenter;
    private Activity activity;
    private Drawable itemDrawable;

    AjzaSakhtPishFarzAdapter(Activity activity, AjzaSakhtPishFarzPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        // Loaded once here and shared by every row rather than fetched on each bind.
        itemDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_default_ajza_sakht);
    }
    static AjzaSakhtPishFarzPresenter getPresenter(AjzaSakhtPishFarzAdapter ajzaSakhtPishFarzAdapter) {
        return ajzaSakhtPishFarzAdapter.presenter;
    }
    private void bindItem(AjzaSakhtPishFarzViewHolder holder, final int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; the presenter adds or removes that entry
                // from the selection and asks for this row to be redrawn, which rebinds it.
                getPresenter(AjzaSakhtPishFarzAdapter.this).toggleSelection(position);
            }
        });
        holder.imageView.setImageDrawable(itemDrawable);
        presenter.setItemView(new AjzaSakhtPishFarzInterface.ItemView(){

            @Override
            public void showCheckCheckBox() {
                holder.checkBox.setChecked(true);
            }

            @Override
            public void showUncheckCheckBox() {
                holder.checkBox.setChecked(false);
            }

            @Override
            public void setTextName(String name) {
                holder.nameText.setText(name);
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
    /**
     * Order is required: bindItem must register this holder's ItemView before
     * presenter.bindItem(position) runs, or the presenter would write into the previously bound
     * row. The presenter returns the same type for every position, so the branch matches every
     * row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int id = presenter.getItemViewType();
        if (id == TypeViewHolder.ITEM.getValue()) {
            AjzaSakhtPishFarzViewHolder fileViewHolder = (AjzaSakhtPishFarzViewHolder) holder;
            bindItem(fileViewHolder, position);
            presenter.bindItem(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AjzaSakhtPishFarzViewHolder fileViewHolder;
        View v;
        if (viewType == TypeViewHolder.ITEM.getValue()) {
            v = LayoutInflater.from(activity).inflate(com.symetix.projectmanagement.R.layout.item_default_ajza_sakht, parent, false);
            fileViewHolder = new AjzaSakhtPishFarzViewHolder(v);
            return fileViewHolder;
        }
        return null;
    }
}
