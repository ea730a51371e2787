/*
 * Draws five circles across the view, coloured up to the current rating and grey after it, and
 * sets the rating from the point where a tap is released.
 */
package com.elvalio.revechatsdk.ui.emojiratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Five faces from AWFUL to GREAT; a tap picks the face under the finger, and every face up to it is
 * drawn in colour.
 */
class EmojiRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val colors = intArrayOf(Color.parseColor("#E53935"), Color.parseColor("#FB8C00"),
        Color.parseColor("#FDD835"), Color.parseColor("#7CB342"), Color.parseColor("#43A047"))

    var rateStatus: RateStatus = RateStatus.EMPTY
        set(value) {
            field = value
            invalidate()
        }

    var onRateChangeListener: ((RateStatus) -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            // With a width of 500 each cell is 100, so a release at x 250 gives index 2; coerceIn
            // keeps releases past either edge on face 0 or 4.
            val index = (event.x / (width / 5f)).toInt().coerceIn(0, 4)
            // index + 1 skips the first constant, so onDraw's ordinal test colours the tapped face
            // and every face before it.
            rateStatus = RateStatus.values()[index + 1]
            onRateChangeListener?.invoke(rateStatus)
            performClick()
        }
        // Consuming every event, including the down event, is what makes the view receive the up
        // event.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width / 5f
        val radius = minOf(cell, height.toFloat()) * 0.4f
        for (i in 0 until 5) {
            paint.color = if (i < rateStatus.ordinal) colors[i] else Color.LTGRAY
            canvas.drawCircle(cell * i + cell / 2, height / 2f, radius, paint)
        }
    }
}
