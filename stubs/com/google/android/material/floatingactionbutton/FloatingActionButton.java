// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton (Material
// Components, not served here): an ImageButton on a raised round background in the accent colour (or
// app:backgroundTint), showing app:srcCompat or android:src.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The round background is built once from the accent colour or app:backgroundTint; app:fabSize,
 * app:tint and app:elevation, which FloatingActionButton reads, are ignored, so each button is at
 * least 56dp with 6dp elevation.
 */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        TypedArray accent = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        circle.setColor(accent.getColor(0, 0xFF6200EE));
        accent.recycle();
        ColorStateList tint = getBackgroundTintList();
        Drawable src = null;
        if (attrs != null) {
            int tintAttr = getResources().getIdentifier("backgroundTint", "attr", context.getPackageName());
            int srcAttr = getResources().getIdentifier("srcCompat", "attr", context.getPackageName());
            if (tintAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{tintAttr});
                if (a.hasValue(0)) {
                    tint = a.getColorStateList(0);
                }
                a.recycle();
            }
            if (srcAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{srcAttr});
                src = a.getDrawable(0);
                a.recycle();
            }
        }
        if (tint != null) {
            circle.setColor(tint);
        }
        setBackground(circle);
        setBackgroundTintList(null);
        if (src != null) {
            setImageDrawable(src);
        }
        setScaleType(ScaleType.CENTER);
        setElevation(6 * density);
        setMinimumWidth((int) (56 * density));
        setMinimumHeight((int) (56 * density));
    }
}
