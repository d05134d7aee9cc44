// Stand-in for the editing SDK's list click listener (com.dalrivio.publik).
package com.dalrivio.publik.listener;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
