package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain block (background, divider) of the layouts; its shape is the background the layout
 * gives it.
 */
public class ShapeView extends View {

    public ShapeView(Context context) {
        super(context);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
