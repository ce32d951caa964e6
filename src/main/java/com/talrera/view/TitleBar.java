package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older pages' title bar. It has the same title, back button and actions as
 * {@link NewTitleBar}, whose {@code ImageAction} callers reach as {@code TitleBar.ImageAction}.
 */
public class TitleBar extends NewTitleBar {

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
