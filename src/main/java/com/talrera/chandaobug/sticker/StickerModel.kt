package com.talrera.chandaobug.sticker

import android.app.Activity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

/**
 * The text stickers put on a screenshot. [currTextSticker] stands for the sticker touched last.
 */
class StickerModel {

    /**
     * The current sticker; its state changes are passed to the sticker view when there is one.
     */
    class CurrentSticker {
        internal var view: TextStickerView? = null

        var using: Boolean
            get() = view?.using ?: false
            set(value) {
                view?.using = value
            }

        fun invalidate() {
            view?.invalidate()
        }
    }

    val currTextSticker = CurrentSticker()

    private val stickers = ArrayList<TextStickerView>()
    private var fragmentManager: FragmentManager? = null

    /**
     * Adds a sticker showing [text] in the middle of [root]; a double tap on it opens the editor.
     */
    fun addTextSticker(activity: Activity, fragmentManager: FragmentManager, text: String, root: ConstraintLayout) {
        this.fragmentManager = fragmentManager
        val sticker = TextStickerView(activity, { select(it) }) { edit(it) }
        sticker.text = text
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        root.addView(sticker, params)
        currTextSticker.view?.using = false
        currTextSticker.view = sticker
        sticker.using = true
        stickers.add(sticker)
    }

    private fun select(sticker: TextStickerView) {
        currTextSticker.view?.takeIf { it !== sticker }?.using = false
        currTextSticker.view = sticker
    }

    private fun edit(sticker: TextStickerView) {
        select(sticker)
        val manager = fragmentManager ?: return
        if (manager.isStateSaved) return
        val fragment = TextStickerEditFragment()
        fragment.target = sticker
        fragment.show(manager, "text_sticker")
    }

    /**
     * Forgets every sticker (when the screen closes).
     */
    fun release() {
        stickers.clear()
        currTextSticker.view = null
        fragmentManager = null
    }
}
