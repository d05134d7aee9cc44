package com.solnero.imageeffectuisdk.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring filled to the progress (0 to 100) with the percentage in its middle. */
class CustomCircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var progress: Int = 0
        @JvmName("progress") set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    fun setProgress(value: Int) {
        progress = value
    }

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f; color = Color.DKGRAY }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f; color = Color.rgb(0x3D, 0x7B, 0xFF) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 36f; textAlign = Paint.Align.CENTER }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        oval.set(8f, 8f, width - 8f, height - 8f)
        canvas.drawOval(oval, ringPaint)
        canvas.drawArc(oval, -90f, progress * 3.6f, false, arcPaint)
        canvas.drawText("$progress%", width / 2f, height / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
