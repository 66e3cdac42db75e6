/*
 * View holder for a download row still being created, caching the icon, title, request date,
 * status, hint text and loading indicator found once at inflation. The fields are package-private
 * so code in this package can write to them directly while binding.
 */
package com.symetix.projectmanagement.link_download;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import com.wang.avi.AVLoadingIndicatorView;

import ir.valvatec.dcfontview.DCTextView;

class ViewHolderCreating extends RecyclerView.ViewHolder{

    // =============================================================================================
    // variable
    ImageView icTypeFile;
    DCTextView title;
    DCTextView tarikhDarkhast;
    DCTextView vaziat;
    DCTextView hintDownload;
    AVLoadingIndicatorView loadingCreating;

    // =============================================================================================
    ViewHolderCreating(View itemView) {
        super(itemView);
        // Each cast requires the layout's view with that id to be of the stated class, and a
        // missing id leaves the field null.
        icTypeFile = (ImageView) itemView.findViewById(R.id.icTypeFile);
        title = (DCTextView) itemView.findViewById(R.id.title);
        tarikhDarkhast = (DCTextView) itemView.findViewById(R.id.tarikhDarkhast);
        vaziat = (DCTextView) itemView.findViewById(R.id.vaziat);
        hintDownload = (DCTextView) itemView.findViewById(R.id.hintDownload);
        loadingCreating = (AVLoadingIndicatorView) itemView.findViewById(R.id.loadingCreating);
    }

    // =============================================================================================

}
