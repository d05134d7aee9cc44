/*
 * Draws a circular progress indicator: a transparent filled circle, a full track ring, a gradient
 * arc that sweeps clockwise from the top in proportion to progress out of 100, and the
 * whole-number percentage as text in the middle. Progress is changed directly through
 * setProgress(Int), or by a ValueAnimator whose integer updates are written into progress and
 * followed by invalidate(), so each animation frame leads to a new onDraw. setFakeProgress eases
 * between two values, while setProgress(start, duration) runs linearly up to 100 and then reports
 * to the listener set with setProgressDoneListener. Paints are rebuilt on every draw, so the text
 * size always follows circleRadius.
 */
package com.solnero.imageeffectuisdk.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import kotlin.math.ceil

class ProgressLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :View(context,attrs, defStyleAttr){
    private var backgroundPaint: Paint = Paint()
    private var trackPaint: Paint = Paint()
    private var progressPaint: Paint = Paint()
    private var textPaint: Paint = Paint()
    /**
     * Read as a percentage: onDraw turns it into a sweep of progress / 100 * 360 degrees, so 25
     * gives 90 degrees; no range is enforced.
     */
    var progress:Float = 5f //默认进度5
        private set

    /**
     * The text size is half of this, so 50 px with the default.
     */
    private var circleRadius:Float = 100f //背景圆半径
    private val strokeWidth:Float = 25f
    private var centerX : Int = 0
    private var centerY : Int = 0
    /**
     * The stroke is centred on this radius, so the inner edge of the ring lies on circleRadius:
     * 100 + 25 / 2 = 112.5.
     */
    private var radius : Float = 0f


    private var textWidth : Float = 0.0f
    private var textHeight : Float = 0.0f
    /**
     * Only called when the animation from setProgress(startProgress, duration) ends, and always
     * with true.
     */
    private var doneListener :( (Boolean)-> Unit)? = null

    private lateinit var animator: ValueAnimator


    private  var gradientColors:IntArray = intArrayOf(
        Color.parseColor("#0383ff"),
        Color.parseColor("#01b2fd") )

    //初始化画笔
    private fun initPaints(){
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = Color.TRANSPARENT //背景为透明
        backgroundPaint.style = Paint.Style.FILL
        trackPaint.isAntiAlias = true
        trackPaint.color = Color.parseColor("#8d8581")
        trackPaint.style = Paint.Style.STROKE //环形风格
        trackPaint.strokeWidth = strokeWidth
        progressPaint.isAntiAlias = true
        progressPaint.color = Color.parseColor("#f14a4a")
        progressPaint.style = Paint.Style.STROKE //环形风格
        progressPaint.strokeWidth = strokeWidth   //环形宽度
        progressPaint.strokeCap = Paint.Cap.ROUND //原型轨迹开始圆滑
        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.color =Color.WHITE
        textPaint.textSize = circleRadius/2
        val fontMetrics = textPaint.fontMetrics
        // Full line height, rounded up; onDraw drops the baseline by a quarter of it to centre the
        // digits roughly.
        textHeight = ceil(fontMetrics.descent - fontMetrics.ascent)
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Recomputed on every frame, so a change in view size is picked up without extra hooks.
        centerX = width / 2
        centerY = height / 2
        radius = circleRadius + strokeWidth / 2
        initPaints()

        //画背景圆形
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), circleRadius, backgroundPaint);
        //画轨迹
        val trackRectF = RectF()
        trackRectF.left = centerX - radius
        trackRectF.top = centerY - radius
        // Works out to centerX + radius, so the arc's bounds are a square with a side of 2 *
        // radius.
        trackRectF.right = centerX - radius + 2 * radius
        trackRectF.bottom = centerY - radius + 2 * radius
        canvas.drawArc(trackRectF, 0f, 360f, false, trackPaint)
        //进度
        if (progress > 0) {
            val progressRectF = RectF()
            progressRectF.left = centerX - radius
            progressRectF.top = centerY - radius
            progressRectF.right = centerX - radius + 2 * radius
            progressRectF.bottom = centerY - radius + 2 * radius

            progressPaint.shader = LinearGradient((progressRectF.right - progressRectF.left) / 2, progressRectF.top,
                (progressRectF.right - progressRectF.left) / 2, progressRectF.bottom, gradientColors, null, Shader.TileMode.MIRROR)

            // -90 degrees starts the arc at twelve o'clock and a positive sweep runs clockwise, so
            // progress 50 fills the right half.
            canvas.drawArc(progressRectF, -90.toFloat(), progress / 100 * 360, false, progressPaint)
            // toInt truncates, so 42.9 shows as "42%".
            val text = "${progress.toInt()}%"
            textWidth = textPaint.measureText(text, 0, text.length)
            canvas.drawText(text, centerX - textWidth / 2, centerY + textHeight / 4, textPaint)
        }

    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    //setProgress 假进度 第一个点从a点到b点，时长
    fun setFakeProgress(startProgress:Float,endProgress:Float,duration:Long){
        // Both ends are truncated to Int, so 10.7 to 60.2 animates 10..60 in whole steps. The
        // field is replaced and the animation starts at once.
        animator = ValueAnimator.ofInt(startProgress.toInt(),endProgress.toInt())
        animator?.addUpdateListener {
            onFakeProgressUpdate(it)
        }
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }
    //setProgress
    private fun onFakeProgressUpdate( animator: ValueAnimator) {
        // The value is an Int because the animator was built with ofInt.
        progress =  (animator.animatedValue as Int).toFloat()
        invalidate()

    }
    //setProgress 实际进度
    fun setProgress(progress:Int){
        this.progress = progress.toFloat()
        invalidate()
    }

    fun setProgressDoneListener(listener: (Boolean)->Unit){
        this.doneListener = listener
    }

    //setProgress 到达某个值，剩余的什么 动画
    fun setProgress(startProgress:Float,duration:Long){
        // Cancels only the animator held in the field, which only setFakeProgress assigns; the
        // animator created below is local.
        if (this::animator.isInitialized) this.animator.cancel()
        val animator = ValueAnimator.ofInt(startProgress.toInt(),100)
        animator.addUpdateListener {
            onProgressUpdate(it)
        }
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.start()
        // Android calls onAnimationEnd after a cancel as well as on normal completion, so the done
        // listener fires in both cases.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) {
            }
            override fun onAnimationEnd(animation: Animator?) {
                doneListener?.invoke(true)
            }
            override fun onAnimationRepeat(animation: Animator?) {
            }
            override fun onAnimationStart(animation: Animator?) {
            }

        })
    }
    //onProgressUpdate
    private fun onProgressUpdate( animator: ValueAnimator) {
        progress =  (animator.animatedValue as Int).toFloat()
        invalidate()

    }

}
