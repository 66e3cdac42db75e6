/*
 * Caches the views of one list row for a file still being created (type icon, title, request date,
 * status text, download hint and spinner), looked up once by id so each rebind skips findViewById.
 */
package com.symetix.projectmanagement.link_download;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

class CreatingViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    DCTextView titleView;
    DCTextView dateView;
    DCTextView statusView;
    DCTextView hintView;
    SpinKitView loadingView;

    /**
     * Each id is searched in the inflated row, so a layout without one of them leaves that field
     * null.
     */
    CreatingViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.file_icon);
        titleView = itemView.findViewById(R.id.txt_title);
        dateView = itemView.findViewById(R.id.txt_request_date);
        statusView = itemView.findViewById(R.id.txt_status);
        hintView = itemView.findViewById(R.id.txt_hint_download);
        loadingView = itemView.findViewById(R.id.spin_kit_creating);
    }
}
