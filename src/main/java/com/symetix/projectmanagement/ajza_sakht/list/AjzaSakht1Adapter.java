/*
 * Shows a list of AjzaSakhtDB rows in a RecyclerView, followed by one extra spacer row at the
 * bottom. setAjzaSakht1s replaces the rows, and the count and view-type methods add the spacer
 * position. onBindViewHolder fills in the name and icon, then hands each row to the subclass's
 * setControllerItem, with isExpand true only for the row whose server id matches the stored coding
 * id.
 */
package com.symetix.projectmanagement.ajza_sakht.list;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.model.database.AjzaSakhtDB;

import java.util.ArrayList;

public abstract class AjzaSakht1Adapter extends RecyclerView.Adapter {

    private static final int TYPE_ITEM_VIEW_HOLDER = 0;
    private static final int TYPE_MARGIN_BOTTOM_VIEW_HOLDER = 1;

    private Activity activity;
    private Drawable drawable;
    private boolean isCoding;
    private FragmentManager fm;
    /**
     * The adapter owns this list: setAjzaSakht1s refills it instead of keeping the caller's list.
     */
    private ArrayList<AjzaSakhtDB> ajzaSakht1s = new ArrayList<>();

    /**
     * Server id of the row to bind with isExpand true; null means no row gets it.
     */
    private Long ajza1IdShowCoding = null;

    AjzaSakht1Adapter(Activity activity, boolean isCoding, FragmentManager fm) {
        this.activity = activity;
        this.isCoding = isCoding;
        this.fm = fm;
        // Loaded once here and shared as the icon of every item row.
        drawable = ContextCompat.getDrawable(activity, R.drawable.ajza_sakht);
    }

    public FragmentManager getFm() {
        return fm;
    }

    /**
     * This setter does not notify the adapter, so the change shows only when rows are next bound.
     */
    public void setAjza1IdShowCoding(Long ajza1IdShowCoding) {
        this.ajza1IdShowCoding = ajza1IdShowCoding;
    }

    public boolean isCoding() {
        return isCoding;
    }

    /**
     * Clears the list, copies in the new rows, then redraws everything.
     */
    public void setAjzaSakht1s(ArrayList<AjzaSakhtDB> ajzaSakht1s) {
        this.ajzaSakht1s.clear();
        this.ajzaSakht1s.addAll(ajzaSakht1s);
        notifyDataSetChanged();
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM_VIEW_HOLDER) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_list_ajza, parent, false);
            return new ItemListViewHolder(itemView);
        } else if (viewType == TYPE_MARGIN_BOTTOM_VIEW_HOLDER) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.new_layout_margin_bottom_list_abzar_ajza_marahel, parent, false);
            return new MarginListViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Example with 3 rows: positions 0 to 2 are bound here, and position 3, the spacer, is
        // left as inflated.
        if (position < ajzaSakht1s.size()) { // akharin position item margin bottom ast
            final AjzaSakhtDB ajzaSakht = ajzaSakht1s.get(position);
            // The cast holds because positions below the row count get TYPE_ITEM_VIEW_HOLDER,
            // which onCreateViewHolder builds as ItemListViewHolder.
            ItemListViewHolder itemListViewHolder = (ItemListViewHolder) holder;

            itemListViewHolder.textName.setText(ajzaSakht.getName());
            itemListViewHolder.icItem.setImageDrawable(drawable);
            if (ajza1IdShowCoding != null && ajzaSakht.getServerId().equals(ajza1IdShowCoding)) {
                // yec item dare code vared mikone
                setControllerItem(itemListViewHolder, ajzaSakht, true);
            } else {
                setControllerItem(itemListViewHolder, ajzaSakht, false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 rows give 4 positions, the last being the spacer, while no rows give 0, so an
        // empty list shows no spacer either.
        if (ajzaSakht1s.size() > 0) { // vase reyal set kardne margin bottom item
            return ajzaSakht1s.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position reaches this else branch, and it gets the spacer type.
        if (position < ajzaSakht1s.size()) { // bekhatere margin bottom item
            return TYPE_ITEM_VIEW_HOLDER;
        } else {
            return TYPE_MARGIN_BOTTOM_VIEW_HOLDER;
        }
    }

    /**
     * Subclasses set up the rest of the row's views; isExpand tells them whether this row is the
     * coding row.
     */
    public abstract void setControllerItem(ItemListViewHolder itemListViewHolder, AjzaSakhtDB ajzaSakht, boolean isExpand);


}
