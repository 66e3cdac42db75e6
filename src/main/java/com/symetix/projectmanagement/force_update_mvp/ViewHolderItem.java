/*
 * View holder for the force-update list row that looks up its text view once when the row is
 * inflated, so rebinding doesn't repeat the search.
 */
package com.symetix.projectmanagement.force_update_mvp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

public class ViewHolderItem extends RecyclerView.ViewHolder{


    // =============================================================================================
    // variable
    DCTextView textProperty;

    // =============================================================================================
    // constractor
    ViewHolderItem(View itemView) {
        super(itemView);
        // The cast requires R.id.textProperty in the item layout to be a DCTextView, and
        // findViewById gives null if the id is absent.
        textProperty = (DCTextView) itemView.findViewById(R.id.textProperty);
    }

    // =============================================================================================

}
