/*
 * Binds a row of a second picker list: the action button and title are hidden, and tapping the row
 * returns the task's id under "id_ajza_sakhat2" with RESULT_OK, then finishes the activity. The
 * selectable argument is not read.
 */
package com.symetix.projectmanagement.ajza_sakht.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.data.ProjectTask;
import viewholder.AjzaSakhtViewHolder;

public class AjzaSakht2SelectItem extends AjzaSakhtSecondaryAdapter {
    AjzaSakht2SelectItem(Activity activity, boolean selectable, FragmentManager supportFragmentManager) {
        super(activity, selectable, supportFragmentManager);
    }

    @Override
    public void bindItem(AjzaSakhtViewHolder holder, final ProjectTask task, boolean selectable) {
        holder.actionButton.setVisibility(View.GONE);
        holder.titleText.setVisibility(View.GONE);
        // Calling setResult before finish is what delivers the id to the activity that asked for a
        // result.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id_ajza_sakhat2" , task.getId());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

}
