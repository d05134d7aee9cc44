/*
 * Displays a bitmap that can be dragged with one finger and pinch-zoomed. offsetX and offsetY
 * place the unscaled bitmap's top-left corner, and the canvas is scaled about the bitmap's centre.
 * initLayout fits and centres the image once the view has a non-zero size. It runs from
 * setImageBimap, or on the first onDraw if the size was still zero then. The gesture listeners
 * change scale and offsets freely, and clampOffsets pulls them back into range at each draw.
 */
package com.bravotra.puzzlemodel.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.max
import kotlin.math.min

class DragScaleView : View {

    constructor(context: Context?) : super(context) {
        initDetectors(this.context)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initDetectors(this.context)
    }
    /**
     * Each constructor creates the gesture detectors that onTouchEvent relies on.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initDetectors(context)
    }

    private var scaleDetector : ScaleGestureDetector? = null
    private var gestureDetector : GestureDetector? = null
    /**
     * This becomes true only after initLayout sees a positive view size.
     */
    private var initialized : Boolean = false
    private var imageWidth = 0
    private var bitmap: Bitmap? = null
    private var imageHeight = 0
    private var offsetX = 0f
    private var offsetY = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    private var fitScaleY = 0f
    private var fitScaleX = 0f
    private var scale = 1.0f

    private val paint = Paint()

    private val emptyMarker = -1

    private fun initLayout() {
        viewWidth = width
        viewHeight = height
        if (viewWidth > 0 && viewHeight > 0) {
            initialized = true
            // For example, a 1000x800 view and a 2000x1000 image give fitScaleX 0.5 and fitScaleY
            // 0.8, so scale is 0.5. offsetX is 500-1000 = -500 and offsetY is 400-500 = -100,
            // which puts the bitmap centre on the view centre.
            fitScaleX = viewWidth * 1.0f / imageWidth
            fitScaleY = viewHeight * 1.0f / imageHeight
            scale = min(fitScaleX, fitScaleY)

            offsetX = (viewWidth / 2 - imageWidth / 2).toFloat()
            offsetY = (viewHeight / 2 - imageHeight / 2).toFloat()
        }
    }

    private fun clampOffsets() {
        // The scaled left edge is offsetX-(scale-1)*imageWidth/2. When the image is wider than the
        // view, the clamp keeps it covering the view with no gaps. Otherwise it keeps the image
        // fully inside the view. At exactly the fit scale, both bounds coincide. In the example
        // above, both equal -500, which pins the image centred.
        if (scale > fitScaleX) {
            offsetX = min(offsetX, (scale - 1) * (imageWidth / 2).toFloat())
            offsetX = max(offsetX, (viewWidth - imageWidth - (scale - 1) * (imageWidth / 2).toFloat()))
        } else {
            offsetX = max(offsetX, (scale - 1) * (imageWidth / 2).toFloat())
            offsetX = min(offsetX, (viewWidth - imageWidth - (scale - 1) * (imageWidth / 2).toFloat()))
        }
        if (scale > fitScaleY) {
            offsetY = min(offsetY, (scale - 1) * (imageHeight / 2).toFloat())
            offsetY = max(offsetY, (viewHeight - imageHeight - (scale - 1) * (imageHeight / 2).toFloat()))
        } else {
            offsetY = max(offsetY, (scale - 1) * (imageHeight / 2).toFloat())
            offsetY = min(offsetY, (viewHeight - imageHeight - (scale - 1) * (imageHeight / 2).toFloat()))
        }
    }

    private fun initDetectors(context: Context) {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        gestureDetector = GestureDetector(context, GestureListener())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if(bitmap == null){
            return
        }

        // This covers a bitmap that was set while the view still had zero size.
        if(!initialized){
            initLayout()
        }

        canvas.save()
        // Clamping here, not in the listeners, also corrects offsets after a scale change.
        clampOffsets()


        // The pivot is the bitmap centre in unscaled coordinates. Half the width and height use
        // integer division.
        canvas.scale(scale, scale, offsetX + imageWidth / 2, offsetY + imageHeight / 2)
        canvas.drawBitmap(this.bitmap!!, this.offsetX, this.offsetY, paint)
        canvas.restore()
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event, so pinch and drag can run together.
        scaleDetector!!.onTouchEvent(event)
        gestureDetector!!.onTouchEvent(event)
        return true
    }

    fun setImageBimap(bitmap: Bitmap){
        this.bitmap = bitmap
        imageWidth = bitmap.width
        imageHeight = bitmap.height
        initLayout()
        invalidate()
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale *= detector.scaleFactor
            // The scale stays within 0.3 to 3.0. For example, 2.8 × 1.2 = 3.36 becomes 3.0.
            scale = max(0.3f, min(scale, 3.0f))
            invalidate()
            return true
        }
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // The scroll distance is the previous position minus the current one, so subtracting
            // it moves the image with the finger.
            offsetX -= distanceX
            offsetY -= distanceY
            invalidate()
            return true
        }
    }
}
