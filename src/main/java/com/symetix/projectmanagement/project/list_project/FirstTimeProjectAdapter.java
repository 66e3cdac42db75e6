/*
 * Binds each project row for the first-run list: every row shows the select icon and hides the
 * sync control. Tapping a row passes that project to UserUtils.updateProjectId and then calls
 * MyApplication.restartApp.
 */
package com.symetix.projectmanagement.project.list_project;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.symetix.projectmanagement.base.MyApplication;
import app.data.ProjectUser;
import com.symetix.projectmanagement.model.database_utils.UserUtils;

import java.util.List;

public class FirstTimeProjectAdapter extends ProjectAdapter {

    FirstTimeProjectAdapter(Activity activity, List<ProjectUser> projects, FragmentManager fragmentManager) {
        super(activity, projects, fragmentManager);
    }

    @Override
    public void setControllerItemViewHolder(final ItemProjectViewHolder holder, final ProjectUser project) {
        // No row is compared against a current project here, so unlike NormalProjectAdapter no row
        // is ever marked as current.
        holder.icSelect.setVisibility(View.VISIBLE);
        holder.sync.setVisibility(View.GONE);
        holder.layoutProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserUtils.updateProjectId(project);
                MyApplication.restartApp();
            }
        });
    }
}
