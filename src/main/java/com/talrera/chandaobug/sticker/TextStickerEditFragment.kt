package com.talrera.chandaobug.sticker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.talrera.chandaobug.databinding.FragmentTextStickerEasyPhotosBinding

/**
 * Edits a text sticker: its text, colour and size. "完成" puts them on the sticker.
 */
class TextStickerEditFragment : DialogFragment() {

    var target: TextStickerView? = null

    private var color = Color.RED
    private var sizeSp = 20f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTextStickerEasyPhotosBinding.inflate(inflater, container, false)
        val sticker = target
        if (sticker != null) {
            binding.et.setText(sticker.text)
            color = sticker.currentTextColor
            sizeSp = sticker.textSize / sticker.resources.displayMetrics.scaledDensity
        }
        binding.tvSample.setTextColor(color)
        binding.tvSample.textSize = sizeSp
        val colors = mapOf(
            binding.ivBlack to Color.BLACK, binding.ivBlue to Color.BLUE, binding.ivCyan to Color.CYAN,
            binding.ivGray to Color.GRAY, binding.ivGreen to Color.GREEN, binding.ivOrange to Color.parseColor("#FF9800"),
            binding.ivPurple to Color.parseColor("#9C27B0"), binding.ivRed to Color.RED,
            binding.ivWhite to Color.WHITE, binding.ivYellow to Color.YELLOW
        )
        for ((view, value) in colors) {
            view.setOnClickListener {
                color = value
                binding.tvSample.setTextColor(value)
            }
        }
        binding.ivClear.setOnClickListener { binding.et.setText("") }
        binding.mSeekBar.max = 60
        binding.mSeekBar.progress = sizeSp.toInt()
        binding.mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                sizeSp = progress.coerceAtLeast(8).toFloat()
                binding.tvSample.textSize = sizeSp
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.tvDone.setOnClickListener {
            target?.let {
                it.text = binding.et.text
                it.setTextColor(color)
                it.textSize = sizeSp
            }
            dismissAllowingStateLoss()
        }
        return binding.root
    }
}
