/*
 * Base for the list footer that reports the state of loading more items. Subclasses inflate the
 * root view and find four child views (loading, complete, fail, end) inside a holder. convert then
 * makes exactly one of them visible for the given status and hides the other three.
 */
package com.chad.library.adapter.base.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class AbstractLoadMoreView {

    // 创建加载更多视图
    abstract fun getRootView(parent: ViewGroup): View

    // 加载中视图
    abstract fun getLoadingView(holder: BaseViewHolder): View

    // 加载完成视图
    abstract fun getLoadComplete(holder: BaseViewHolder): View

    // 加载失败视图
    abstract fun getLoadFailView(holder: BaseViewHolder): View

    // 加载结束视图
    abstract fun getLoadEndView(holder: BaseViewHolder): View

    // 按加载状态切换各视图的显示
    open fun convert(
        holder: BaseViewHolder,
        position: Int,
        loadMoreStatus: LoadMoreStatus
    ) {
        // Every branch sets all four views, so a reused holder never keeps a view left visible by
        // an earlier status. For example, Fail after Loading hides the spinner and shows only the
        // fail view.
        when (loadMoreStatus) {
            LoadMoreStatus.Loading -> {
                getLoadingView(holder).setVisible(true)
                getLoadComplete(holder).setVisible(false)
                getLoadFailView(holder).setVisible(false)
                getLoadEndView(holder).setVisible(false)
            }
            LoadMoreStatus.Complete -> {
                getLoadingView(holder).setVisible(false)
                getLoadComplete(holder).setVisible(true)
                getLoadFailView(holder).setVisible(false)
                getLoadEndView(holder).setVisible(false)
            }
            LoadMoreStatus.Fail -> {
                getLoadingView(holder).setVisible(false)
                getLoadComplete(holder).setVisible(false)
                getLoadFailView(holder).setVisible(true)
                getLoadEndView(holder).setVisible(false)
            }
            LoadMoreStatus.End -> {
                getLoadingView(holder).setVisible(false)
                getLoadComplete(holder).setVisible(false)
                getLoadFailView(holder).setVisible(false)
                getLoadEndView(holder).setVisible(true)
            }
            else -> {}
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden state view takes up no space and the footer is only
     * as tall as the one it shows.
     */
    private fun View.setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
