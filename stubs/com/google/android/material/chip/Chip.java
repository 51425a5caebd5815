// Stand-in for com.google.android.material.chip.Chip (Material Components, not served here): a
// checkable CheckBox on a rounded background; q = the listener given to setOnCheckedChangeListener.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Uses a fixed grey-outlined background and reads none of Chip's app: attributes, such as chipIcon
 * or closeIcon.
 */
public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener q;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(8 * density);
        shape.setStroke((int) density, Color.GRAY);
        setBackground(shape);
        int padding = (int) (12 * density);
        setPadding(padding, padding / 2, padding, padding / 2);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        q = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
