package com.module.duikouxing.utils

import android.view.View

private const val QUICK_CLICK_INTERVAL = 500L
private var lastClickTime = 0L

/**
 * Click listener that drops a click coming less than 500 ms after the last one taken.
 */
fun onNotQuickClick(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= QUICK_CLICK_INTERVAL || now < lastClickTime) {
            lastClickTime = now
            listener?.onClick(it)
        }
    }
}

fun View.onNotQuickClick(block: (View) -> Unit) = onNotQuickClick(this, View.OnClickListener { block(it) })
