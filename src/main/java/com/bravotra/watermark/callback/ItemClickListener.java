/*
 * Generic callback that receives a clicked position together with its typed data item.
 */
package com.bravotra.watermark.callback;

public interface ItemClickListener<T> {

    void onItemClick(int position, T data);
}
