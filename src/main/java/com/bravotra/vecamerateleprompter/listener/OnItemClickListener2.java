package com.bravotra.vecamerateleprompter.listener;

/**
 * Click on a list item: its position and the item (may be null).
 */
public interface OnItemClickListener2<T> {
    void onItemClick(int position, T item);
}
