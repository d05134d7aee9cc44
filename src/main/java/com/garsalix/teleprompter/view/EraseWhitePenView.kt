/*
 * Keeps a black RGB_565 bitmap of a given size and paints it over the view, and getBitmap hands
 * out that same bitmap. setSourceBitmap must run before getBitmap because the buffer is lateinit;
 * until then, onDraw skips drawing it.
 */
package com.garsalix.teleprompter.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

/**
 * 橡皮擦View
 */
class EraseWhitePenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * White strokes in SRC mode, 25 px wide by default with the same factor of 1 that
     * setStrokeWidth uses.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val path = Path()
    private lateinit var bufferBitmap: Bitmap
    private lateinit var bufferCanvas: Canvas // 真正要保存的bitmap

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND

        paint.strokeWidth = 25f * 1f
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        paint.color = Color.rgb(255, 255, 255)
    }

    fun getBitmap(): Bitmap {
        return bufferBitmap
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (this::bufferBitmap.isInitialized) {
            canvas!!.drawBitmap(bufferBitmap, 0f, 0f, null)
        }
    }

    fun setSourceBitmap(sourceBitmap: Bitmap, width: Int, height: Int) {
        // Each call replaces the buffer with a new black one; the pixels of sourceBitmap are not
        // copied into it.
        bufferBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        bufferCanvas = Canvas(bufferBitmap)
        bufferBitmap.eraseColor(Color.BLACK)
        bufferCanvas.drawBitmap(bufferBitmap, 0f, 0f, null)
        invalidate()
    }


    fun setStrokeWidth(size: Int) {
        paint.strokeWidth = size * 1f
    }

}
