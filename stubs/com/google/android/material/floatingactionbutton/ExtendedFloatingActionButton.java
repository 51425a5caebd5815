// Stand-in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton (Material
// Components, not served here): a MaterialButton on a raised pill-shaped background.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import com.google.android.material.button.MaterialButton;

public class ExtendedFloatingActionButton extends MaterialButton {
    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable pill = new GradientDrawable();
        pill.setCornerRadius(28 * density);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        pill.setColor(a.getColor(0, 0xFF6200EE));
        a.recycle();
        // An android:backgroundTint of the XML stays on the view and tints this background.
        setBackground(pill);
        int padding = (int) (16 * density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setMinHeight((int) (56 * density));
        setGravity(Gravity.CENTER);
        setElevation(6 * density);
        setCompoundDrawablePadding((int) (12 * density));
    }
}
