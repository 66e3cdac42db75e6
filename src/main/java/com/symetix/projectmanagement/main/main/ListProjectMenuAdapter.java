/*
 * Draws the project list in the side menu, leaving the data and row choices to MainPresenter. For
 * each bound row, the adapter sets that row's click listener, registers an ItemView wrapping the
 * row's views with the presenter, and then asks the presenter to bind the position. Item count and
 * view type also come from the presenter, so the list changes only as the presenter reports.
 */
package com.symetix.projectmanagement.main.main;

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

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

import java.util.ArrayList;
import java.util.List;

public class ListProjectMenuAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private MainPresenter mainPresenter;

    private int colorCurrent;
    private int colorNormal;

    /**
     * Four icon backgrounds, filled in getResource; setBackgroundIcon picks one by index, so valid
     * indexes are 0 to 3.
     */
    private List<Drawable> drawables = new ArrayList<>();

    ListProjectMenuAdapter(Activity activity, MainPresenter mainPresenter) {
        this.activity = activity;
        this.mainPresenter = mainPresenter;
        getResource();
    }

    /**
     * Clearing first keeps exactly four drawables even if this runs more than once.
     */
    private void getResource() {
        colorCurrent = ContextCompat.getColor(activity, R.color.primary_dark_color);
        colorNormal = ContextCompat.getColor(activity, R.color.primary_color);

        drawables.clear();
        drawables.add(ContextCompat.getDrawable(activity, R.drawable.new_view_selector_firs_alphabet_mokhatabin_color1));
        drawables.add(ContextCompat.getDrawable(activity, R.drawable.new_view_selector_firs_alphabet_mokhatabin_color2));
        drawables.add(ContextCompat.getDrawable(activity, R.drawable.new_view_selector_firs_alphabet_mokhatabin_color3));
        drawables.add(ContextCompat.getDrawable(activity, R.drawable.new_view_selector_firs_alphabet_mokhatabin_color4));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.new_layout_item_list_project_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row has the same layout, so the cast always finds this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        controller(viewHolder, position);
        // The ItemView for this holder is registered just before this call, so callbacks the
        // presenter makes while binding reach this row's views.
        mainPresenter.onBindItem(position);
    }

    private void controller(ViewHolder holder, int position) {
        holder.layoutProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is the one at bind time; the row passes it on as it stood
                // then.
                mainPresenter.clickProject(position);
            }
        });

        // Each bind replaces the presenter's ItemView, so it points at whichever row was bound
        // most recently.
        mainPresenter.setItemView(new MainInterface.ItemView() {
            @Override
            public void setNameProject(String name) {
                holder.nameProject.setText(name);
            }

            @Override
            public void setBackgroundCurrentProject() {
                holder.layoutProject.setBackgroundColor(colorCurrent);
            }

            @Override
            public void setBackgroundNormalProject() {
                holder.layoutProject.setBackgroundColor(colorNormal);
            }

            @Override
            public void setBackgroundIcon(int position) {
                // A new drawable with mutate() gives the row its own copy, so changing one row's
                // background does not change others built from the same resource. An index outside
                // 0 to 3 throws IndexOutOfBoundsException.
                holder.relativeBackgroundIcProject.setBackground(drawables.get(position).getConstantState().newDrawable(activity.getResources()).mutate());
            }
        });
    }


    /**
     * The position is ignored; the presenter gives one type for all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return mainPresenter.getItemViewType();
    }

    @Override
    public int getItemCount() {
        return mainPresenter.getItemCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutProject;
        DCTextView nameProject;
        RelativeLayout relativeBackgroundIcProject;

        public ViewHolder(View view) {
            super(view);
            layoutProject = view.findViewById(R.id.layout_project);
            nameProject = view.findViewById(R.id.text_project);
            relativeBackgroundIcProject = view.findViewById(R.id.relativeBackgroundIcProject);
        }
    }


}
