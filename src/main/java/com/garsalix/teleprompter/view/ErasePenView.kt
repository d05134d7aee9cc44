/*
 * Lets the user paint translucent red strokes over a displayed image and keeps an undo/redo
 * history of the results as bitmaps. The image is shown through the ImageView, while strokes go
 * into a separate full-size buffer that onDraw paints on top. Each finished stroke pushes a
 * flattened image-plus-strokes copy onto undoStack. Undo and redo swap these copies in as the new
 * displayed image, each time with a fresh empty buffer. setSourceBitmap and
 * setManualCutoutCallback must both run before any touch, undo or redo, because the buffer and the
 * callback are lateinit.
 */
package com.garsalix.teleprompter.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.garsalix.teleprompter.util.ImageUtils
import com.garsalix.teleprompter.util.SensorsHelper
import com.solnero.sensors.bean.HdTaskResult

/**
 * 橡皮擦View
 */
class ErasePenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var lastX = 0f
    private var lastY = 0f
    private val path = Path()
    private lateinit var bufferBitmap: Bitmap
    private lateinit var bufferCanvas: Canvas //真正要保存的bitmap

    private var bitmapWidth = 0
    private var bitmapHeight = 0

    private var drawEnabled = true//是否允许绘制
    private lateinit var manualCutoutCallback: ManualCutoutCallback
    private var isDirty = false
    /**
     * The image currently shown under the strokes, used as the base whenever strokes are
     * flattened.
     */
    private lateinit var currentBitmap: Bitmap

    /**
     * Entry 0 is the image passed to setSourceBitmap and later entries are flattened snapshots;
     * undo never removes the last remaining entry.
     */
    private val undoStack = ArrayList<Bitmap>()
    private val redoStack = ArrayList<Bitmap>()

    /**
     * Becomes true after any undo or redo, when the displayed image may already hold strokes, so
     * getBitmap must flatten; it is false again after a reset or when undo reaches the base.
     */
    private var isCombinedMode = false

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND

        paint.strokeWidth = 25f * 1.5f
        // SRC replaces the covered pixels instead of blending, so redrawing the growing path over
        // itself keeps the alpha at 150 rather than darkening overlaps.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        paint.color = Color.argb(150, 255, 0, 0)
    }


    /**
     * 保存当前操作
     */
    private fun saveState() {
        // Both modes store ImageUtils.overlayBitmap of the displayed image and the strokes, so
        // undo and redo can show an entry as the base image.
        if (!isCombinedMode) {
            undoStack.add(ImageUtils.overlayBitmap(currentBitmap, bufferBitmap))
        } else {
            undoStack.add(ImageUtils.overlayBitmap(currentBitmap, bufferBitmap))
        }
        // A new stroke starts a new branch of history, so anything that could be redone is
        // dropped.
        redoStack.clear()
        manualCutoutCallback.setRedoEnabled(false)
    }

    private fun clearHistory() {
        undoStack.clear()
        redoStack.clear()
        manualCutoutCallback.setRedoEnabled(false)
        manualCutoutCallback.setUndoEnabled(false)
    }

    private fun enableUndo() {
        manualCutoutCallback.setUndoEnabled(true)
    }

    //更新view的bitmap
    private fun setBitmap(sourceBitmap: Bitmap) {
        // Replaces the stroke buffer with an empty one sized from bitmapWidth and bitmapHeight, so
        // setSourceBitmap must set those first; earlier strokes survive only inside sourceBitmap.
        bufferBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        currentBitmap = sourceBitmap
        bufferCanvas = Canvas(bufferBitmap);
        bufferCanvas.drawBitmap(bufferBitmap, 0f, 0f, null)
        this@ErasePenView.setImageBitmap(sourceBitmap)
        this@ErasePenView.invalidate()
    }

    /**
     * Frees the pixel memory of the stroke buffer if it has been created.
     */
    fun recycleBuffer() {
        if (this::bufferBitmap.isInitialized) {
            bufferBitmap.recycle()
        }
    }

    /**
     * 前进
     */
    fun redo() {
        isCombinedMode = true
        // Example: with one entry in redoStack, that entry moves onto undoStack, becomes the
        // displayed image and redo is disabled.
        val size = redoStack.size
        if (size > 0) {
            val bitmap = Bitmap.createBitmap(redoStack[size - 1])
            bitmap.copy(redoStack[size - 1].config, true)
            undoStack.add(bitmap)
            setBitmap(bitmap)
            redoStack.removeAt(size - 1)
            if (redoStack.size > 0) {
                manualCutoutCallback.setRedoEnabled(true)
            } else {
                manualCutoutCallback.setRedoEnabled(false)
            }
        }

        // Undo is offered only while more than the base entry remains; for example, a size of 2
        // means one step can be undone.
        if (undoStack.size > 1) {
            manualCutoutCallback.setUndoEnabled(true)
        } else {
            manualCutoutCallback.setUndoEnabled(false)
        }
    }

    /**
     * 后退
     */
    fun undo() {
        isCombinedMode = true
        val size = undoStack.size
        // Example: the base plus two strokes gives size 3, and undo then moves entry 2 to
        // redoStack, shows entry 1 and leaves size 2.
        if (size > 1) {
            val bitmap = Bitmap.createBitmap(undoStack[size - 1])
            bitmap.copy(undoStack[size - 1].config, true)
            val previousBitmap = Bitmap.createBitmap(undoStack[size - 2])
            previousBitmap.copy(undoStack[size - 2].config, true)
            redoStack.add(bitmap)
            setBitmap(previousBitmap)
            undoStack.removeAt(size - 1)
            if (undoStack.size > 1) {
                manualCutoutCallback.setUndoEnabled(true)
            } else {
                manualCutoutCallback.setUndoEnabled(false)
            }
            // Back at the base image, the display holds no strokes, so getBitmap returns the bare
            // stroke buffer again.
            if (undoStack.size <= 1) {
                isCombinedMode = false
            }
        }
        if (redoStack.size > 0) {
            manualCutoutCallback.setRedoEnabled(true)
        } else {
            manualCutoutCallback.setRedoEnabled(false)
        }
    }

    fun getBitmap(): Bitmap {
        // Outside combined mode, only the strokes drawn since the last image was set are returned;
        // in combined mode, those strokes are flattened onto the displayed image.
        return if (!isCombinedMode) {
            bufferBitmap
        } else {
            ImageUtils.overlayBitmap(currentBitmap, bufferBitmap)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (this::bufferBitmap.isInitialized) {
            // Drawn after super, so the strokes appear above the image.
            canvas!!.drawBitmap(bufferBitmap, 0f, 0f, null)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (drawEnabled) {
                    lastX = event.x
                    lastY = event.y
                    path.moveTo(event.x, event.y)
                    manualCutoutCallback.onDrawStart(event.x, event.y)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (drawEnabled) {
                    isDirty = true
                    // Uses the previous point as the control and the midpoint as the end, which
                    // smooths the line; the whole path since ACTION_DOWN is redrawn on each move.
                    path.quadTo(lastX, lastY, (event.x + lastX) / 2, (event.y + lastY) / 2)
                    bufferCanvas.drawPath(path, paint)
                    invalidate()
                    lastX = event.x
                    lastY = event.y
                    manualCutoutCallback.onDrawMove(event.x, event.y)

                    SensorsHelper.trackTaskNamed(
                        "消除笔-绘制",
                        "消除笔-绘制",
                        1.0f,
                        HdTaskResult.Success
                    )
                }
            }

            MotionEvent.ACTION_UP -> {
                if (drawEnabled) {
                    // Only strokes with at least one move are saved, so a plain tap leaves the
                    // history unchanged.
                    if (isDirty) {
                        enableUndo()
                        saveState()
                        isDirty = false
                    }
                    invalidate()
                    // Clearing the path keeps the next stroke from redrawing this one.
                    path.reset()
                    manualCutoutCallback.onDrawEnd()
                }
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }

    fun setManualCutoutCallback(callBack: ManualCutoutCallback) {
        this.manualCutoutCallback = callBack
    }

    interface ManualCutoutCallback {
        fun setUndoEnabled(canUndo: Boolean)

        fun setRedoEnabled(canRedo: Boolean)

        fun onDrawStart(x: Float, y: Float)

        fun onDrawMove(x: Float, y: Float)

        fun onDrawEnd()
    }

    fun setSourceBitmap(
        sourceBitmap: Bitmap,
        width: Int,
        height: Int,
        isReset: Boolean = false
    ) {
        if (isReset) {
            isCombinedMode = false
            clearHistory()
        }
        // Without isReset, the new source is stacked on the existing history and can be undone
        // back to earlier entries.
        undoStack.add(sourceBitmap)
        bitmapWidth = width
        bitmapHeight = height
        setBitmap(sourceBitmap)
    }

    fun setStrokeWidth(size: Int) {
        // Uses the same 1.5 factor as the default, so a size of 25 gives 37.5.
        paint.strokeWidth = size * 1.5f
    }

}
