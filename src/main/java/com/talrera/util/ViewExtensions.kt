package com.talrera.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * VISIBLE when [show] is true, GONE when false.
 */
fun View.visibility(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * VISIBLE when [show] is true, GONE when false; a null view is left alone.
 */
@JvmName("visibilityOf")
fun visibility(view: View?, show: Boolean) {
    view?.visibility(show)
}

/**
 * Shows [text] followed by [clickText]; tapping [clickText] opens [url] through APPUtils.dealUrl
 * (e.g. "app://myBoxes").
 */
fun TextView.setCanClickText(text: String?, clickText: String, url: String) {
    val builder = SpannableStringBuilder(text ?: "")
    val start = builder.length
    builder.append(clickText)
    builder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            APPUtils.dealUrl(widget.context, url)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#FF6A3D")
            ds.isUnderlineText = false
        }
    }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = builder
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}
