/*
 * Renders the presenter's records as a RecyclerView list in which every record spans four rows
 * (item, meghdar, nerkh and mablagh), followed by one add row; counts and view types come straight
 * from the presenter. Binding a row wires its click or text-change listeners to presenter calls
 * with the row's position. It then registers a small view object wrapping the holder with the
 * presenter and asks the presenter to fill it. The presenter keeps only one view object per row
 * type, so each bind replaces it and must be followed at once by the matching presenter bind call.
 */
package com.symetix.projectmanagement.detail_hazineha;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import resids.Colors;
import resids.Drawables;
import resids.Ids;
import resids.Layouts;
import resids.Strings;
import com.symetix.projectmanagement.detail_hazineha.TypeViewHolderEnum;
import com.symetix.projectmanagement.utils.ActivityUtils;

import com.google.android.material.textfield.TextInputLayout;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

public class DetailHazinehaAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private DetailHazinehaPresenter presenter;
    private int textColor;
    private Drawable iconClear;
    private Drawable iconNext;

    /**
     * Icons and the text color are loaded once here and shared by every holder, so binding never
     * looks these resources up again.
     */
    DetailHazinehaAdapter(Activity activity, DetailHazinehaPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        iconNext = ContextCompat.getDrawable(activity, Drawables.ic_next);
        iconClear = ContextCompat.getDrawable(activity, Drawables.ic_clear);
        textColor = ContextCompat.getColor(activity, Colors.text_color);
    }

    @Override
    public int getItemCount() {
        // Includes the trailing add row; for example, 2 records give 9 rows.
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder wrapper must be registered before bindItemRow runs, because the presenter
        // writes through whichever ItemView it received last; swapping the two calls would fill
        // the previously bound holder instead.
        if (presenter.getItemViewType(position) == TypeViewHolderEnum.ITEM.getValue()) {
            bindItemHolder((ItemViewHolder) holder, position);
            presenter.bindItemRow(position);
        }

        // Same order for the meghdar row: register its view first, then let the presenter set the
        // text and the unit hint.
        if (presenter.getItemViewType(position) == TypeViewHolderEnum.MEGHDAR.getValue()) {
            bindMeghdarHolder((MeghdarViewHolder) holder, position);
            presenter.bindMeghdarRow(position);
        }

        if (presenter.getItemViewType(position) == TypeViewHolderEnum.NERKH.getValue()) {
            bindNerkhHolder((NerkhViewHolder) holder, position);
            presenter.bindNerkhRow(position);
        }

        if (presenter.getItemViewType(position) == TypeViewHolderEnum.MABLAGH.getValue()) {
            bindMablaghHolder((MablaghViewHolder) holder, position);
            presenter.bindMablaghRow(position);
        }

        // The add row needs no presenter data, only its click listener.
        if (presenter.getItemViewType(position) == TypeViewHolderEnum.ADD.getValue()) {
            bindAddHolder((AddViewHolder) holder);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the four data types inflates the add row.
        if (viewType == TypeViewHolderEnum.ITEM.getValue()) {
            View view = LayoutInflater.from(activity).inflate(Layouts.row_detail_item, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TypeViewHolderEnum.MEGHDAR.getValue()) {
            View view = LayoutInflater.from(activity).inflate(Layouts.row_detail_meghdar, parent, false);
            return new MeghdarViewHolder(view);
        } else if (viewType == TypeViewHolderEnum.NERKH.getValue()) {
            View view = LayoutInflater.from(activity).inflate(Layouts.row_detail_nerkh, parent, false);
            return new NerkhViewHolder(view);
        } else if (viewType == TypeViewHolderEnum.MABLAGH.getValue()) {
            View view = LayoutInflater.from(activity).inflate(Layouts.row_detail_mablagh, parent, false);
            return new MablaghViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(Layouts.row_detail_add, parent, false);
            return new AddViewHolder(view);
        }
    }

    /**
     * Tapping add clears the presenter's remembered edit index before the first picker opens, so
     * its result appends a new record.
     */
    private void bindAddHolder(AddViewHolder holder) {
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectAjza1ForNewItem();
            }
        });
    }

    /**
     * Listeners capture the adapter position of this bind. After a delete or an insert the
     * presenter calls notifyDataSetChanged, which rebinds every row and refreshes these captured
     * positions.
     */
    private void bindItemHolder(final ItemViewHolder holder, final int position) {
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeItem(position);
            }
        });

        holder.layoutSelectAjza1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectAjza1(position);
            }
        });

        holder.layoutAjzaSakht2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectAjza2(position);
            }
        });

        // Depending on whether the record has a parentId, the action icon either opens the second
        // picker or clears the second selection.
        holder.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAjza2Action(position);
            }
        });



        // A fresh anonymous view per bind ties presenter output to this holder only; the presenter
        // keeps it until the next item row binds.
        presenter.setItemView(new DetailHazinehaInterface.ItemView() {
            @Override
            public void setTextAjzaSakht1(String str) {
                holder.tvAjzaSakht1.setText(str);
            }

            @Override
            public void setTextAjzaSakht2(String str) {
                holder.tvAjzaSakht2.setText(str);
            }

            @Override
            public void setIconClearAjzaSakht2() {
                holder.btnAction.setImageDrawable(iconClear);
            }

            @Override
            public void setIconNextAjzaSakht2() {
                holder.btnAction.setImageDrawable(iconNext);
            }

            @Override
            public void showLayoutAjzaSakht2() {
                // The divider follows the layout's visibility.
                holder.layoutAjzaSakht2.setVisibility(View.VISIBLE);
                holder.dividerAjzaSakht2.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideLayoutAjzaSakht2() {
                holder.layoutAjzaSakht2.setVisibility(View.GONE);
                holder.dividerAjzaSakht2.setVisibility(View.GONE);
            }
        });
    }

    private void bindMeghdarHolder(final MeghdarViewHolder holder, final int position) {
        // Each text change sends the field's number string and this row's position. The presenter
        // maps the position to a record by dividing by four, so position 5 edits record 1.
        holder.editMeghdar.setOnChangeText(new DCEditText.OnChangeText() {
            @Override
            public void onChange() {

                presenter.onMeghdarChanged(holder.editMeghdar.getNumberString(), position);

            }
        });

        presenter.setMeghdarView(new DetailHazinehaInterface.MeghdarView() {
            @Override
            public void setTextMeghdar(String str) {

                holder.editMeghdar.setText(str);

            }

            @Override
            public void setHintMeghdarUnit(String unit) {

                // The hint becomes the meghdar label followed by the unit in parentheses, so a
                // unit of kg shows as the label then (kg).
                holder.layoutMeghdar.setHint(activity.getString(Strings.meghdar) + " (" + unit + ")");

            }

            @Override
            public void setHintMeghdarDefault() {
                holder.layoutMeghdar.setHint(activity.getString(Strings.meghdar));
            }
        });
    }

    private void bindNerkhHolder(final NerkhViewHolder holder, final int position) {
        holder.editNerkh.setOnChangeText(new DCEditText.OnChangeText() {
            @Override
            public void onChange() {
                presenter.onNerkhChanged(holder.editNerkh.getNumberString(), position);
            }
        });

        presenter.setNerkhView(new DetailHazinehaInterface.NerkhView() {
            @Override
            public void setTextnerkh(String str) {
                holder.editNerkh.setText(str);
            }
        });
    }

    private void bindMablaghHolder(final MablaghViewHolder holder, final int position) {
        // Editing mablagh makes the presenter derive nerkh from it.
        holder.editMablagh.setOnChangeText(new DCEditText.OnChangeText() {
            @Override
            public void onChange() {
                presenter.onMablaghChanged(holder.editMablagh.getNumberString(), position);
            }
        });
        presenter.setMablaghView(new DetailHazinehaInterface.MablaghView() {
            @Override
            public void setTextMablagh(String str) {
                holder.editMablagh.setText(str);
            }

            @Override
            public void hideDashView() {
                // The presenter hides this only for the last record, so it appears only between
                // consecutive records.
                holder.dashView.setVisibility(View.GONE);

            }

            @Override
            public void showDashView() {
                holder.dashView.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * bindItemHolder reattaches these views' listeners on every bind, because holders are reused
     * across positions.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout btnDelete;
        ImageView btnAction;
        DCTextView tvAjzaSakht1;
        DCTextView tvAjzaSakht2;
        RelativeLayout layoutSelectAjza1;
        RelativeLayout layoutAjzaSakht2;
        View dividerAjzaSakht2;

        public ItemViewHolder(View itemView) {
            super(itemView);
            btnDelete = itemView.findViewById(Ids.btn_delete);
            btnAction = itemView.findViewById(Ids.img_action_ajza_sakht2);
            layoutSelectAjza1 = itemView.findViewById(Ids.layout_ajza_sakht1);
            tvAjzaSakht2 = itemView.findViewById(Ids.tv_ajza_sakht2);
            layoutAjzaSakht2 = itemView.findViewById(Ids.layout_ajza_sakht2);
            tvAjzaSakht1 = itemView.findViewById(Ids.tv_ajza_sakht1);
            dividerAjzaSakht2 = itemView.findViewById(Ids.divider_ajza_sakht2);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        LinearLayout btnAdd;

        AddViewHolder(View itemView) {
            super(itemView);
            btnAdd = itemView.findViewById(Ids.btn_add);
        }
    }

    public class MablaghViewHolder extends RecyclerView.ViewHolder {
        DCEditText editMablagh;
        View dashView;

        MablaghViewHolder(View itemView) {
            super(itemView);
            editMablagh = itemView.findViewById(Ids.edit_mablagh);
            // Text color is applied once when the holder is created; recycled holders keep it.
            ActivityUtils.setEditTextColor(editMablagh,textColor);
            dashView = itemView.findViewById(Ids.dash_view);
        }
    }

    public class NerkhViewHolder extends RecyclerView.ViewHolder {
        DCEditText editNerkh;

        NerkhViewHolder(View itemView) {
            super(itemView);
            editNerkh = itemView.findViewById(Ids.edit_nerkh);
            ActivityUtils.setEditTextColor(editNerkh,textColor);
        }
    }

    public class MeghdarViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so the hint can change to match each record's unit.
         */
        TextInputLayout layoutMeghdar;
        DCEditText editMeghdar;

        MeghdarViewHolder(View itemView) {
            super(itemView);
            layoutMeghdar = itemView.findViewById(Ids.input_layout_meghdar);
            editMeghdar = itemView.findViewById(Ids.edit_meghdar);
            ActivityUtils.setEditTextColor(editMeghdar,textColor);
        }
    }

}
