package com.chad.library.adapter.base.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Subclasses supply the root view and four state views looked up from a holder. The base class
 * keeps exactly one of them visible per status.
 */
abstract class OooO0O0 {

    // 创建加载更多视图
    abstract fun OooO0o(parent: ViewGroup): View

    // 加载中视图
    abstract fun OooO0o0(holder: BaseViewHolder): View

    // 加载完成视图
    abstract fun OooO0O0(holder: BaseViewHolder): View

    // 加载失败视图
    abstract fun OooO0Oo(holder: BaseViewHolder): View

    // 加载结束视图
    abstract fun OooO0OO(holder: BaseViewHolder): View

    // 按加载状态切换各视图的显示
    open fun OooO00o(
        holder: BaseViewHolder,
        position: Int,
        loadMoreStatus: LoadMoreStatus
    ) {
        // Each known status shows its own view and hides the other three. Any other status leaves
        // visibility unchanged.
        when (loadMoreStatus) {
            LoadMoreStatus.Loading -> {
                OooO0o0(holder).OooO0oO(true)
                OooO0O0(holder).OooO0oO(false)
                OooO0Oo(holder).OooO0oO(false)
                OooO0OO(holder).OooO0oO(false)
            }
            LoadMoreStatus.Complete -> {
                OooO0o0(holder).OooO0oO(false)
                OooO0O0(holder).OooO0oO(true)
                OooO0Oo(holder).OooO0oO(false)
                OooO0OO(holder).OooO0oO(false)
            }
            LoadMoreStatus.Fail -> {
                OooO0o0(holder).OooO0oO(false)
                OooO0O0(holder).OooO0oO(false)
                OooO0Oo(holder).OooO0oO(true)
                OooO0OO(holder).OooO0oO(false)
            }
            LoadMoreStatus.End -> {
                OooO0o0(holder).OooO0oO(false)
                OooO0O0(holder).OooO0oO(false)
                OooO0Oo(holder).OooO0oO(false)
                OooO0OO(holder).OooO0oO(true)
            }
            else -> {}
        }
    }

    private fun View.OooO0oO(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden state views take no space in the row.
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
