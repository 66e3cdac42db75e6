/*
 * Shows the user's projects in the drawer list. It takes the count and the row data from
 * MainPresenter and keeps no copy of the list. For each bound row it first gives the presenter an
 * ItemView wrapping that row's holder, then asks the presenter to fill it, so the name, background
 * colour and icon go into the right row. The four icon drawables and two background colours are
 * loaded once, in the constructor.
 */
package com.symetix.projectmanagement.main.main;

import resids.ColorRes;
import resids.DrawableRes;
import resids.IdRes;
import resids.LayoutRes;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.valvatec.dcfontview.DCTextView;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private MainPresenter presenter;
    private int currentProjectColor;
    private int normalProjectColor;

    /**
     * Holds exactly four drawables, one for each value of the presenter's server-id modulo 4
     * index.
     */
    private List iconList = new ArrayList<Drawable>();

    ProjectAdapter(Activity activity, MainPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;

        loadResources();
    }

    private void loadResources() {
        currentProjectColor =
                ContextCompat.getColor(activity, ColorRes.currentProjectBackground);
        normalProjectColor =
                ContextCompat.getColor(activity, ColorRes.normalProjectBackground);

        // Cleared first, so calling this again would not grow the list past four entries.
        iconList.clear();
        iconList.add(ContextCompat.getDrawable(activity, DrawableRes.projectIconOne));
        iconList.add(ContextCompat.getDrawable(activity, DrawableRes.projectIconTwo));
        iconList.add(ContextCompat.getDrawable(activity, DrawableRes.projectIconThree));
        iconList.add(ContextCompat.getDrawable(activity, DrawableRes.projectIconFour));
    }

    @Override
    public int getItemCount() {
        return presenter.getProjectCount();
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getItemViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Order matters: bindItem registers this holder's ItemView with the presenter, then
        // bindProjectItem writes through it. In the other order the data would go to the row bound
        // before.
        bindItem((ProjectViewHolder) holder, position);
        presenter.bindProjectItem(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(LayoutRes.itemProject, parent, false);
        return new ProjectViewHolder(view);
    }

    private void bindItem(ProjectViewHolder holder, int position) {
        // The listener keeps the position as it was at bind time. The presenter treats position 0
        // as the current project and ignores it.
        holder.itemLayout.setOnClickListener(view -> {
            presenter.selectProject(position);
        });

        // Replaces the presenter's single ItemView on every bind, so the presenter only reaches
        // the row bound last.
        presenter.setItemView(new MainInterface.ItemView() {
            @Override
            public void setNameProject(String name) {
                holder.nameText.setText(name);
            }

            @Override
            public void setBackgroundCurrentProject() {
                holder.itemLayout.setBackgroundColor(currentProjectColor);
            }

            @Override
            public void setBackgroundNormalProject() {
                holder.itemLayout.setBackgroundColor(normalProjectColor);
            }

            @Override
            public void setBackgroundIcon(int index) {
                holder.iconLayout.setBackground((Drawable) iconList.get(index));
            }
        });
    }

    /**
     * Keeps the row's three views so that binding does not search the layout again.
     */
    public class ProjectViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        DCTextView nameText;
        RelativeLayout iconLayout;

        public ProjectViewHolder(View itemView) {
            super(itemView);

            this.itemLayout = itemView.findViewById(IdRes.projectLayout);
            this.nameText = itemView.findViewById(IdRes.projectNameText);
            this.iconLayout = itemView.findViewById(IdRes.projectIconLayout);
        }
    }
}
