/*
 * Maps an integer index to one of four avatar background drawables, cycling through them in order.
 */
package com.symetix.projectmanagement.mokhatab.list;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import resources.DrawableRes;

import java.util.ArrayList;

public class AvatarBackgroundProvider {

    private ArrayList backgrounds = new ArrayList();
    private Context context;

    AvatarBackgroundProvider(Context context) {
        this.context = context;

        backgrounds.add(DrawableRes.avatarBackground1);
        backgrounds.add(DrawableRes.avatarBackground2);
        backgrounds.add(DrawableRes.avatarBackground3);
        backgrounds.add(DrawableRes.avatarBackground4);
    }

    public Drawable getBackground(int index) {
        // The remainder wraps the index: 6 gives 6 % 4 = 2, the third drawable. The index must be
        // non-negative, because Java's remainder keeps the sign of its left operand.
        return ContextCompat.getDrawable(context, (Integer) backgrounds.get(index % 4));
    }
}
