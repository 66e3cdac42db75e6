/*
 * Holder for the hint row at position 0. It looks up no child views because the presenter has no
 * bind method for the HINT type.
 */
package com.symetix.projectmanagement.link_download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ViewHolderHint extends RecyclerView.ViewHolder{

    // =============================================================================================
    // constractor
    ViewHolderHint(View itemView) {
        super(itemView);
    }

    // =============================================================================================
}
