package com.rennelio.all.ui.custom.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An icon button whose art is a plain placeholder: its word (the content description) is drawn
 * across the image, white with a dark outline so it reads on the placeholder and on the bar.
 */
class WordImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.scaledDensity
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private val outlinePaint = Paint(fillPaint).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 2.5f * density
        strokeJoin = Paint.Join.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription?.toString().orEmpty()
        if (word.isEmpty()) return
        // the largest size from 11sp down to 7sp at which the word fits the button's width
        var size = 11f * density
        fillPaint.textSize = size
        while (size > 7f * density && fillPaint.measureText(word) > width - 2f * density) {
            size -= 0.5f * density
            fillPaint.textSize = size
        }
        outlinePaint.textSize = size
        val x = width / 2f
        val y = height / 2f - (fillPaint.descent() + fillPaint.ascent()) / 2f
        canvas.drawText(word, x, y, outlinePaint)
        canvas.drawText(word, x, y, fillPaint)
    }
}
