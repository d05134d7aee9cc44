/*
 * Shared helper that inflates item layouts for the adapter.
 */
package com.chad.library.adapter.base.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object AdapterUtils {

    /**
     * 按布局资源填充视图，不附加到父布局
     */
    fun getItemView(viewGroup: ViewGroup, @LayoutRes layoutResId: Int): View {
        // Passing the parent with attachToRoot false lets the XML layout params resolve against
        // it, while adding the view is left to the RecyclerView.
        return LayoutInflater.from(viewGroup.context).inflate(layoutResId, viewGroup, false)
    }

}
