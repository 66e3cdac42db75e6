/*
 * Holds the icon, name, checkbox and data layout views of one RecyclerView row. Each is looked up
 * once by id when the holder is built, so binding code can use the fields directly instead of
 * searching the view tree again.
 */
package com.symetix.projectmanagement.ajza_sakht.default_ajza_sakht;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCCheckBox;
import ir.valvatec.dcfontview.DCTextView;

public class ViewHolderItem extends RecyclerView.ViewHolder {

    /**
     * These fields are package-private, so only classes in this package can read them.
     */
    ImageView icItem ;
    DCTextView textName ;
    LinearLayout layoutData ;
    DCCheckBox checkBox ;

    public ViewHolderItem(View itemView) {
        super(itemView);
        icItem = itemView.findViewById(R.id.icItem);
        textName = itemView.findViewById(R.id.textName);
        checkBox = itemView.findViewById(R.id.checkBox);
        layoutData = itemView.findViewById(R.id.layoutData);
    }
}
