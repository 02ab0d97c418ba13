package com.rennelio.all.ui.custom.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.SeekBar
import app.viewer.SeekBarCallback
import app.viewer.SeekBarListener

/** The viewers' side scroll bar: a vertical seek bar over the pages, top is the first page. */
class DocumentRollBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val seekBar = SeekBar(context)

    init {
        seekBar.rotation = 90f
        addView(seekBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        seekBar.layoutParams = LayoutParams(h, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
    }

    /** Hands the bar's moves to [callback]'s screen through [SeekBarListener]. */
    fun setSeekbarProgressListener(callback: SeekBarCallback?) {
        seekBar.setOnSeekBarChangeListener(callback?.let { SeekBarListener(it) })
    }

    fun setSeekbarMax(max: Int) {
        seekBar.max = maxOf(0, max)
    }

    fun getSeekbarMax(): Int = seekBar.max

    fun setProgress(progress: Int) {
        seekBar.progress = progress.coerceIn(0, seekBar.max)
    }
}
