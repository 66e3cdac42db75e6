/*
 * Caches the row's container, four text fields and read indicator so the adapter's ItemView can
 * set them without repeated lookups. Every lookup is done once, in the constructor.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

public class PasokhDadeShodeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private, so the adapter in the same package writes to these fields directly.
     */
    LinearLayout container;
    DCTextView  sharhText, tarikhSabtText, mozoText, tarikhPasokhText;
    ImageButton isReadButton;

    public PasokhDadeShodeViewHolder(@NonNull View itemView) {
        super(itemView);

        container = itemView.findViewById(R.id.item_container);
        sharhText = itemView.findViewById(R.id.sharh_text);
        tarikhSabtText = itemView.findViewById(R.id.tarikh_sabt_text);
        mozoText = itemView.findViewById(R.id.mozo_text);
        tarikhPasokhText = itemView.findViewById(R.id.tarikh_pasokh_text);
        isReadButton = itemView.findViewById(R.id.is_read_button);
    }

}
