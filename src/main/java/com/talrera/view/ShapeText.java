package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view used for the dialogs' buttons; its shape is the background the layout gives it.
 */
public class ShapeText extends AppCompatTextView {

    public ShapeText(Context context) {
        super(context);
    }

    public ShapeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
