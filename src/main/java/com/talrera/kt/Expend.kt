/*
 * Adds a TextView extension that paints the text with a horizontal linear gradient as wide as the
 * view, applied through post so the width is known.
 */
package com.talrera.kt

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

private fun applyLinearGradient(v: TextView, color: IntArray) {
    v.getPaint().shader = LinearGradient(0f, 0f, v.getWidth()
            .toFloat(), 0f, color, null, Shader.TileMode.CLAMP)
    v.invalidate()
}

/**
 * 设置文字的渐变色
 *
 * @param color 一组颜色值
 */
fun TextView.setLinearGradientText(vararg color: Int) {
    post(Runnable { applyLinearGradient(this, color) })
}
