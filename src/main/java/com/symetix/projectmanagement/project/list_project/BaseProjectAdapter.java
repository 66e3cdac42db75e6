/*
 * Shows ProjectUser rows in a RecyclerView and leaves each subclass to set per-row visibility and
 * listeners. The adapter keeps its own copy of the items. onCreateViewHolder inflates one row
 * layout into a ProjectViewHolder, and onBindViewHolder passes the holder and its item to
 * bindProjectItem before it sets the title. Subclasses reach the host Activity, the
 * FragmentManager and the finish listener through the getters.
 */
package com.symetix.projectmanagement.project.list_project;

import app.resids.Ids;
import app.resids.Layouts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ProjectUser;

import com.symetix.projectmanagement.file_old_version.OnFinishTaskInterface;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseProjectAdapter extends RecyclerView.Adapter {
    /**
     * The constructor fills this with the given elements, so later changes to the caller's list do
     * not change what the adapter shows.
     */
    private List items = new ArrayList();
    private Activity activity;
    private FragmentManager fragmentManager;
    private OnFinishTaskInterface finishListener;

    BaseProjectAdapter(Activity activity, List items, FragmentManager fragmentManager) {
        this.activity = activity;
        this.items.clear();
        this.fragmentManager = fragmentManager;
        this.items.addAll(items);
    }

    public void setFinishListener(OnFinishTaskInterface listener) {
        this.finishListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has type 0, which is the only type onCreateViewHolder inflates.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ProjectViewHolder projectViewHolder = (ProjectViewHolder) viewHolder;
        final ProjectUser item = (ProjectUser)items.get(position);
        // The subclass hook runs first, then the title is set from the item name for every row,
        // whatever the subclass.
        bindProjectItem(projectViewHolder, item);
        projectViewHolder.titleText.setText(item.getName());
    }

    /**
     * Called on every bind, including binds of recycled holders, so an implementation must set
     * every visibility and listener it uses, not only the ones that differ from the layout.
     */
    public abstract void bindProjectItem(ProjectViewHolder projectViewHolder, ProjectUser projectUser);

    public Activity getActivity() {
        return activity;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
        {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View itemView = inflater.inflate(Layouts.row_project, parent, false);
            return new ProjectViewHolder(itemView);
        }
        return null;
    }

    OnFinishTaskInterface getFinishListener() {
        return finishListener;
    }

    /**
     * Looks up the four row views once, when the row is created, so later binds reuse them without
     * calling findViewById again.
     */
    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, ownerBadge;
        LinearLayout itemLayout;
        ImageView iconImage;

        ProjectViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(Ids.project_title_text);
            ownerBadge = itemView.findViewById(Ids.owner_badge);
            itemLayout = itemView.findViewById(Ids.item_layout);
            iconImage = itemView.findViewById(Ids.icon_image);
        }
    }
}
