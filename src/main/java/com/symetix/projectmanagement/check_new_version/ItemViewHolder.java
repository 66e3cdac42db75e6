/*
 * Row holder for the version list; it looks up the row's DCTextView once, so binding only sets its
 * text.
 */
package com.symetix.projectmanagement.check_new_version;

import app.resids.ResIdsD;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.valvatec.dcfontview.DCTextView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    DCTextView titleText;


    ItemViewHolder(View v) {
        super(v);
        titleText = (DCTextView) v.findViewById(ResIdsD.VERSION_NAME_TEXT);
    }

}
