/*
 * Abstract adapter for the child lists, extended by AjzaSakht2Item and AjzaSakht2SelectItem. It
 * shows one row per ProjectTask with a shared icon, plus a trailing end row whenever the list is
 * non-empty. It sets each row's title and icon itself and leaves the rest to the subclass's
 * bindItem, which is told whether the row matches selectedId.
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

public abstract class AjzaSakhtSecondaryAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private ArrayList items = new ArrayList();
    private boolean selectable;
    private Drawable icon;
    private FragmentManager fragmentManager;

    /**
     * The id of the item drawn as focused, or null for none. Callers must call
     * notifyDataSetChanged after setting it.
     */
    private Long selectedId=null;

    AjzaSakhtSecondaryAdapter(Activity act, boolean can_edit,FragmentManager fragmentManager) {
        this.activity = act;
        this.selectable = can_edit;
        this.fragmentManager = fragmentManager;

        // The drawable is loaded once and reused for every row.
        icon = ContextCompat.getDrawable(act, DrawableRes.ic_document_gray_24dp);
    }



    @Override
    public int getItemCount() {
        // Adds one end row when there are items: 3 items give 4 rows. An empty list shows nothing,
        // not even the end row.
        if(items.size() > 0)
            return items.size() + 1;
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to items.size()-1 are item rows (type 0), and the position after them is the
        // end row (type 1).
        if (position < items.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * The end row is skipped, so only item rows are bound. Each row's focus flag is true only when
     * its id equals selectedId, and always false while selectedId is null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        //fill values into rows

        if (pos < items.size()) { // item row

            ProjectTask ajzaSakht2 = (ProjectTask) items.get(pos);

            AjzaSakhtViewHolder vh = (AjzaSakhtViewHolder) holder;

            vh.titleView.setText(ajzaSakht2.getTitle());
            vh.iconView.setImageDrawable(icon);

            if(selectedId!=null){
                if(ajzaSakht2.getId().equals(selectedId)){
                    bindItem( vh,  ajzaSakht2,true);
                }else {
                    bindItem( vh,  ajzaSakht2,false);
                }
            }else {
                bindItem( vh,  ajzaSakht2,false);
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new AjzaSakhtViewHolder(LayoutInflater.from(activity).inflate(LayoutRes.item_ajza_sakht, parent, false));

        } else if (viewType == 1) {

            View view = LayoutInflater.from(activity).inflate(LayoutRes.item_list_end, parent, false);

            return new MarginListViewHolder(view);
        }

        return null;
    }

    public abstract void bindItem(AjzaSakhtViewHolder holder, ProjectTask ajzaSakht2,boolean focusedLayer);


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

    /**
     * Copies the given rows into this adapter's own list, so later changes to the caller's list do
     * not reach it, then redraws everything.
     */
    public void replaceItems(ArrayList<ProjectTask> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
