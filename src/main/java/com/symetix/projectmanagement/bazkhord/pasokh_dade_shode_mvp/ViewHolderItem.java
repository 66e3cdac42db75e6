/*
 * Holds the child views of one list row, looked up by id once when the holder is built, so that
 * binding a row later reuses these references instead of searching the layout again.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

public class ViewHolderItem extends RecyclerView.ViewHolder {

    LinearLayout layoutData;
    DCTextView sharh;
    DCTextView tarikhSabt;
    DCTextView mozo;
    DCTextView tarikhPasokh;
    ImageButton circleReadUnread;

    public ViewHolderItem(View itemView) {
        super(itemView);
        // findViewById returns null for any id that is absent from the inflated row layout, so the
        // matching field stays null.
        layoutData = itemView.findViewById(R.id.layoutData);
        sharh = itemView.findViewById(R.id.sharh);
        tarikhSabt = itemView.findViewById(R.id.tarikhSabt);
        mozo = itemView.findViewById(R.id.mozo);
        tarikhPasokh = itemView.findViewById(R.id.tarikhPasokh);
        circleReadUnread = itemView.findViewById(R.id.circleReadUnread);
    }
}
