/*
 * Holds the row views that the adapter writes into: the clickable item layout, the icon that Glide
 * loads into, and the title text. Each is looked up once by id when the holder is created.
 */
package com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import ir.valvatec.dcfontview.DCTextView;

public class MozoBazkhordViewHolder extends RecyclerView.ViewHolder {

    LinearLayout itemLayout;
    ImageView iconView;
    DCTextView titleView;

    public MozoBazkhordViewHolder(final View itemView) {
        super(itemView);

        itemLayout = itemView.findViewById(R.id.ll_item);
        iconView = itemView.findViewById(R.id.icon);
        titleView = itemView.findViewById(R.id.txt_data);
    }
}
