/*
 * Holds one property row, looking up its textProperty view once so each bind can set the text
 * directly.
 */
package com.symetix.projectmanagement.check_new_version;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

public class ViewHolderItem extends RecyclerView.ViewHolder {

    DCTextView textProperty;

    ViewHolderItem(View itemView) {
        super(itemView);
        textProperty = itemView.findViewById(R.id.textProperty);
    }

}
