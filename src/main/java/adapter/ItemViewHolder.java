/*
 * Holds references to the child views of one RecyclerView row so an adapter can fill them without
 * repeated lookups. The constructor resolves each view once through ViewIds and also sets the
 * depth of the row's card.
 */
package adapter;

import res.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.valvatec.dcfontview.DCCheckBox;
import ir.valvatec.dcfontview.DCTextView;

public class ItemViewHolder extends RecyclerView.ViewHolder{

    /**
     * All view fields are public and assigned once in the constructor. Any id missing from the
     * inflated layout leaves its field null.
     */
    public LinearLayout container;
    public ProgressBar progressBar;
    public DCTextView
            titleText ,
            subtitleText ,
            dateText ;
    public LinearLayout
            detailsLayout ;
    public ImageView iconImage ;
    public DCTextView
            amountText ,
            countText ,
            statusText ,
            labelText ;
    public DCCheckBox selectCheckBox ;
    public LinearLayout  leftLayout,rightLayout ;
    public RelativeLayout rootLayout ;

    public ItemViewHolder(View itemView) {
        super(itemView);
        container=itemView.findViewById(ViewIds.item_container);
        progressBar=itemView.findViewById(ViewIds.item_progress);
        titleText = itemView.findViewById(ViewIds.title_text);
        subtitleText = itemView.findViewById(ViewIds.subtitle_text);
        dateText = itemView.findViewById(ViewIds.date_text);
        detailsLayout = itemView.findViewById(ViewIds.details_layout);
        iconImage = itemView.findViewById(ViewIds.icon_image);
        amountText = itemView.findViewById(ViewIds.amount_text);
        countText = itemView.findViewById(ViewIds.count_text);
        statusText = itemView.findViewById(ViewIds.status_text);
        labelText = itemView.findViewById(ViewIds.label_text);
        selectCheckBox=itemView.findViewById(ViewIds.select_check_box);
        leftLayout=itemView.findViewById(ViewIds.left_layout);
        rightLayout=itemView.findViewById(ViewIds.right_layout);
        rootLayout=itemView.findViewById(ViewIds.root_layout);
        // The layout must contain card_view, because the card is used without a null check. It is
        // not kept as a field.
        CardView cardView=itemView.findViewById(ViewIds.card_view);
        cardView.setElevation(4f);
        // setZ(10f) sets translationZ to 10 - 4 = 6, but the next line replaces it with 1, leaving
        // Z at 4 + 1 = 5.
        cardView.setZ(10f);
        cardView.setTranslationZ(1.0f);


    }
}
