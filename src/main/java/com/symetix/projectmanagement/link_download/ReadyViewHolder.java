/*
 * Caches the views of one ready-file list row: type icon, title, request and delivery dates,
 * status text, and the download and share icons, all found once by id when the holder is created.
 */
package com.symetix.projectmanagement.link_download;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

public class ReadyViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    DCTextView titleView;
    DCTextView dateView;
    DCTextView deliveryDateView;
    ImageView downloadIcon;
    DCTextView statusView;
    ImageView shareIcon;


    /**
     * Each id is searched in the inflated row, so a layout without one of them leaves that field
     * null.
     */
    ReadyViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.file_icon);
        titleView = itemView.findViewById(R.id.txt_title);
        dateView = itemView.findViewById(R.id.txt_request_date);
        deliveryDateView = itemView.findViewById(R.id.txt_delivery_date);
        downloadIcon = itemView.findViewById(R.id.img_download);
        statusView = itemView.findViewById(R.id.txt_status);
        shareIcon = itemView.findViewById(R.id.img_share);
    }
}
