/*
 * Holds the views of one item row from the list layout, each looked up once by id. The adapters
 * set the name and icon, and their subclasses reach the other views through these public fields.
 */
package com.symetix.projectmanagement.ajza_sakht.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

public class ItemListViewHolder extends RecyclerView.ViewHolder{

    public LinearLayout layoutData ;
    public ImageView icItem ;
    public DCTextView textName , textTozihat , codeHesabdari ;
    /**
     * This field is a LinearLayout, while codeHesabdari above is the text view.
     */
    public LinearLayout textCodeHesabdari ;

    public LinearLayout layoutCoding ;

    public ItemListViewHolder(View itemView) {
        super(itemView);

        layoutData = itemView.findViewById(R.id.layoutData);
        icItem = itemView.findViewById(R.id.icItem);
        textName = itemView.findViewById(R.id.textName);
        textTozihat = itemView.findViewById(R.id.textTozihat);
        textCodeHesabdari = itemView.findViewById(R.id.textCodeHesabdari);

        // layoutCoding and codeHesabdari are the views a subclass can use for the expanded coding
        // row.
        layoutCoding = itemView.findViewById(R.id.layoutCoding);
        codeHesabdari = itemView.findViewById(R.id.codeHesabdari);
    }
}
