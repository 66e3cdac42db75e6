/*
 * A NumberPicker that restyles each EditText child as it is added. It loads a font from assets,
 * sets any-RTL text direction, 22sp text, a color resource, and turns focus off. Each addView
 * override first attaches the child through super, then styles it; other children keep their look.
 */
package com.symetix.projectmanagement.utils;

import res.Colors;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

public class CustomNumberPicker extends NumberPicker {
    /**
     * Overwritten on every added child, so it holds the typeface loaded most recently.
     */
    Typeface typeface;

    public CustomNumberPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void applyFont(View child){
        // Loaded from assets on every call, including for children that are not EditText.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRANSansMobile_Medium.ttf");
        if (child instanceof EditText) {
            ((EditText)child).setTypeface(typeface);
            child.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
            ((EditText)child).setTextSize(22.0F);
            ((EditText)child).setTextColor(ContextCompat.getColor(getContext(), Colors.C_M));
            // With focus off, the field cannot take focus, so the value cannot be typed in.
            child.setFocusable(false);
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        applyFont(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyFont(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyFont(child);
    }


}
