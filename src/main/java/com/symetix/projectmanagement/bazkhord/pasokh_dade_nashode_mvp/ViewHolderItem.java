/*
 * Caches one row's container and three text views, found by id once when the holder is built, so
 * binding a row only sets their text.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

public class ViewHolderItem extends RecyclerView.ViewHolder {

    LinearLayout layoutData;
    /**
     * Package-private so the adapter in this package can write to them.
     */
    DCTextView sharh, tarikhSabt, mozo;

    public ViewHolderItem(View itemView) {
        super(itemView);

        layoutData = itemView.findViewById(R.id.layoutData);

        sharh = itemView.findViewById(R.id.sharh);
        tarikhSabt = itemView.findViewById(R.id.tarikhSabt);
        mozo = itemView.findViewById(R.id.mozo);
    }
}
