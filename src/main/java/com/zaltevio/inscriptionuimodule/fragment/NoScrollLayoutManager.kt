/*
 * Linear layout manager that reports it cannot scroll vertically, so the list never scrolls.
 */
package com.zaltevio.inscriptionuimodule.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

// 自定义布局管理器
class NoScrollLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
