/*
 * Renders the prerequisite list as a hint row at position 0, one row per record and a final add
 * row, taking the count and row types from the presenter. Binding is two-step: the adapter first
 * gives the presenter a small view object that writes into the row's widgets, then asks the
 * presenter to fill it, so the presenter holds only one item view and one hint view at a time. Row
 * clicks are forwarded with the adapter position, which the presenter turns into a list index by
 * subtracting one.
 */
package com.symetix.projectmanagement.faaliat_pishniaz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import resids.LayoutIds;
import app.resids.StringRes;
import resids.ViewIds;

import com.symetix.projectmanagement.faaliat_pishniaz.TypeViewHolderEnum;

import ir.valvatec.dcfontview.DCTextView;

import com.symetix.projectmanagement.utils.NumberFormatter;

/**
 * RecyclerView adapter for the Prerequisite Activity screen.
 * Renders a hint row, predecessor rows with relation and lag, and an add row.
 */
public class FaaliatPishNiazAdapter
        extends RecyclerView.Adapter {

    private Activity activity;
    private FaaliatPishNiazPresenter presenter;

    FaaliatPishNiazAdapter(Activity activity, FaaliatPishNiazPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType
            ) {
        // Any view type other than item or add falls through to the hint layout.
        if (viewType == TypeViewHolderEnum.ITEM.getValue()) {
            View view = LayoutInflater.from(activity).inflate(LayoutIds.itemFaaliatPishNiaz, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TypeViewHolderEnum.ADD.getValue()) {
            View view = LayoutInflater.from(activity).inflate(LayoutIds.itemFaaliatPishNiazAdd, parent, false);
            return new AddViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(LayoutIds.itemFaaliatPishNiazHint, parent, false);
            return new HintViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder
            (RecyclerView.ViewHolder holder, int position
            ) {
        // For record rows the view callback must be installed before bindItemStep runs, since
        // bindItemStep writes through the most recently set ItemStepView.
        if (presenter.getItemViewType(position) == TypeViewHolderEnum.ITEM.getValue()) {
            bindItemViewHolder((ItemViewHolder) holder ,position);
            presenter.bindItemStep(position);
        } else if (presenter.getItemViewType(position) == TypeViewHolderEnum.ADD.getValue()) {
            bindAddViewHolder((AddViewHolder) holder);
        } else {
            bindHintViewHolder((HintViewHolder) holder);
            // bindHint calls setHint only when the parent activity is found, so otherwise the hint
            // row keeps whatever text it already had.
            presenter.bindHint();
        }
    }

    @Override
    public int getItemCount() {
        // Two more than the record count, for the hint and add rows: with three records this is 5,
        // positions 1 to 3 being records and 4 the add row.
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getItemViewType(position);
    }

    private void bindHintViewHolder(HintViewHolder holder) {
        presenter.setHintView(new FaaliatPishNiazInterface.HintView() {
            @Override
            public void setHint(String hint) {
                // The final text is the title string, a space, the parent activity's name, a space
                // and the suffix string.
                String prefix = activity.getString(StringRes.faaliatTitle);
                String suffix = activity.getString(StringRes.hintSuffix);
                holder.hintText.setText(prefix + " " + hint + " " + suffix);
            }
        });
    }

    private void bindAddViewHolder(AddViewHolder holder) {
        holder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onAddClicked();
            }
        });
    }

    /**
     * The position is captured when the row is bound, so clicks use the index from that bind; each
     * presenter change calls notifyDataSetChanged, which rebinds rows with current positions.
     */
    private void bindItemViewHolder(ItemViewHolder holder, final int position) {
        holder.lagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onLagClicked(position);
            }
        });

        holder.nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onNameClicked(position);
            }
        });

        holder.relationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onRelationClicked(position);
            }
        });

        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onDeleteClicked(position);
            }
        });

        presenter.setItemStepView(new FaaliatPishNiazInterface.ItemStepView() {
            @Override
            public void setTextlag(int lag) {
                // The lag is shown through NumberFormatter rather than as a raw integer.
                holder.lagText.setText(NumberFormatter.format(lag));
            }

            @Override
            public void setTextNamePishniaz(String name) {
                holder.nameText.setText(name);
            }

            @Override
            public void setTextRelation(String relation) {
                holder.relationText.setText(relation);
            }

            @Override
            public void showDashView() {
                // The presenter shows the dash on every record row except the last, where the
                // position equals the record count.
                holder.dashView.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideDashView() {
                holder.dashView.setVisibility(View.GONE);
            }
        });
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        LinearLayout addLayout;

        AddViewHolder(View itemView) {
            super(itemView);
            addLayout = itemView.findViewById(ViewIds.addLayout);
        }
    }

    public class HintViewHolder extends RecyclerView.ViewHolder {
        DCTextView hintText;

        HintViewHolder(View itemView) {
            super(itemView);
            hintText = itemView.findViewById(ViewIds.hintText);
        }
    }

    /**
     * Holds the four clickable areas of a record row plus the three texts and the dash separator
     * they display.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout deleteLayout;
        RelativeLayout lagLayout;
        RelativeLayout nameLayout;
        RelativeLayout relationLayout;

        DCTextView nameText;
        DCTextView lagText;
        DCTextView relationText;
        View dashView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            deleteLayout = itemView.findViewById(ViewIds.itemDeleteLayout);
            nameLayout = itemView.findViewById(ViewIds.itemNameLayout);
            nameText = itemView.findViewById(ViewIds.itemNameText);
            relationLayout = itemView.findViewById(ViewIds.itemRelationLayout);
            relationText = itemView.findViewById(ViewIds.itemRelationText);
            lagLayout = itemView.findViewById(ViewIds.itemLagLayout);
            lagText = itemView.findViewById(ViewIds.itemLagText);
            dashView = itemView.findViewById(ViewIds.itemDashView);
        }
    }
}
