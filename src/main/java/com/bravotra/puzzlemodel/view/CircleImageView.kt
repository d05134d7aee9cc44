/*
 * Draws its image clipped to a rounded rectangle whose corner radius is set through setRound. On
 * API 21 and above the view's outline provider clips the view. Below 21, draw clips the canvas
 * with a path instead. setRound builds both the outline provider and the path from the current
 * size, and onSizeChanged calls it again so the clip follows resizes.
 */
package com.bravotra.puzzlemodel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.bravotra.puzzlemodel.R
import kotlin.jvm.JvmOverloads

class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var radius: Int = 0

    private var roundOutlineProvider: ViewOutlineProvider? = null
    private var clipPath: Path? = null
    private var clipRect: RectF? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView)
        ta.recycle()
    }

    override fun draw(canvas: Canvas?) {
        // Only pre-21 devices with a positive radius clip here, because newer devices already clip
        // through the outline.
        val needRoundCorner = Build.VERSION.SDK_INT < 21 && radius > 0
        if (needRoundCorner) {
            // The save here is paired with the restore below under the same condition, so the clip
            // does not leak into later drawing on this canvas.
            canvas?.save()
            //为啥分开不直接调使用要先拿来用，是因为要避免编译器判断错误二次使用clippath报错，因为clippath是可空类型
            val clipPath = clipPath
            if (clipPath != null && canvas != null) {
                canvas.clipPath(clipPath)
            }
        }

        super.draw(canvas)

        if (needRoundCorner) {
            canvas?.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A radius of 0 skips the rebuild. Any other radius rebuilds the path with the new width
        // and height.
        if (radius != 0) setRound(radius)
    }

    /**
     * 设置圆角矩形
     */
    fun setRound(radius: Int) {
        // This compares before assigning, so it records whether the radius actually differs from
        // the previous call.
        val needchange = radius != this.radius
        this.radius = radius

        // The path and rectangle are created on first use and reused after that.
        if (clipPath == null) clipPath = Path()
        if (clipRect == null) clipRect = RectF()

        if (this.radius != 0) {
            if (Build.VERSION.SDK_INT >= 21) {
                if (roundOutlineProvider == null) {
                    // Created once. It reads the radius and size each time the outline is queried,
                    // so later radius changes still apply.
                    roundOutlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View?, outline: Outline?) {
                            val w = width
                            val h = height
                            outline?.setRoundRect(0, 0, w, h, this@CircleImageView.radius.toFloat())
                        }
                    }
                }

                outlineProvider = roundOutlineProvider
                clipToOutline = true
            }

            // The clip path uses the current size; onSizeChanged rebuilds it after layout or a
            // resize.
            val w = width.toFloat()
            val h = height.toFloat()

            clipRect?.set(0f, 0f, w, h)
            clipPath?.reset()

            if (clipRect != null && clipPath != null) {
                // For example, a 200x100 view with radius 20 gets a path over 0,0 to 200,100 with
                // 20px rounded corners.
                clipPath!!.addRoundRect(clipRect!!, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
            }

        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                // With radius 0, outline clipping is turned off. draw also skips the path, because
                // its check needs radius > 0.
                clipToOutline = false
            }
        }

        // The outline is re-queried only when the radius value changed.
        if (needchange) {
            if (Build.VERSION.SDK_INT >= 21) {
                invalidateOutline()
            }
        }
    }
}
