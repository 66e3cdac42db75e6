/*
 * Hands out one of four background drawables for list rows, cycling by a numeric key so that
 * consecutive keys get different entries. The constructor loads the resource ids once, and
 * getDrawable resolves one of them against the stored Context.
 */
package com.symetix.projectmanagement.mokhatab.list;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.symetix.projectmanagement.R;

import java.util.ArrayList;

public class DrawableBackgroundMokhatabinUtils {

    /**
     * Must equal the number of ids added in initList, since it is the modulus that picks the
     * index.
     */
    private static final int SIZE_DIFRRENT_COLOR = 4;

    private ArrayList<Integer> drawables;
    private Context context;

    DrawableBackgroundMokhatabinUtils(Context context) {
        this.drawables = new ArrayList<>();
        this.context = context;
        initList();
    }

    private void initList() {
        drawables.add(R.drawable.new_view_selector_firs_alphabet_mokhatabin_color1);
        drawables.add(R.drawable.new_view_selector_firs_alphabet_mokhatabin_color2);
        drawables.add(R.drawable.new_view_selector_firs_alphabet_mokhatabin_color3);
        drawables.add(R.drawable.new_view_selector_firs_alphabet_mokhatabin_color4);
    }

    public Drawable getDrawable(int place) {
        // A non-negative key wraps into 0..3; for example, key 10 gives 10 % 4 = 2, the third
        // drawable.
        place %= SIZE_DIFRRENT_COLOR;
        return ContextCompat.getDrawable(context, drawables.get(place));
    }
}
