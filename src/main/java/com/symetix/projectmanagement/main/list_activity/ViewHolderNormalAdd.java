/*
 * Row holder that keeps only the layoutNewAdd container. It is found once at construction and is
 * package-private, so only code in this package uses it.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

class ViewHolderNormalAdd extends RecyclerView.ViewHolder {

    LinearLayout layoutNewAdd;

    ViewHolderNormalAdd(View itemView) {
        super(itemView);
        layoutNewAdd = (LinearLayout) itemView.findViewById(R.id.layoutNewAdd);
    }
}
