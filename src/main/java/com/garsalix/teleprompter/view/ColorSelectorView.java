/*
 * Shows a horizontal strip of equal-width colour blocks, optionally led by a "colourless" block,
 * and lets the user pick one by tapping or dragging. onLayout turns the view width into one Rect
 * per colour, plus a colourless Rect when enabled. onDraw and handleTouch both read those Rects by
 * index, so colorList, colorRects and selectedIndex have to stay in step. A touch maps only its x
 * coordinate to a block, updates selectedIndex or colourlessSelected, and reports the colour to
 * the listener. The selected block is then redrawn enlarged, with a small arrow under it.
 */
package com.garsalix.teleprompter.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ColorSelectorView extends View {

    /**
     * Colour values in left-to-right block order; index i here belongs to colorRects index i.
     */
    List<Integer> colorList = new ArrayList<>();
    /**
     * Rebuilt on every layout with one Rect per colorList entry, so it is empty until the first
     * layout.
     */
    List<Rect> colorRects = new ArrayList<>();
    /**
     * Index into colorList and colorRects. It is kept while the colourless block is chosen, so the
     * highlight returns to it once that choice is dropped.
     */
    private int selectedIndex = 0;
    private boolean colourless = false;
    /**
     * Only set while colourless is true; when it is set, it overrides selectedIndex in
     * getSelectColor and onDraw.
     */
    private boolean colourlessSelected = false;
    private Rect colourlessRect;
    /**
     * Reused on each draw instead of allocating new Rects in onDraw.
     */
    private Rect selectRect, highlightRect;
    private Paint fillPaint, strokePaint;
    private Path arrowPath;
    private OnSelectListener selectListener;
    private PaintFlagsDrawFilter drawFilter;

    public ColorSelectorView(Context context) {
        this(context, null);
    }

    public ColorSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * dp转换为px
     * @param dpValue 转换的dp值
     * @return 转换好的px值
     */
    private int dpToPx(int dpValue){
        // Uses system display metrics and truncates the result; for example 3dp at density 2.75 is
        // 8.25px, which becomes 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue,Resources.getSystem().getDisplayMetrics());
    }

    private void init(){
        arrowPath = new Path();
        selectRect = new Rect();
        colourlessRect = new Rect();
        highlightRect = new Rect();
        strokePaint = new Paint();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);//抗锯齿
        fillPaint.setStyle(Paint.Style.FILL);//实心
        strokePaint.setAntiAlias(true);//抗锯齿
        strokePaint.setStyle(Paint.Style.STROKE);//空心
        strokePaint.setStrokeWidth(dpToPx(1));
        //初始化颜色集合
        colorList.add(Color.parseColor("#FFFFFF"));
        // Together with the entry above this gives eighteen defaults; their order sets both block
        // order and the indices used by setSelectColor.
        colorList.add(Color.parseColor("#000000"));
        colorList.add(Color.parseColor("#0433FF"));
        colorList.add(Color.parseColor("#AA7942"));
        colorList.add(Color.parseColor("#00FDFF"));
        colorList.add(Color.parseColor("#00F900"));
        colorList.add(Color.parseColor("#FF40FF"));
        colorList.add(Color.parseColor("#FF9300"));
        colorList.add(Color.parseColor("#942192"));
        colorList.add(Color.parseColor("#FF2600"));
        colorList.add(Color.parseColor("#FFFB00"));
        colorList.add(Color.parseColor("#941100"));
        colorList.add(Color.parseColor("#011993"));
        colorList.add(Color.parseColor("#FF7E79"));
        colorList.add(Color.parseColor("#717176"));
        colorList.add(Color.parseColor("#0541CD"));
        colorList.add(Color.parseColor("#EF003B"));
        colorList.add(Color.parseColor("#8C2FBD"));
        // Applied to the canvas in onDraw so the blocks, diagonal line and arrow get anti-aliasing
        // and bitmap filtering.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    private Boolean handleTouch(MotionEvent event){
        // The colourless block is tested before the colours. Only x is compared, so a touch at any
        // height inside its horizontal span counts.
        if (colourless) {   //判断“无色”是否被点击
            if (event.getX() >= colourlessRect.left && event.getX() <= colourlessRect.right){
                colourlessSelected = true;
                if (selectListener != null) {
                    // Reports 0 (fully transparent) as the colourless choice, the same value
                    // getSelectColor returns.
                    selectListener.onSelect(Color.parseColor("#00000000"));
                }
                // This is the only path that returns true, and a true result makes onTouchEvent
                // return before its invalidate().
                return true;
            } else {
                colourlessSelected = false;
            }
        }

        // The first block whose x range contains the touch wins. Neighbouring blocks share an
        // edge, so an x exactly on a boundary picks the left block. A touch in a margin or in the
        // gap after the colourless block leaves selectedIndex unchanged.
        for (int i = 0;i < colorRects.size();i++){
            if (event.getX() >= colorRects.get(i).left && event.getX() <= colorRects.get(i).right){
                selectedIndex = i;
                if (selectListener != null) {
                    selectListener.onSelect(colorList.get(i));
                }
                break;
            }
        }
        // Returned for both colour hits and misses, so onTouchEvent still redraws.
        return false;
    }

    /**
     * 获取当前选中的颜色
     * @return 颜色值
     */
    public int getSelectColor(){
        // The colourless choice takes priority over whatever selectedIndex still holds.
        if (colourlessSelected) {
            return Color.parseColor("#00000000");
        }
        return colorList.get(selectedIndex);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        //绘制颜色框
        for (int i = 0;i < colorRects.size();i++){
            // Block i is filled with colour i, so the two lists must have the same length.
            fillPaint.setColor(colorList.get(i));
            canvas.drawRect(colorRects.get(i),fillPaint);
        }

        //绘制”无色框“
        if (colourless) {
            // The colourless block is white, crossed by a red diagonal from top-left to
            // bottom-right.
            fillPaint.setColor(Color.parseColor("#FFFFFF"));
            canvas.drawRect(colourlessRect,fillPaint);
            strokePaint.setColor(Color.parseColor("#E60000"));
            canvas.drawLine(colourlessRect.left,colourlessRect.top,colourlessRect.right,colourlessRect.bottom,strokePaint);
        }

        // The highlight is drawn after every block so its 3dp growth on each side covers the edges
        // of its neighbours.
        if (colourlessSelected) {   //高亮无色
            //绘制无色框高亮
            highlightRect.set(colourlessRect.left - dpToPx(3),colourlessRect.top - dpToPx(3),
                    colourlessRect.right + dpToPx(3),colourlessRect.bottom + dpToPx(3));
            fillPaint.setColor(Color.parseColor("#FFFFFF"));
            canvas.drawRect(highlightRect,fillPaint);
            strokePaint.setColor(Color.parseColor("#E60000"));
            canvas.drawLine(highlightRect.left,highlightRect.top,highlightRect.right,highlightRect.bottom,strokePaint);
            //绘制选中颜色的指示箭头
            arrowPath.reset();
            // The triangle tip sits 3dp below the highlight and its base 9dp below, 8dp wide and
            // centred on the block.
            arrowPath.moveTo(highlightRect.centerX(),highlightRect.bottom + dpToPx(3));
            arrowPath.lineTo(highlightRect.centerX() - dpToPx(4),highlightRect.bottom + dpToPx(9));
            arrowPath.lineTo(highlightRect.centerX() + dpToPx(4),highlightRect.bottom + dpToPx(9));
            arrowPath.close();
            fillPaint.setColor(Color.parseColor("#FFFFFF"));
            canvas.drawPath(arrowPath,fillPaint);
        } else { //高亮选中的颜色


            //设置矩形框
            Rect bounds = colorRects.get(selectedIndex);
            // Grows the selected block by 3dp on every side, fills it with its own colour and
            // outlines it with the white stroke.
            selectRect.set(bounds.left - dpToPx(3),bounds.top - dpToPx(3),
                    bounds.right + dpToPx(3),bounds.bottom + dpToPx(3));
            //设置填充颜色
            fillPaint.setColor(colorList.get(selectedIndex));
            canvas.drawRect(selectRect,fillPaint);
            //设置描边颜色
            strokePaint.setColor(Color.parseColor("#FFFFFF"));
            canvas.drawRect(selectRect,strokePaint);

            //绘制选中颜色的指示箭头
            arrowPath.reset();
            // Same triangle as the colourless case, centred under the enlarged colour block.
            arrowPath.moveTo(selectRect.centerX(),selectRect.bottom + dpToPx(3));
            arrowPath.lineTo(selectRect.centerX() - dpToPx(4),selectRect.bottom + dpToPx(9));
            arrowPath.lineTo(selectRect.centerX() + dpToPx(4),selectRect.bottom + dpToPx(9));
            arrowPath.close();
            fillPaint.setColor(Color.parseColor("#FFFFFF"));
            canvas.drawPath(arrowPath,fillPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Blocks are 20dp shorter than the view and centred vertically; integer division drops
        // spare pixels at the right. For example, width 1080px at density 3 with 18 colours gives
        // (1080-6)/18 = 59px per block.
        int width = (getWidth() - dpToPx(6)) / colorList.size();
        int height = getHeight() - dpToPx(20);
        int cLeft = dpToPx(3);
        int cTop = (getHeight() - height)/2;
        int cRight = cLeft + width;
        int cBottom = cTop + height;

        //重新计算“无色”和“颜色块”的参数
        if (colourless) {
            // The colourless layout splits width minus 20dp into colours+1 equal parts, starts at
            // 5dp and leaves a 14dp gap. At 1080px and density 3 that gives (1080-60)/19 = 53, a
            // colourless block at 15..68 and a first colour at 110..163.
            width = (getWidth() - dpToPx(20)) / (colorList.size() + 1);
            cRight = dpToPx(5) + width;
            colourlessRect.set(dpToPx(5),cTop,cRight,cBottom);
            cLeft = cRight + dpToPx(14);
            cRight = cLeft + width;
        }

        // Each block starts where the previous one ended, so the colour blocks have no gaps
        // between them.
        colorRects.clear();
        for (int i = 0;i < colorList.size();i++){
            colorRects.add(new Rect(cLeft,cTop,cRight,cBottom));
            cLeft = cRight;
            cRight = cLeft + width;
        }
        // selectedIndex must be below colorList.size() here; setmColorList resets it to 0 for this
        // reason.
        selectRect.set(colorRects.get(selectedIndex));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN and MOVE change the selection, so dragging across the strip updates it live.
        // Returning true for every action keeps the gesture's later events coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (handleTouch(event)){
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handleTouch(event)){
                    return true;
                }
                break;
        }
         invalidate();
        return true;
    }

    /**
     * 设置无色块
     * @param colourless 无色块的开关
     */
    public void setColourless(boolean colourless) {
        // Clearing the colourless choice makes getSelectColor fall back to selectedIndex.
        this.colourless = colourless;
        this.colourlessSelected = false;
        invalidate();
    }

    /**
     * 设置颜色选中监听器
     * @param listener OnSelectListener对象
     */
    public void setOnSelectListener(OnSelectListener listener){
        // Only one listener is held; passing null stops notifications because handleTouch checks
        // for null.
        this.selectListener = listener;
    }

    /**
     * 设置默认选中颜色
     * @param selectedColor 颜色值
     */
    public void setSelectColor(int selectedColor){
        // 0 counts as the colourless choice only while the colourless block is shown; any other
        // colour drops that choice. A colour not in colorList leaves selectedIndex unchanged.
        if (colourless && selectedColor == Color.parseColor("#00000000")){
            colourlessSelected = true;
        } else {
            colourlessSelected = false;
        }

        for (int i = 0;i < colorList.size();i++){
            if (selectedColor == colorList.get(i)){
                selectedIndex = i;
                break;
            }
        }
        invalidate();
    }

    /**
     * 设置颜色集合
     * @param mColorList 颜色集合list
     */
    public void setmColorList(List<Integer> mColorList) {
        // The view keeps its own copy, so clear only ever empties that copy, never the caller's list.
        colorList.clear();
        colorList.addAll(mColorList);
        // The old index may be past the new list, and the blocks must be rebuilt for its size.
        selectedIndex = 0;
        requestLayout();
        invalidate();
    }

    /**
     * 事件监听器
     */
    public interface OnSelectListener{
        /**
         * Receives a colorList value, or 0 for the colourless block. It is called only from
         * touches, never from setSelectColor.
         */
        void onSelect(int color);
    }

}
