/*
 * Holds the spacer row that comes after the last item; it has no views to bind.
 */
package com.symetix.projectmanagement.ajza_sakht.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginListViewHolder extends RecyclerView.ViewHolder{

    public MarginListViewHolder(View itemView) {
        super(itemView);
    }
}
