/*
 * Holds the child views of one card row, each looked up once in the constructor so that code
 * elsewhere can fill the public fields directly without searching the view tree again. On API 21
 * and later the constructor also raises the card with elevation and Z values.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCCheckBox;
import ir.valvatec.dcfontview.DCTextView;

public class ViewHolderJoziiat extends RecyclerView.ViewHolder{

    public LinearLayout layoutData;

    public ProgressBar progressBar;

    public DCTextView textPercent;

    public DCTextView textTitle;

    public DCTextView textParent;

    public LinearLayout layoutVaziat;

    public ImageView imageVaziat;

    public DCTextView textVaziat;

    public DCTextView textStep;

    public DCTextView textPayanFaaliat;

    public DCTextView textAttach;

    public DCCheckBox checkBoxSelect;

    public LinearLayout layoutStep;

    public LinearLayout layoutImage;

    public RelativeLayout menuThreeDot;

    public ViewHolderJoziiat(View itemView) {
        super(itemView);

        // Each cast assumes the inflated layout has a view with this id and of this type. A
        // missing id leaves the field null, and a different view type throws ClassCastException
        // here.
        layoutData = (LinearLayout) itemView.findViewById(R.id.layoutData);

        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);

        textPercent = (DCTextView) itemView.findViewById(R.id.textPercent);

        textTitle = (DCTextView) itemView.findViewById(R.id.textTitle);

        textParent = (DCTextView) itemView.findViewById(R.id.textParent);

        layoutVaziat = (LinearLayout) itemView.findViewById(R.id.layoutVaziat);

        imageVaziat = (ImageView) itemView.findViewById(R.id.imageVaziat);

        textVaziat = (DCTextView) itemView.findViewById(R.id.textVaziat);

        textStep = (DCTextView) itemView.findViewById(R.id.textStep);

        textPayanFaaliat = (DCTextView) itemView.findViewById(R.id.textPayanFaaliat);

        textAttach = (DCTextView) itemView.findViewById(R.id.textAttach);

        checkBoxSelect = (DCCheckBox) itemView.findViewById(R.id.checkBoxSelect);

        layoutStep = (LinearLayout) itemView.findViewById(R.id.layoutStep);

        layoutImage = (LinearLayout) itemView.findViewById(R.id.layoutImage);

        menuThreeDot = (RelativeLayout) itemView.findViewById(R.id.menuThreeDot);

        // The card is kept only as a local because it is styled once here. On API 21 and later the
        // layout must contain it, or the calls below fail on null.
        CardView cardView = (CardView) itemView.findViewById(R.id.cardView);

        // setElevation, setZ and setTranslationZ exist only from API 21, so older devices keep the
        // card as the layout defines it.
        if (Build.VERSION.SDK_INT >= 21) {
            cardView.setElevation(4f);
            cardView.setZ(10f);
            // setZ(10) sets translationZ to 10 minus the elevation of 4, which is 6. This line
            // then replaces that with 1, so the card's final Z is 4 plus 1, that is 5.
            cardView.setTranslationZ(1f);
        }
    }
}
