/*
 * Holds one list row's container, icon and title views, looked up by id once in the constructor so
 * later binds reuse them.
 */
package com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

public class ViewHolderItem extends RecyclerView.ViewHolder {

    /**
     * Package-private so the adapter in this package can read them directly.
     */
    LinearLayout layoutData;
    ImageView icMozo;
    DCTextView mozo;

    public ViewHolderItem(View itemView) {
        super(itemView);

        layoutData = itemView.findViewById(R.id.layoutData);
        icMozo = itemView.findViewById(R.id.icMozo);
        mozo = itemView.findViewById(R.id.mozo);
    }
}
