/*
 * Base RecyclerView adapter for project rows. It copies the given projects into its own list and
 * inflates one row layout per item. On bind, it lets the subclass set visibility and listeners,
 * then writes the project name. Subclasses reach the host activity, the FragmentManager used for
 * dialogs and the optional onChange callback through the accessors here.
 */
package com.symetix.projectmanagement.project.list_project;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.file_old_version.OnFinishTaskInterface;
import app.data.ProjectUser;

import java.util.ArrayList;
import java.util.List;

public abstract class ProjectAdapter extends RecyclerView.Adapter {
    private static final int ITEM_TYPE_VIEW_HOLDER = 0;
    /**
     * Filled from the constructor argument, so later changes to the caller's list are not seen by
     * the adapter.
     */
    private List<ProjectUser> projects = new ArrayList<>();
    private Activity activity;
    private OnFinishTaskInterface onChange;
    private FragmentManager fm;

    ProjectAdapter(Activity activity, List<ProjectUser> projects, FragmentManager fragmentManager) {
        this.activity = activity;
        this.projects.clear();
        this.fm = fragmentManager;
        this.projects.addAll(projects);
    }

    /**
     * Called on every bind before the name is set; implementations decide the icon and sync
     * visibility and attach the row's click listeners.
     */
    public abstract void setControllerItemViewHolder(final ItemProjectViewHolder holder,
                                                     final ProjectUser project);

    public void setOnChange(OnFinishTaskInterface onChange) {
        this.onChange = onChange;
    }

    OnFinishTaskInterface getOnChange() {
        return onChange;
    }

    public Activity getActivity() {
        return activity;
    }

    public FragmentManager getFm() {
        return fm;
    }

    @Override
    public ItemProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, since getItemViewType always returns ITEM_TYPE_VIEW_HOLDER.
        if (viewType == ITEM_TYPE_VIEW_HOLDER) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_project, parent, false);
            return new ItemProjectViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemProjectViewHolder instances.
        final ProjectAdapter.ItemProjectViewHolder itemHolder = (ProjectAdapter.ItemProjectViewHolder) holder;
        final ProjectUser project = projects.get(position);
        setControllerItemViewHolder(itemHolder, project);
        itemHolder.name.setText(project.getNaam());
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_VIEW_HOLDER;
    }

    /**
     * Caches the row's name text, sync control, clickable layout and select icon, looked up once
     * per inflated row.
     */
    public class ItemProjectViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView sync;
        LinearLayout layoutProject;
        ImageView icSelect;

        ItemProjectViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            sync = view.findViewById(R.id.vorod);
            layoutProject = view.findViewById(R.id.layoutProject);
            icSelect = view.findViewById(R.id.imageButoon);
        }
    }
}
