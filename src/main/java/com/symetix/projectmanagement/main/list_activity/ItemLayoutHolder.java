/*
 * Holds a single row whose only cached view is the LinearLayout found by id in the constructor, so
 * each rebind of a recycled row reuses it without another lookup.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

class ItemLayoutHolder extends RecyclerView.ViewHolder {
    LinearLayout container;

    ItemLayoutHolder(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.layout_item);
    }
}
