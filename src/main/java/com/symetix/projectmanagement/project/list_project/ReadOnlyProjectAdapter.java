/*
 * Binds project rows for the read-only modes: every row shows the icon, hides the badge and
 * switches to its project on click, with no long-press menu.
 */
package com.symetix.projectmanagement.project.list_project;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.data.ProjectUser;
import app.project.UserSession;

import com.symetix.projectmanagement.base.MyApplication;

import java.util.List;

// Adapter for modes 1 and 2: lists projects without edit or delete actions.
public class ReadOnlyProjectAdapter extends BaseProjectAdapter {
    ReadOnlyProjectAdapter(Activity activity, List items, FragmentManager fragmentManager) {
        super(activity, items, fragmentManager);
    }

    @Override
    public void bindProjectItem(ProjectViewHolder holder, ProjectUser projectUser) {
        holder.iconImage.setVisibility(View.VISIBLE);
        holder.ownerBadge.setVisibility(View.GONE);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes the clicked project current in the session, then restarts to the start
                // page.
                UserSession.setCurrentProjectId(projectUser);
                MyApplication.restartToStartPage();
            }
        });
    }
}
