/*
 * Holds one row's views, each looked up by id once. They are the clickable layout and text views
 * for the description, the date and, under txt_data, the label_mozo line that the adapter writes.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import ir.valvatec.dcfontview.DCTextView;

public class PasokhDadeNashodeViewHolder extends RecyclerView.ViewHolder {

    LinearLayout itemLayout;
    DCTextView descriptionText;
    DCTextView dateText;
    DCTextView ownerText;

    public PasokhDadeNashodeViewHolder(final View itemView) {
        super(itemView);

        itemLayout = itemView.findViewById(R.id.ll_item);
        descriptionText = itemView.findViewById(R.id.txt_bazkhord);
        dateText = itemView.findViewById(R.id.txt_tarikh);
        ownerText = itemView.findViewById(R.id.txt_data);
    }
}
