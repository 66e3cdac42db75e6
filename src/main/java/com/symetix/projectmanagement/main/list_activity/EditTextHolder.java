/*
 * Keeps the views of one input row of the list. The constructor finds the edit field, its
 * surrounding layout and the label by id once, so rebinding a recycled row reuses them.
 * typingWatcher is the only field that changes between binds.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

class EditTextHolder extends RecyclerView.ViewHolder {
    DCEditText inputEdit;
    RelativeLayout inputContainer;
    DCTextView labelText;
    /** The watcher the adapter added at the last bind, removed before the next one is added. */
    TextWatcher typingWatcher;

    EditTextHolder(@NonNull View itemView) {
        super(itemView);
        inputEdit = itemView.findViewById(R.id.edit_input);
        inputContainer = itemView.findViewById(R.id.layout_input);
        labelText = itemView.findViewById(R.id.text_label);
    }
}
