/*
 * Holds the views of one row in a RecyclerView list, each looked up once by id from the row's root
 * view so that binding code can set them without searching the layout again.
 */
package com.symetix.projectmanagement.link_download;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

public class ViewHolderReadyDownload extends RecyclerView.ViewHolder {

    ImageView icTypeFile;
    DCTextView title, tarikhDarkhast, tarikhEngheza;
    ImageView layoutShare;
    DCTextView vaziat;
    ImageView icDownload;

    /**
     * Each findViewById returns null if the inflated row layout lacks that id. The fields are
     * package-private, so an adapter in this package reads them directly.
     */
    ViewHolderReadyDownload(View itemView) {
        super(itemView);

        icTypeFile = itemView.findViewById(R.id.icTypeFile);
        title = itemView.findViewById(R.id.title);
        tarikhDarkhast = itemView.findViewById(R.id.tarikhDarkhast);
        tarikhEngheza = itemView.findViewById(R.id.tarikhEngheza);
        layoutShare = itemView.findViewById(R.id.layoutShare);
        vaziat = itemView.findViewById(R.id.vaziat);
        icDownload = itemView.findViewById(R.id.icDownload);
    }
}
