package com.talrera.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Price text: in the text given to {@link #setCustomizeText} every yuan sign (\u00a5 or \uffe5) is drawn
 * smaller than the digits, and in the colour set by {@link #set$SizeColor} if one is set.
 */
public class RMBTextView extends AppCompatTextView {

    private static final float SIGN_SCALE = 0.7f;

    private String customizeText;
    private Integer signColor;

    public RMBTextView(Context context) {
        super(context);
    }

    public RMBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RMBTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getCustomizeText() {
        return customizeText;
    }

    public void setCustomizeText(String text) {
        customizeText = text;
        if (text == null) {
            setText(null);
            return;
        }
        SpannableString span = new SpannableString(text);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The half-width and the full-width yuan sign are both treated as the sign.
            if (c != '\u00a5' && c != '\uffe5') {
                continue;
            }
            span.setSpan(new RelativeSizeSpan(SIGN_SCALE), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (signColor != null) {
                span.setSpan(new ForegroundColorSpan(signColor), i, i + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(span);
    }

    /**
     * Colour of the "¥" sign; the text set before is drawn again with it.
     */
    public void set$SizeColor(int color) {
        signColor = color;
        if (customizeText != null) {
            setCustomizeText(customizeText);
        }
    }
}
