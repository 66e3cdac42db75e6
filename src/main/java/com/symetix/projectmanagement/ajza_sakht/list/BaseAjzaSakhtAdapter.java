/*
 * Abstract adapter for the top-level lists, extended by AjzaSakht1Item and AjzaSakht1SelectItem,
 * and structurally the same as the child-list adapter. It sets each row's title and shared icon
 * itself, then calls the subclass's bindItem with a flag telling whether the row's id equals
 * selectedId. The activity feeds it through replaceItems and setSelectedId.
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

import app.data.ProjectTask;
import res.DrawableRes;
import res.LayoutRes;
import viewholder.AjzaSakhtViewHolder;

import java.util.ArrayList;

/**
 * Lists first-level {@link ProjectTask} rows with a title and icon, followed by one extra row.
 */
public abstract class BaseAjzaSakhtAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private ArrayList items = new ArrayList();
    private boolean selectable;
    private Drawable icon;
    private FragmentManager fragmentManager;

    /**
     * The focused item's id, or null for none. It takes effect only on the next bind, so callers
     * must follow it with notifyDataSetChanged.
     */
    private Long selectedId=null;

    BaseAjzaSakhtAdapter(Activity act, boolean can_edit,FragmentManager fragmentManager) {
        this.activity = act;
        this.selectable = can_edit;
        this.fragmentManager = fragmentManager;
        // The icon is loaded once and shared by every row.
        icon = ContextCompat.getDrawable(act, DrawableRes.ic_document_gray_24dp);
    }

    @Override
    public int getItemCount() {
        // Non-empty lists get one extra trailing row: 5 items report 6 rows. An empty list reports
        // 0, so no end row appears.
        if(items.size() > 0)
            return items.size() + 1;
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past items.size() is the end row. With 5 items only position 5
        // reaches it.
        if (position < items.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        //fill values into rows

        if (pos < items.size()) { // item row

            // A cast is needed because the backing list is a raw ArrayList. replaceItems only ever
            // adds ProjectTask objects to it.
            ProjectTask item = (ProjectTask) items.get(pos);

            AjzaSakhtViewHolder vh = (AjzaSakhtViewHolder) holder;

            vh.titleView.setText(item.getTitle());
            vh.iconView.setImageDrawable(icon);

            // Exactly the rows whose id equals selectedId get true. With selectedId null, every
            // row gets false.
            if(selectedId!=null){
                if(item.getId().equals(selectedId)){
                    bindItem( vh,  item,true);
                }else {
                    bindItem( vh,  item,false);
                }
            }else {
                bindItem( vh,  item,false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) { // item row

            View view = LayoutInflater.from(activity).inflate(LayoutRes.item_ajza_sakht, parent, false);

            return new AjzaSakhtViewHolder(view);

        } else if (viewType == 1) { // extra row after the last item

            View view = LayoutInflater.from(activity).inflate(LayoutRes.item_list_end, parent, false);

            return new MarginListViewHolder(view);
        }

        return null;
    }

    /**
     * Subclasses add their own per-row behaviour here, after the title and icon are already set.
     */
    public abstract void bindItem(AjzaSakhtViewHolder holder, ProjectTask item,boolean focusedLayer);

    public Activity getActivity() {
        return activity;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectedId(Long selectedId) {
        this.selectedId = selectedId;
    }

    public void replaceItems(ArrayList<ProjectTask> items) {
        // Copies the caller's rows into the adapter's own list instead of keeping the caller's
        // reference, then refreshes all rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
