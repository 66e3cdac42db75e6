/*
 * Holds the clickable container and the name text of one unit row, looked up once when the row
 * view is created.
 */
package com.symetix.projectmanagement.ajza_sakht.unit_ajza_sakht;

import resids.Ids;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ir.valvatec.dcfontview.DCTextView;

public class UnitViewHolder extends RecyclerView.ViewHolder {

    DCTextView nameView;
    LinearLayout container;

    public UnitViewHolder(View itemView) {
        super(itemView);
        container = (LinearLayout) itemView.findViewById(Ids.layoutItem);
        nameView = (DCTextView) itemView.findViewById(Ids.txtName);
    }
}
