/*
 * Keeps stickers in a frame and raises the touched one to the top. On a finger-down event it
 * searches the children from the topmost down for a StickerItem whose bounds contain the point. It
 * then removes that sticker and adds it back at the end of the child list, so it is drawn above
 * the others, and takes over the rest of the gesture. Touches that hit no sticker pass through to
 * the children.
 */
package com.garsalix.teleprompter.permission.drag;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 贴纸的容器
 * 按下时把触点下的贴纸移到最上面
 */
public class StickerContainer extends FrameLayout {

    //被拖动的贴纸视图
    private StickerItem draggingItem;

    public StickerContainer(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public StickerContainer(@NonNull @NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerContainer(@NonNull @NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new HashMap<>();
        ViewConfiguration.get(getContext()).getScaledTouchSlop();
        initialize();

    }

    private void initialize() {

    }
    /**
     * 从最上层开始查找包含触点的贴纸，遇到不是贴纸的子视图就停止
     * @return 返回view的index，没找到是-1
     */
    private int findStickerIndexAt(int x,int y){

        // The last child is drawn on top, so the search runs backwards and stops at the first
        // child that is not a StickerItem. With children [A sticker, B TextView, C sticker], a
        // touch that lies only inside A returns -1.
        for(int i = getChildCount()-1;i>=0 && getChildAt(i) instanceof StickerItem;i--){
            //包含点击位置
            if (((StickerItem)getChildAt(i)).containsPoint(x,y)){
                return i;
            }

        }
        return -1;
    }



    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent ev) {
        //查看触点是否在item上
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Only the down event is checked. Returning true there sends the rest of the gesture to
        // this container's onTouchEvent instead of the children.
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            int index = findStickerIndexAt(x,y);
            // No sticker under the point, so the event is left to the children.
            if (index==-1) return false;
            draggingItem = (StickerItem) getChildAt(index);
            //拦截并把此view置顶
            removeViewAt(index);
            addView(draggingItem);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }
}
