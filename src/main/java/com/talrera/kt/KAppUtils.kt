package com.talrera.kt

import android.widget.TextView

object KAppUtils {
    /**
     * 设置TextView渐变色
     *
     * @param tv
     * @param colors
     */
    fun setTextViewColors(tv: TextView, vararg colors: Int) {
        // Spreads the varargs into the extension, which applies the gradient after layout.
        tv.setLinearGradientText(*colors)
    }
}
