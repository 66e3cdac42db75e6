/*
 * Holds an outer list row that embeds its own RecyclerView of child rows. nestedAdapter is not
 * assigned in the constructor; ListActivityFragment.notifyAdapterPedar reads it to refresh one
 * child without rebinding the whole row.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import ir.valvatec.dcfontview.DCTextView;

class NestedListHolder extends RecyclerView.ViewHolder {
    DCTextView titleText;
    DCTextView dateText;
    DCTextView statusText;
    LinearLayout nestedContainer;
    RecyclerView nestedRecycler;
    ListActivityAdapter nestedAdapter;

    NestedListHolder(@NonNull View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.text_title);
        dateText = itemView.findViewById(R.id.text_date);
        statusText = itemView.findViewById(R.id.text_status);
        nestedContainer = itemView.findViewById(R.id.layout_nested);
        nestedRecycler = itemView.findViewById(R.id.recycler_nested);
        // Nested scrolling is off so the inner list moves with the outer one rather than taking
        // the gesture. It is not focusable, so it cannot pull focus and make the outer list jump
        // to it.
        nestedRecycler.setNestedScrollingEnabled(false);
        nestedRecycler.setFocusable(false);
    }
}
