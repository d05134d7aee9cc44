/*
 * Gives AbstractLoadMoreView the library's stock footer layout and the ids of its four state
 * views.
 */
package com.chad.library.adapter.base.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.util.AdapterUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Each id looked up below is expected to exist in the layout that getRootView inflates; otherwise
 * the holder lookup has nothing to find.
 */
class DefaultLoadMoreView : AbstractLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        return AdapterUtils.getItemView(parent, R.layout.brvah_quick_view_load_more)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }
}
