/*
 * Binds first-level rows in picker mode. The code label and description are hidden, and a tap on
 * the data area returns the item's server id under id_ajza_sakhat1 with RESULT_OK, then finishes
 * the activity. isShowCoding is not used here.
 */
package com.symetix.projectmanagement.ajza_sakht.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.symetix.projectmanagement.model.database.AjzaSakhtDB;

public class SelectAjzaSakht1Adapter extends AjzaSakht1Adapter {

    SelectAjzaSakht1Adapter(Activity activity, boolean isCoding, FragmentManager fm) {
        super(activity, isCoding, fm);
    }

    @Override
    public void setControllerItem(ItemListViewHolder holder, final AjzaSakhtDB ajzaSakht1, boolean isShowCoding) {
        holder.textCodeHesabdari.setVisibility(View.GONE);
        holder.textTozihat.setVisibility(View.GONE);
        holder.layoutData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id_ajza_sakhat1", ajzaSakht1.getServerId());
                // The result must be set before finish() so the caller receives the chosen id.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }
}
