package com.pelvovik.listener;

/**
 * A list row was tapped: its position and the item shown there.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
