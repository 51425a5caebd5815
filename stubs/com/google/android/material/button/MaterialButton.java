// Stand-in for com.google.android.material.button.MaterialButton (Material Components, not served
// here): a Button with an optional icon before its text (app:icon, or setIconResource).
package com.google.android.material.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Reads only app:icon, set as a start compound drawable; MaterialButton's app:iconTint, iconSize
 * and iconGravity are ignored here.
 */
public class MaterialButton extends Button {
    public MaterialButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int iconAttr = getResources().getIdentifier("icon", "attr", context.getPackageName());
        if (iconAttr != 0 && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{iconAttr});
            setIcon(a.getDrawable(0));
            a.recycle();
        }
    }

    public void setIcon(Drawable icon) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    public void setIconResource(int resId) {
        setIcon(resId == 0 ? null : getContext().getDrawable(resId));
    }
}
