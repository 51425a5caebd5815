// Stand-in for com.google.android.material.card.MaterialCardView (Material Components, not served
// here): a CardView that also reads the app: attributes strokeColor and strokeWidth.
package com.google.android.material.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class MaterialCardView extends CardView {
    public MaterialCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = appDimension(attrs, "strokeWidth", 0);
        TypedArray color = appStyled(attrs, "strokeColor");
        if (color != null) {
            if (strokeWidth > 0) {
                cardBackground.setStroke((int) strokeWidth, color.getColor(0, 0));
            }
            color.recycle();
        }
    }
}
