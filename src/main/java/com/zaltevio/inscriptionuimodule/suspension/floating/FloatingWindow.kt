/*
 * Shows a draggable floating button in one WindowManager window and a close icon in a second
 * window, adding both in addFloatingViews and removing both in removeFloatingViews. One touch
 * listener on the button's container drives the behaviour: moves place the container under the
 * finger, and entering the close area bounces it onto the icon's centre with a short vibration. On
 * release it either fades out and posts HIDE_FLOATING on the "FloatingCode" LiveEventBus channel,
 * or snaps to a side and may post SHOW_FLOATING. Layout params, the close area and the icon centre
 * are shared state, so addFloatingViews must run before any touch.
 */
package com.zaltevio.inscriptionuimodule.suspension.floating

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.RectF
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.suspension.LiveDataBusEntity
import com.zaltevio.inscriptionuimodule.utils.DimensionUtils
import kotlin.math.abs

/**
 * Gets createLayoutParams, navigationBarHeight, statusBarHeight, context and windowManager from
 * the base class, and moves both windows only by changing the x and y of their
 * WindowManager.LayoutParams and calling updateViewLayout.
 */
class FloatingWindow(context: Context, windowManager: WindowManager) : FloatBaseWindow(context, windowManager) {

    /**
     * 悬浮按钮View
     */
    private val floatingButtonView: FloatingButtonView = FloatingButtonView(context)

    /**
     * FloatingButtonView 父容器
     */
    val containerLayout: FrameLayout = FrameLayout(context)

    /**
     * FloatingButtonView 父容器 LayoutParams
     */
    private lateinit var floatTextViewParentLayoutParams: WindowManager.LayoutParams

    /**
     * 关闭图标
     */
    private val closeImageView: ImageView = ImageView(context)

    /**
     * 关闭区域
     */
    private val closeArea = RectF()

    /**
     * 关闭图标LayoutParams
     */
    private lateinit var floatCloseImageViewLayoutParams: WindowManager.LayoutParams

    /**
     * 关闭图标宽
     */
    private val closeWidth = DimensionUtils.dpToPxInt(120f)

    /**
     * 关闭图标高
     */
    private val closeHeight = DimensionUtils.dpToPxInt(120f)

    /**
     * 长按
     */
    private var longPressed = false

    /**
     * 震动
     */
    private var vibrator: Vibrator? = null

    /**
     * 关闭图标中心点 X Y
     */
    private var centerX: Int = 0
    /**
     * These stay 0 until createCloseLayoutParams runs, and each touch event derives the
     * container's parking point from them.
     */
    private var centerY: Int = 0

    /**
     * 弹性动画
     */
    private var moveAnimator: ValueAnimator? = null
    /**
     * Posted on ACTION_DOWN after the system long-press timeout and removed on ACTION_UP, so it
     * can only run if the finger is held that long.
     */
    private val longPressRunnable: LongPressRunnable = LongPressRunnable()
    private var touchState = 0

    /**
     * The listener returns false for every path except a release that moved more than 6 px on both
     * axes.
     */
    private val touchListener = object : View.OnTouchListener {
        // Finger position at ACTION_DOWN, used on ACTION_UP to tell a tap from a drag.
        private var downRawX = 0f
        private var downRawY = 0f

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            touchState = 0
            // Every event restores full opacity and scale, so a container faded by the close
            // animation looks normal again once touched.
            containerLayout.alpha = 1f
            floatingButtonView.scaleX = 1f
            floatingButtonView.scaleY = 1f
            if (longPressed) {
                floatingButtonView.setStats(FloatingButtonView.Stats.TIME)
            } else {
                floatingButtonView.setStats(FloatingButtonView.Stats.DEFAULT)
            }
            /**
             * 关闭图标中间点
             */
            val point = Point(
                (centerX - containerLayout.width / 2),
                (centerY - containerLayout.height / 2)
            )
            // The parking point is the top-left x/y that centres the container on the close icon.
            // For example, a centre of (540, 400) and a 150 x 150 container give (465, 325).
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    event.rawX
                    event.rawY
                    downRawX = event.rawX
                    downRawY = event.rawY
                    // Posting on closeImageView only borrows that view's handler; the delay is the
                    // platform long-press timeout in milliseconds.
                    closeImageView.postDelayed(
                        longPressRunnable,
                        ViewConfiguration.getLongPressTimeout().toLong()
                    )
                }
                /**
                 * 松开时贴边；若 x、y 位移均大于 6 则消费事件，否则发送 SHOW_FLOATING。
                 * */
                MotionEvent.ACTION_UP -> {
                    // rawX is a var because the snap branch below overwrites it with the chosen
                    // edge value.
                    var rawX = event.rawX
                    val rawY = event.rawY
                    /**
                     * 悬浮按钮当前区域
                     */
                    val showCloseLayoutParams = RectF(
                        floatTextViewParentLayoutParams.x.toFloat(),
                        floatTextViewParentLayoutParams.y.toFloat(),
                        (floatTextViewParentLayoutParams.x + floatingButtonView.width).toFloat(),
                        (floatTextViewParentLayoutParams.y + floatingButtonView.height).toFloat()
                    )

                    // 拖入关闭区域时隐藏悬浮窗，否则贴边
                    if (closeImageView.visibility == View.VISIBLE && (closeArea.contains(showCloseLayoutParams) || closeArea.contains(
                            event.rawX,
                            event.rawY
                        ))
                    ) {
                        // Runs only when the close icon is visible and the release is over the
                        // close area, either by the button's whole rectangle or by the touch
                        // point.
                        ValueAnimator.ofFloat(1f, 0f).run {
                            /**
                             * 更新透明度
                             */

                            this.addUpdateListener {
                                val alpha = it.animatedValue as Float
                                closeImageView.alpha = alpha
                                // The container gets 1.5 times the icon's value, so it fades
                                // later: at 0.5 the icon is 0.5 and the container 0.75.
                                containerLayout.alpha = alpha * 1.5f
                            }

                            this?.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator?) {
                                }

                                override fun onAnimationEnd(animation: Animator?) {
                                    closeImageView.alpha = 1f
                                    containerLayout.alpha = 1f
                                    // Alphas are reset to 1 before hiding both views, so whoever
                                    // shows them again starts fully opaque.
                                    closeImageView.visibility = View.GONE
                                    containerLayout.visibility = View.GONE
                                    /**
                                     * 发送关闭消息
                                     */
                                    LiveEventBus.get<Any>("FloatingCode").post(LiveDataBusEntity.HIDE_FLOATING)
                                    // Moves the container back to the starting position given by
                                    // createHiddenLayoutParams, so the next show starts there
                                    // instead of over the close icon.
                                    floatTextViewParentLayoutParams = createHiddenLayoutParams()
                                    windowManager.updateViewLayout(containerLayout, floatTextViewParentLayoutParams)
                                }

                                override fun onAnimationCancel(animation: Animator?) {
                                }

                                override fun onAnimationRepeat(animation: Animator?) {
                                }

                            })
                            // Duration is in milliseconds: a 300 ms linear fade from 1 to 0.
                            duration = 300

                            /**
                             * 设置插值器
                             */

                            interpolator = LinearInterpolator()
                            start()
                        }
                    } else {
                        // Snaps horizontally and leaves y where the finger left it. With
                        // navigationBarHeight 1080, a release at rawX 400 gives x 0, and one at
                        // rawX 700 gives x 1080.
                        rawX = if (rawX < (navigationBarHeight / 2)) 0f else navigationBarHeight.toFloat()
                        floatTextViewParentLayoutParams.x = rawX.toInt()
                        closeImageView.visibility = View.GONE
                        windowManager.updateViewLayout(containerLayout, floatTextViewParentLayoutParams)
                    }

                    // Cancels the pending long-press task, whichever branch ran above.
                    closeImageView.removeCallbacks(longPressRunnable)

                    /**
                     * 如果 x y 位移都大于 6 则消费事件，否则发送 SHOW_FLOATING
                     */
                    if (abs(event.rawX - downRawX) > 6 && abs(rawY - downRawY) > 6) {
                        // event.rawX is read again here because rawX now holds the snapped edge
                        // value. Both axes must exceed 6 px, so a drag of dx 50 and dy 3 still
                        // falls through and posts SHOW_FLOATING.
                        return true
                    }
                    // This is reached after either branch above, including when the fade-out has
                    // just been started.
                    LiveEventBus.get<Any>("FloatingCode").post(LiveDataBusEntity.SHOW_FLOATING)
                }
                MotionEvent.ACTION_MOVE -> {
                    // While the bounce animation runs, moves are ignored so the finger position
                    // cannot overwrite the animated x and y.
                    if (moveAnimator != null && moveAnimator!!.isRunning) {
                        return false
                    }
                    // Once parked on the close icon, the container stays put while the finger
                    // remains inside the close area.
                    if (floatTextViewParentLayoutParams.x == point.x && floatTextViewParentLayoutParams.y == point.y) {
                        if (closeArea.contains(event.rawX, event.rawY)) {
                            return false
                        }
                    }
                    // Centres the container under the finger; the same rawX/rawY screen
                    // coordinates are compared against closeArea below.
                    floatTextViewParentLayoutParams.x =
                        (event.rawX.toInt() - containerLayout.width / 2)
                    floatTextViewParentLayoutParams.y =
                        (event.rawY.toInt() - containerLayout.height / 2)
                    // 如果当前移动到关闭图标区域 自动过渡到中心点位置
                    if (closeImageView.visibility == View.VISIBLE && closeArea.contains(
                            event.rawX,
                            event.rawY
                        )
                    ) {

                        /**
                         * 开始动画Y X
                         */
                        val startPoint = Point(
                            floatTextViewParentLayoutParams.x,
                            floatTextViewParentLayoutParams.y
                        )
                        // Animates from the finger-centred position to the parking point. Because
                        // of the check above, this happens once each time the container enters the
                        // area, not on every move.
                        moveAnimator = ValueAnimator.ofObject(PointEvaluator(), startPoint, point)
                        /**
                         * 更新value
                         */
                        moveAnimator?.addUpdateListener { animator ->
                            if (containerLayout.visibility == View.GONE) {
                                // Stops repositioning if the fade-out has already hidden the
                                // container.
                                return@addUpdateListener
                            }
                            val animatedPoint = animator.animatedValue as Point
                            floatTextViewParentLayoutParams.x = animatedPoint.x
                            floatTextViewParentLayoutParams.y = animatedPoint.y
                            Log.e("valueAnimator", "x:" + animatedPoint.x + "y:" + animatedPoint.y)
                            windowManager.updateViewLayout(containerLayout, floatTextViewParentLayoutParams)
                        }

                        /**
                         * 设置监听器
                         */
                        moveAnimator?.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                if (containerLayout.visibility == View.GONE) {
                                    return
                                }
                                // Sets the exact target at the end, since PointEvaluator truncates
                                // to Int and the last frame may not land on it.
                                floatTextViewParentLayoutParams.x = point.x
                                floatTextViewParentLayoutParams.y = point.y
                                Log.e(
                                    "valueAnimator",
                                    "x:" + floatTextViewParentLayoutParams.x + "y:" + floatTextViewParentLayoutParams.y
                                )
                                windowManager.updateViewLayout(
                                    containerLayout,
                                    floatTextViewParentLayoutParams
                                )
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationRepeat(animation: Animator?) {
                            }

                        })

                        /**
                         * 设置插值器
                         */
                        moveAnimator?.interpolator = BounceInterpolator()
                        moveAnimator?.duration = 200
                        moveAnimator?.start()

                        // 进入关闭区域时震动
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // One 100 ms pulse. The vibrator is only assigned in
                            // addFloatingViews, so that must run first.
                            vibrator!!.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            // Before Android O, the duration-only vibrate overload gives the same
                            // 100 ms pulse.
                            vibrator!!.vibrate(100)
                        }

                    }

                    // 刷新 viewLayout 位置
                    windowManager.updateViewLayout(containerLayout, floatTextViewParentLayoutParams)
                    event.rawX
                    event.rawY
                }
                else -> {
                }
            }
            return false
        }
    }

    private fun createCloseLayoutParams(): WindowManager.LayoutParams {
        // The close icon's centre is taken from the base-class sizes, and closeArea is a
        // closeWidth x closeHeight rectangle centred on it in the same coordinates as rawX/rawY.
        val params = createLayoutParams()
        /* 关闭图标初始位置：水平居中，纵向 0.8 处 */
        centerX = (navigationBarHeight / 2)
        centerY = (statusBarHeight * 0.8).toInt()
        // If dpToPxInt(120f) returned 360 and centerX were 540, the area would span x 360 to 720.
        closeArea.set(
            (centerX - closeWidth / 2).toFloat(),
            (centerY - closeHeight / 2).toFloat(),
            (centerX - closeWidth / 2 + closeWidth).toFloat(),
            (centerY - closeHeight / 2 + closeHeight).toFloat()
        )

        // The window's top-left is placed so that the icon image sits exactly over closeArea.
        params.x = (centerX - closeWidth / 2)
        params.y = (centerY - closeHeight / 2)
        params.width = closeWidth
        params.height = closeHeight
        return params
    }

    private fun createHiddenLayoutParams(): WindowManager.LayoutParams {
        val params = createLayoutParams()
        // The button's starting and reset position, sized by its content through WRAP_CONTENT.
        params.x = navigationBarHeight
        params.y = statusBarHeight / 2
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        return params
    }

    override fun addFloatingViews() {
        // The icon is added hidden; the drag-to-close paths act only while it is VISIBLE.
        closeImageView.layoutParams = ViewGroup.LayoutParams(closeWidth, closeHeight)
        closeImageView.setImageResource(R.drawable.ico_float_close)
        closeImageView.scaleType = ImageView.ScaleType.CENTER
        closeImageView.visibility = View.GONE
        // createCloseLayoutParams must run before any touch, because it fills centerX, centerY and
        // closeArea.
        floatCloseImageViewLayoutParams = createCloseLayoutParams()
        windowManager.addView(closeImageView, floatCloseImageViewLayoutParams)
        // Assigned before the touch listener is attached, so the lateinit field is set before
        // onTouch can read it.
        floatTextViewParentLayoutParams = createHiddenLayoutParams()
        containerLayout.addView(floatingButtonView)
        windowManager.addView(containerLayout, floatTextViewParentLayoutParams)
        // The touch path uses this with !!, which is why the listener is attached only after it is
        // assigned.
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        containerLayout.setOnTouchListener(touchListener);
    }

    override fun removeFloatingViews() {
        // Immediate removal detaches both windows synchronously; calling this without a prior
        // addFloatingViews would ask WindowManager to remove views it never added.
        windowManager.removeViewImmediate(containerLayout)
        windowManager.removeViewImmediate(closeImageView)
    }

    /**
     * 设置 FloatingButtonView 父容器的可见性
     *
     * @param visibility Visible 可视化 ，Gone 不可视化
     */
    fun setContainerVisibility(visibility: Int) {
        // Restores the alpha and scale that the close fade or touch handling may have changed,
        // then applies the given visibility.
        containerLayout.alpha = 1f
        containerLayout.visibility = visibility
        floatingButtonView.scaleX = 1f
        floatingButtonView.scaleY = 1f
    }

    /**
     * 长按任务
     */
    class LongPressRunnable internal constructor() : Runnable {
        override fun run() {
        }
    }

    /**
     * Point 插值
     */
    class PointEvaluator : TypeEvaluator<Any> {
        /**
         * Plain linear interpolation per axis: from (100, 200) to (400, 800) at fraction 0.5 gives
         * (250, 500).
         */
        override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
            val startPoint = startValue as Point
            val endPoint = endValue as Point
            val newX = startPoint.x + (endPoint.x - startPoint.x) * fraction
            val newY = startPoint.y + fraction * (endPoint.y - startPoint.y)
            // Truncates toward zero, so fractional positions lose up to one pixel, which the end
            // listener corrects at the final frame.
            return Point(newX.toInt(), newY.toInt())
        }
    }
}
