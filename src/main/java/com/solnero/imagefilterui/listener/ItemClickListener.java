package com.solnero.imagefilterui.listener;

/**
 * Callback for list item clicks, where T is the clicked item's data type.
 */
public interface ItemClickListener<T> {
    /**
     * 当条目被点击
     * @param pos            点击的位置
     * @param t              条目数据
     */
    void onItemClick(int pos,T t);
}
