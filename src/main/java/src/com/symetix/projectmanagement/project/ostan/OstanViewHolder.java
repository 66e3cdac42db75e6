/*
 * Holds one ostan row's clickable container and name view. Both are looked up once when the row is
 * inflated, so each bind only sets the listener and text.
 */
package com.symetix.projectmanagement.project.ostan;

import app.resids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ir.valvatec.dcfontview.DCTextView;

public class OstanViewHolder extends RecyclerView.ViewHolder {
    LinearLayout container;
    DCTextView tvName;

    public OstanViewHolder(View itemView) {
        super(itemView);

        container = itemView.findViewById(ViewIds.itemContainer);
        tvName = itemView.findViewById(ViewIds.txtNaam);
    }
}
