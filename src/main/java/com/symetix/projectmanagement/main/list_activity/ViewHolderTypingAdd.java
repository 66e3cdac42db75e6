/*
 * Holds the views of the inline row where a new activity is typed: the text field, the cancel
 * control and the save-and-add action, each looked up once from the row view.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

class ViewHolderTypingAdd extends RecyclerView.ViewHolder {
    DCEditText editTextAddActivity;
    RelativeLayout icCancell;
    DCTextView saveAndAddActivity;

    /**
     * Each lookup assumes the inflated layout has that id; a missing id leaves its field null.
     */
    ViewHolderTypingAdd(View itemView) {
        super(itemView);
        editTextAddActivity=itemView.findViewById(R.id.editTextAddActivity);
        icCancell=itemView.findViewById(R.id.icCancell);
        saveAndAddActivity=itemView.findViewById(R.id.saveAndAddActivity);
    }
}
