/*
 * Holds the views of one row in the activity list, finding each once when the holder is built, and
 * raises the row's card on devices that support elevation. The adapter then only fills these
 * fields and never searches the row again.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCCheckBox;
import ir.valvatec.dcfontview.DCTextView;

class ViewHolderSaadeh extends RecyclerView.ViewHolder {
    LinearLayout layoutData;
    ImageView icImageStateCart;
    DCTextView textTitle;
    DCTextView textParent;

    LinearLayout layoutVaziat;
    DCTextView textVaziat;

    LinearLayout layoutErorr;

    DCCheckBox checkBoxSelect;

    /**
     * These are raw pixel values, used only in the constructor below.
     */
    public static final float ELEVATION_CARD = 4.0F;
    public static final float Z_CARD = 10.0F;
    public static final float Z_TRANSLATION_CARD = 1.0F;

    ViewHolderSaadeh(View itemView) {
        super(itemView);
        layoutData=itemView.findViewById(R.id.layoutData);
        icImageStateCart=itemView.findViewById(R.id.icImageStateCart);
        textTitle=itemView.findViewById(R.id.textTitle);
        textParent=itemView.findViewById(R.id.textParent);
        layoutVaziat=itemView.findViewById(R.id.layoutVaziat);
        textVaziat=itemView.findViewById(R.id.textVaziat);
        layoutErorr=itemView.findViewById(R.id.layoutErorr);
        checkBoxSelect=itemView.findViewById(R.id.checkBoxSelect);

        CardView cardView=itemView.findViewById(R.id.cardView);
        // Elevation and Z calls exist only from API 21, so older devices skip this block and keep
        // whatever the layout itself sets for the card.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            cardView.setElevation(ELEVATION_CARD);
            // setZ sets translation Z to Z minus elevation (10 − 4 = 6); the next call then
            // replaces that with 1, so the card ends at Z 4 + 1 = 5.
            cardView.setZ(Z_CARD);
            cardView.setTranslationZ(Z_TRANSLATION_CARD);
        }

    }
}
