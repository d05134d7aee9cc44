/*
 * Fills each list row with a LinesBean's title, content and formatted time, and turns taps on the
 * start button, the more icon and the content area into callbacks that carry the row's adapter
 * position. Each tap goes through the not-quick-click binding, then to the registered
 * ButtonClickListener, then to the analytics click tracker. setButtonClickListener must be called
 * before any row is tapped, because every handler reads that lateinit field.
 */
package com.zaltevio.inscriptionuimodule.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.binding.adapter.NotQuickClickBindingAdapter
import com.zaltevio.inscriptionuimodule.model.LinesBean
import java.text.SimpleDateFormat

class InscriptionListAdapter(
        layoutResId: Int, data: ArrayList<LinesBean>?,
) : BaseQuickAdapter<LinesBean, BaseViewHolder>(
        layoutResId, data) {
    /**
     * 创建一个回调接口
     */
    interface ButtonClickListener {
        fun onStartClick(position: Int)
        fun onMoreClick(position: Int)
        fun onContentClick(position: Int)
    }

    // 声明回调接口变量
    private lateinit var buttonClickListener: ButtonClickListener

    // 设置回调接口
    fun setButtonClickListener(buttonClickListener: ButtonClickListener) {
        this.buttonClickListener = buttonClickListener
    }

    override fun convert(holder: BaseViewHolder, item: LinesBean) {
        val tvStart = holder.getView<TextView>(R.id.tv_start)
        val ivMore = holder.getView<ImageView>(R.id.iv_more)
        val content = holder.getView<FrameLayout>(R.id.content)

        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.content)
        // Shows year-month-day with a 24-hour hour and minute, and item.time is passed straight to
        // format.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        holder.setText(R.id.tv_time, sdf.format(item.time))

        // The position is read when the tap happens, not at bind time, so a row that has moved
        // reports its current index; RecyclerView returns NO_POSITION (-1) while the row is being
        // removed.
        NotQuickClickBindingAdapter.bindOnNotQuickClick(tvStart) { view ->
            buttonClickListener.onStartClick(holder.adapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        NotQuickClickBindingAdapter.bindOnNotQuickClick(ivMore) { view ->
            buttonClickListener.onMoreClick(holder.adapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        NotQuickClickBindingAdapter.bindOnNotQuickClick(content) { view ->
            buttonClickListener.onContentClick(holder.adapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
