package com.talrera.view.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layouts' card container (rounded corners and elevation of the androidx CardView).
 */
public class CardView extends androidx.cardview.widget.CardView {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
