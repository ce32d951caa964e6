package com.talrera.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Text styling helpers for Kotlin screens.
 */
object FormatKotlinUtils {

    /**
     * Shows [str] in [textView] with every occurrence of each keyword drawn in [colorStr] at
     * [textSize] sp, bold when [isBold]. The rest of the text keeps the view's own style.
     */
    @JvmStatic
    fun formatTextViewStyle(
        textView: TextView?,
        str: String?,
        colorStr: String,
        textSize: Float,
        isBold: Boolean = false,
        vararg keywords: String?
    ) {
        textView ?: return
        val content = str ?: ""
        val spannable = SpannableString(content)
        val color = try {
            Color.parseColor(colorStr)
        } catch (e: IllegalArgumentException) {
            textView.currentTextColor
        }
        for (keyword in keywords) {
            if (keyword == null || TextUtils.isEmpty(keyword)) continue
            var start = content.indexOf(keyword)
            while (start >= 0) {
                val end = start + keyword.length
                spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(AbsoluteSizeSpan(textSize.toInt(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (isBold) {
                    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                start = content.indexOf(keyword, end)
            }
        }
        textView.text = spannable
    }

    /**
     * The same with the keywords given as one array ([text]).
     */
    @JvmStatic
    @JvmName("formatTextViewStyleArray")
    fun formatTextViewStyle(
        textView: TextView?,
        str: String?,
        colorStr: String,
        textSize: Float,
        isBold: Boolean = false,
        text: Array<String>
    ) {
        formatTextViewStyle(textView, str, colorStr, textSize, isBold, *text)
    }
}
