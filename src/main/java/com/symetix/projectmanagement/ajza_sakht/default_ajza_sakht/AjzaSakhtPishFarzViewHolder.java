/*
 * Looks up one row's image, name text, checkbox and clickable container once, when the row view is
 * created. Binding then reaches them through these package-visible fields without searching the
 * view again.
 */
package com.symetix.projectmanagement.ajza_sakht.default_ajza_sakht;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCCheckBox;
import ir.valvatec.dcfontview.DCTextView;

public class AjzaSakhtPishFarzViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    DCTextView nameText;
    DCCheckBox checkBox;
    LinearLayout container;
    public AjzaSakhtPishFarzViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image_item);
        nameText = itemView.findViewById(R.id.text_name);
        checkBox = itemView.findViewById(R.id.check_box);
        container = itemView.findViewById(R.id.layout_item);
    }
}
