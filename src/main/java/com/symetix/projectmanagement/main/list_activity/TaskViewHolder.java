/*
 * Caches the views of one task card by id once, so rebinding a recycled row reuses them; the
 * constructor also fixes the card's depth.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import ir.valvatec.dcfontview.DCCheckBox;
import ir.valvatec.dcfontview.DCTextView;

class TaskViewHolder extends RecyclerView.ViewHolder {
    LinearLayout rootLayout;
    ImageView iconImage;
    DCTextView titleText;
    DCTextView subtitleText;
    LinearLayout detailLayout;
    DCTextView durationText;
    LinearLayout actionLayout;
    DCCheckBox checkBox;

    TaskViewHolder(@NonNull View itemView) {
        super(itemView);
        rootLayout = itemView.findViewById(R.id.layout_root);
        iconImage = itemView.findViewById(R.id.image_icon);
        titleText = itemView.findViewById(R.id.text_title);
        subtitleText = itemView.findViewById(R.id.text_subtitle);
        detailLayout = itemView.findViewById(R.id.layout_detail);
        durationText = itemView.findViewById(R.id.text_duration);
        actionLayout = itemView.findViewById(R.id.layout_action);
        checkBox = itemView.findViewById(R.id.check_box);
        // With elevation 4, setZ(10) sets translationZ to 10 - 4 = 6. setTranslationZ(1f) then
        // replaces that, so the card ends at z = 4 + 1 = 5 and its shadow is drawn for that
        // height.
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setElevation(4f);
        cardView.setZ(10);
        cardView.setTranslationZ(1f);
    }
}
