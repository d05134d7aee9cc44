/*
 * A horizontal scroller that maps a playback progress to a scroll offset and back. Its one
 * LinearLayout child is padded by half the screen width on each side, so content position 0 sits
 * under a 4 px white indicator at the screen centre. setProgress scrolls to the progress unless a
 * finger is down, and lifting the finger reports the progress under the indicator through
 * OnScrollToListener. When down_video is set, both mappings run backwards from maxScrollX. The
 * rectangles in moduleRects are drawn as translucent red blocks, and every scroll reports the one
 * under the centre through OnSlideModuleListener.
 */
package com.garsalix.teleprompter.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import com.garsalix.teleprompter.util.DensityUtil
import com.garsalix.teleprompter.util.ThreadPoolManager2

class MyProgressHorizontalScrollView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HorizontalScrollView(mContext, attrs, defStyleAttr) {
    private var contentLayout: LinearLayout? = null
    /**
     * Scroll offset used as the origin when down_video is set.
     */
    private var maxScrollX = 0
    /**
     * Scroll pixels per progress unit: with 2.5, progress 10 scrolls to 25.
     */
    private var pixelsPerStep = 0f
    private var scrollRunnable: Runnable? = null
    private var onScrollToListener: OnScrollToListener? = null
    /**
     * Set from ACTION_DOWN to ACTION_UP or ACTION_CANCEL so that setProgress does not scroll against the user's
     * drag.
     */
    private var isTouching = false

    //倒序放视频的特殊处理
    var down_video: Boolean = false;

    fun setOnScrollToListener(onScrollListener: OnScrollToListener) {
        onScrollToListener = onScrollListener
    }

    /**
     * 设置当前的播放进度
     * @param progress 当前设置的进度
     */
    fun setProgress(progress: Int) {
        // Skipping while touching keeps playback from pulling the strip away from a drag.
        if(!isTouching && hasChildren()){
            if(down_video){
                // With maxScrollX 1000, pixelsPerStep 2 and progress 100, this scrolls to 800.
                smoothScrollTo(maxScrollX - (progress * pixelsPerStep).toInt() , 0);
            }else{
                smoothScrollTo((progress * pixelsPerStep).toInt() , 0);
            }
        }

    }

    //控件的内容是否已经有子布局
    private fun hasChildren(): Boolean {
        // contentLayout is assigned in the second init block, so the !! holds once construction
        // ends.
        return contentLayout!!.childCount > 0
    }




    private val context: Context

    /**
     * Taken from the display width, not the view width, and used both as the child's side padding
     * and as the indicator's x.
     */
    private val halfScreenWidth: Int

    private val indicatorPaint: Paint
    private val indicatorRect: Rect

    private val bitmaps: ArrayList<Bitmap> = ArrayList<Bitmap>()
    //模块之间的分隔模块矩形集合
    private val moduleRects = ArrayList<RectF>()

    /**
     * Runs before the property initializers declared below it, and sets halfScreenWidth before the
     * second init block uses it for padding.
     */
    init {
        indicatorPaint = Paint()

        this.context = mContext
        val resources: Resources = resources
        val metrics: DisplayMetrics = resources.getDisplayMetrics()
        val screenWidth = metrics.widthPixels
        halfScreenWidth = screenWidth / 2
        indicatorRect = Rect()
    }

    //滑动到选择模块后，选择的区域
    private var selectionRect = RectF()

    // 高亮框的Paint
    private val highlightFillPaint = Paint().apply {
        color = Color.parseColor("#66FF332E") // 半透明红色
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val highlightStrokePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = DensityUtil.dpToPxInt(1f).toFloat()
        isAntiAlias = true
    }

    //是否显示选择模块的位置
    private var showHighlight = false;

    init {
        indicatorPaint.setColor(Color.parseColor("#FFFFFF"))
        indicatorPaint.setStyle(Paint.Style.FILL)
        indicatorPaint.setAntiAlias(true)

         contentLayout = LinearLayout(mContext)
        contentLayout!!.setVerticalGravity(Gravity.NO_GRAVITY)
        // WRAP_CONTENT width lets the row grow wider than the view so that it can scroll.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
        //布局在center位置，需要考虑两个padding
        contentLayout!!.setPadding(halfScreenWidth, DensityUtil.dpToPxInt(3f), halfScreenWidth, DensityUtil.dpToPxInt(3f))
        contentLayout!!.setLayoutParams(params)
        addView(contentLayout)
    }


    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // dispatchDraw draws in scrolled content coordinates, so the screen centre is scrollX plus
        // half the screen: 540 + 200 gives 740.
        val indicatorX = halfScreenWidth + scrollX

        // Sets left, top, right and bottom, giving a full-height bar 4 px wide.
        indicatorRect[indicatorX, 0, indicatorX + 4] = height



        for (module in moduleRects) {
            // 绘制半透明高亮
            canvas.drawRoundRect(module, DensityUtil.dpToPxInt(3f).toFloat(), DensityUtil.dpToPxInt(3f).toFloat(), highlightFillPaint)

            // Only the module that holds the bar's centre point gets the white outline.
            if(module.contains(indicatorRect.centerX().toFloat(),indicatorRect.centerY().toFloat())){
                // 绘制白色边框
                canvas.drawRoundRect(module, DensityUtil.dpToPxInt(3f).toFloat(), DensityUtil.dpToPxInt(3f).toFloat(), highlightStrokePaint)
            }
        }


        if(showHighlight){
            canvas.drawRoundRect(selectionRect, DensityUtil.dpToPxInt(3f).toFloat(), DensityUtil.dpToPxInt(3f).toFloat(), highlightFillPaint)
            // 绘制白色边框
            canvas.drawRoundRect(selectionRect, DensityUtil.dpToPxInt(3f).toFloat(), DensityUtil.dpToPxInt(3f).toFloat(), highlightStrokePaint)
        }


        // Drawn last so the bar stays on top of the modules and the selection.
        canvas.drawRect(indicatorRect, indicatorPaint)
    }


    override fun fling(velocityX: Int) {
        // Scales every fling down by 1000, so 3000 px/s becomes 3.
        super.fling(velocityX / 1000)
    }


    /**
     * 获取分隔模块的位置，与此模块对应的视频偏移位置
     * @return 分隔模块的偏移位置
     */
    val listModule: List<Long>
        get() {
            val listPosition: MutableList<Long> =ArrayList()
            for (module in moduleRects) {
                // Undoes the padding and the forward mapping: left 740, half-width 540 and
                // pixelsPerStep 2 give 100. The down_video reversal is not applied here.
                listPosition.add(((module.left - halfScreenWidth) / pixelsPerStep).toLong())
            }
            return listPosition
        }

    /**
     * 获取选中模块的位置
     * @return 选中模块的位置
     */
    fun getSelectModule(): Int {
        // The first rectangle that holds the centre point wins, and -1 means none does.
        for (i in moduleRects.indices) {
            if (moduleRects[i].contains(
                    (scrollX + halfScreenWidth).toFloat(),
                    (height / 2).toFloat())) {
                return i
            }
        }
        return -1
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending scrollRunnable from the pool so that it cannot run after detach.
        ThreadPoolManager2.getInstance().remove(scrollRunnable)
        for (mBitmap in bitmaps) {
            // Recycled bitmaps can no longer be drawn.
            mBitmap?.recycle()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        if(showHighlight){
            // 更新高亮指示区域的右边界
            selectionRect.right = (scrollX + halfScreenWidth).toFloat()
        }


        if(moduleRects.size>0){
            var selectModule = -1;
            for ((i, module) in moduleRects.withIndex()) {
                // Probes one pixel right of the point that getSelectModule uses, so the two can
                // differ at a module's right edge.
                if (module.contains((scrollX + 1).toFloat() + halfScreenWidth,(height / 2).toFloat())) {
                    selectModule = i
                    break
                }
            }

            // Fires on every scroll change, even when the module is the same as before.
            if(selectModule != -1){
                onSlideModuleListener?.onModuleSelected(selectModule)
            }else{
               onSlideModuleListener?.onNoModuleSelected()
            }

        }

    }




    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A disabled view consumes the touch without scrolling.
        if (!this.isEnabled()) {
            return true
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> isTouching = true
            MotionEvent.ACTION_CANCEL -> isTouching = false
            MotionEvent.ACTION_UP -> {
                isTouching = false
                if (onScrollToListener != null && this.hasChildren()) {
                    if(down_video){
                        // Inverse of setProgress: maxScrollX 1000, scrollX 800 and pixelsPerStep 2
                        // give 100.
                        onScrollToListener!!.onScrollTo(((maxScrollX - scrollX) / pixelsPerStep).toInt())
                    }else{
                        onScrollToListener!!.onScrollTo((scrollX / pixelsPerStep).toInt())
                    }

                }
            }
        }
        // The superclass still performs the drag and the fling.
        return super.onTouchEvent(ev)
    }

    /**
     * Receives the progress under the indicator when a touch ends.
     */
    interface OnScrollToListener {
        fun onScrollTo(pos: Int)
    }


    private var onSlideModuleListener: OnSlideModuleListener? = null


    fun setOnSlideModuleListener(onSlideModule: OnSlideModuleListener) {
        onSlideModuleListener = onSlideModule
    }

    /**
     * Receives the index of the module under the centre, or a no-module call, after each scroll.
     */
    interface OnSlideModuleListener {
        fun onModuleSelected(pos: Int)
        fun onNoModuleSelected()
    }






}
