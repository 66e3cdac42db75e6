/*
 * Holder for the fixed hint row, which keeps no views of its own.
 */
package com.symetix.projectmanagement.link_download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class HintViewHolder extends RecyclerView.ViewHolder {

    HintViewHolder(View itemView) {
        super(itemView);
    }
}
