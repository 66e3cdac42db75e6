/*
 * Holds the title text view of one change row, looked up once when that row's view is inflated.
 */
package com.symetix.projectmanagement.force_update_mvp;

import res.Ids;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.valvatec.dcfontview.DCTextView;

public class ForceUpdateViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so that ForceUpdateAdapter can write the row text directly.
     */
    DCTextView titleText;

    ForceUpdateViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(Ids.textItemTitle);
    }
}
