package com.talrera.view.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

/**
 * Draws its text in its own size and colour, centred vertically on the line of the surrounding
 * text. With a background colour the text sits on a rounded tag of that colour.
 */
public class CustomVerticalCenterSpan extends ReplacementSpan {

    private final int fontSizePx;
    private final String textColor;
    private final String bgColor;

    /**
     * @param fontSizePx text size in px
     * @param textColor  colour as "#RRGGBB" / "#AARRGGBB"; empty keeps the surrounding colour
     */
    public CustomVerticalCenterSpan(int fontSizePx, String textColor) {
        this(fontSizePx, textColor, null);
    }

    /**
     * @param bgColor colour of the tag behind the text; empty draws no tag
     */
    public CustomVerticalCenterSpan(int fontSizePx, String textColor, String bgColor) {
        this.fontSizePx = fontSizePx;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    private TextPaint spanPaint(Paint paint) {
        TextPaint p = new TextPaint(paint);
        p.setTextSize(fontSizePx);
        Integer color = parse(textColor);
        if (color != null) {
            p.setColor(color);
        }
        return p;
    }

    private static Integer parse(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private int padding() {
        return parse(bgColor) == null ? 0 : fontSizePx / 3;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence part = text.subSequence(start, end);
        return (int) Math.ceil(spanPaint(paint).measureText(part.toString())) + 2 * padding();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        String part = text.subSequence(start, end).toString();
        TextPaint p = spanPaint(paint);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        int pad = padding();
        float width = p.measureText(part) + 2 * pad;
        // Centre of the line the span sits on.
        float lineCenter = y + (paint.getFontMetricsInt().descent + paint.getFontMetricsInt().ascent) / 2f;
        Integer bg = parse(bgColor);
        if (bg != null) {
            Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bgPaint.setColor(bg);
            float half = (fm.descent - fm.ascent) / 2f + pad / 2f;
            RectF rect = new RectF(x, lineCenter - half, x + width, lineCenter + half);
            canvas.drawRoundRect(rect, half / 2, half / 2, bgPaint);
        }
        float baseline = lineCenter - (fm.descent + fm.ascent) / 2f;
        canvas.drawText(part, x + pad, baseline, p);
    }
}
