/*
 * Holds a list row's container layout and name text view, each looked up once by id when the
 * holder is created so binding does not search the row's view tree again.
 */
package com.symetix.projectmanagement.ajza_sakht.unit_ajza_sakht;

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
