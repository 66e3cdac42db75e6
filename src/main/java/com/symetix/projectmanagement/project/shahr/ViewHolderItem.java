/*
 * Holds a row's clickable LinearLayout and its DCTextView name label, found once by id in the row
 * view, so binding reuses them instead of searching again.
 */
package com.symetix.projectmanagement.project.shahr;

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
