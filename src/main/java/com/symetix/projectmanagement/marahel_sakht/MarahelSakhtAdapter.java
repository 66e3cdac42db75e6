/*
 * Shows the presenter's rows in a RecyclerView; the count and all row content come from
 * MarahelSakhtPresenter. On each bind it hands the presenter an ItemView wrapping that row's
 * holder and then calls presenter.bindRow, so the presenter writes checkbox, highlighted name,
 * parent name and dash state straight into the row. A click on a row toggles its selection through
 * the presenter.
 */
package com.symetix.projectmanagement.marahel_sakht;

import resources.ColorRes;
import resources.IdRes;
import resources.LayoutRes;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.valvatec.dcfontview.DCCheckBox;
import ir.valvatec.dcfontview.DCTextView;

public class MarahelSakhtAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private MarahelSakhtPresenter presenter;
    private int highlightColor;

    /**
     * The highlight colour is read once here and reused for every name span.
     */
    MarahelSakhtAdapter(Activity activity, MarahelSakhtPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        this.highlightColor = ContextCompat.getColor(activity, ColorRes.highlight);
    }



    @Override
    public int getItemCount() {
        return presenter.getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(LayoutRes.itemMarahelSakht, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Every position returns the same presenter value. onCreateViewHolder ignores viewType and
     * always inflates the one row layout.
     */
    @Override
    public int getItemViewType(int position) {
        return presenter.getViewTypeCount();
    }

    /**
     * setItemView runs before bindRow, so what the presenter draws for this position has this
     * holder's ItemView to draw into.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
        presenter.bindRow(position);
    }

    private void bindItem(final ItemViewHolder holder, final int position) {
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              presenter.toggleSelection(position);
            }
        });

        presenter.setItemView(new MarahelSakhtInterface.ItemView() {
            @Override
            public void showDashView() {
                holder.dashView.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideDashView() {
                holder.dashView.setVisibility(View.GONE);
            }

            @Override
            public void setCheckBoxValue(boolean checkBoxValue) {
                holder.checkBox.setChecked(checkBoxValue);
            }

            @Override
            public void setName(int mIndexStart,int mIndexEnd,String name) {

                Spannable spannable = new SpannableString(name);
                spannable.setSpan(
                        new ForegroundColorSpan(highlightColor),
                        mIndexStart,
                        mIndexEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.nameView.setText(spannable);
            }

            @Override
            public void setParentName(String patentName) {
                holder.parentNameView.setText(patentName);
            }
        });
    }


    /**
     * Row views are looked up once when the holder is created and reused on every bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        DCCheckBox checkBox;
        DCTextView nameView;
        DCTextView parentNameView;
        DCTextView dashView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(IdRes.itemRoot);
            checkBox = itemView.findViewById(IdRes.checkBox);
            nameView = itemView.findViewById(IdRes.nameText);
            parentNameView = itemView.findViewById(IdRes.parentNameText);
            dashView = itemView.findViewById(IdRes.dashView);
        }
    }
}
