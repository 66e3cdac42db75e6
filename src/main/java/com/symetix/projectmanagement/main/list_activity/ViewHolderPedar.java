/*
 * Row holder that keeps three text views, a menu layout and a nested RecyclerView, all found once
 * in the constructor. The adapter field is not set here and stays null until other code assigns
 * it.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

class ViewHolderPedar extends RecyclerView.ViewHolder {

    /* text title */
    DCTextView textTitle;
    /* text chand az chand */
    DCTextView textChandAzChand;
    /* text detail */
    DCTextView textDetail;
    /* layout menu */
    LinearLayout menuLayout;
    /* recycler child */
    RecyclerView recyclerDataChild;
    /* adapter recycler */
    ListActivityAdapter listActivityAdapter;


    ViewHolderPedar(View itemView) {
        super(itemView);

        textTitle = itemView.findViewById(R.id.textTitle);

        textChandAzChand = itemView.findViewById(R.id.textChandAzChand);

        textDetail = itemView.findViewById(R.id.textDetail);

        menuLayout = itemView.findViewById(R.id.menuLayout);

        recyclerDataChild = itemView.findViewById(R.id.recyclerDataChild);

        // With nested scrolling off, the inner list does not take part in nested scroll dispatch
        // with its scrolling parents.
        recyclerDataChild.setNestedScrollingEnabled(false);

        // Not focusable, so the inner list cannot take focus itself and focus stays with other
        // views.
        recyclerDataChild.setFocusable(false);
    }
}
