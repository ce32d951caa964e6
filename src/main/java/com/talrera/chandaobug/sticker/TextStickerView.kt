package com.talrera.chandaobug.sticker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text laid over the screenshot: a touch makes it the current one, it can be dragged, and a
 * double tap asks for editing. While [using] it is framed by a dashed line, which is left out of
 * the saved picture.
 */
@SuppressLint("ViewConstructor")
class TextStickerView(context: Context, private val onSelect: (TextStickerView) -> Unit, private val onEdit: (TextStickerView) -> Unit) : AppCompatTextView(context) {

    var using: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f
        pathEffect = DashPathEffect(floatArrayOf(12f, 8f), 0f)
    }

    private var downX = 0f
    private var downY = 0f

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onEdit(this@TextStickerView)
            return true
        }
    })

    init {
        setTextColor(Color.RED)
        textSize = 20f
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestures.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                using = true
                onSelect(this)
                downX = event.rawX - translationX
                downY = event.rawY - translationY
            }
            MotionEvent.ACTION_MOVE -> {
                translationX = event.rawX - downX
                translationY = event.rawY - downY
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (using) {
            canvas.drawRect(1.5f, 1.5f, width - 1.5f, height - 1.5f, framePaint)
        }
    }
}
