/*
 * Holder for one row of the OstanAdapter list; it looks up the clickable row layout and the
 * DCTextView showing the name once per inflated row.
 */
package com.symetix.projectmanagement.project.ostan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

public class ViewHolderItem extends RecyclerView.ViewHolder {
    LinearLayout layoutData;
    DCTextView naam;

    public ViewHolderItem(View itemView) {
        super(itemView);
        layoutData = itemView.findViewById(R.id.layoutData);
        naam = itemView.findViewById(R.id.naam);
    }
}
