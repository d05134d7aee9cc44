/*
 * Horizontal list adapter for chosen photo strings, drawn as numbered rounded thumbnails that can
 * be deleted or reordered by long-press drag. mData is the caller's own list, so the owning
 * fragment reads the current order back from it. Touch callbacks come through ItemTouchListener,
 * and deletions and drag ends are reported to the optional ItemActionListener.
 */
package com.bravotra.puzzcommon.puzzlephoto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bravotra.puzzcommon.R
import com.bravotra.puzzcommon.databinding.ItemMediaCheckedLayoutPuzzleBinding
import com.bravotra.puzzcommon.util.FeedbackHelper
import com.bravotra.puzzcommon.util.ItemTouchListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Collections

class MediaCheckedAdapter(val mData: ArrayList<String>) :
    RecyclerView.Adapter<MediaCheckedAdapter.ViewHolder>(), ItemTouchListener {

    private var itemListener: ItemActionListener? = null

    /**
     * Appends, then redraws everything so each badge number stays matched to its position.
     */
    fun addPhoto(photo: String) {
        mData.add(photo)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemMediaCheckedLayoutPuzzleBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_media_checked_layout_puzzle,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val itemBinding: ItemMediaCheckedLayoutPuzzleBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    fun setItemListener(listener: ItemActionListener) {
        this.itemListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Badges are 1-based: the item at position 0 shows "1".
        holder.itemBinding.mediaNumText.text = (position + 1).toString()
        holder.itemBinding.partDeleteButton.setOnClickListener {
            // Uses the position bound at this time; the full refresh after each removal rebinds
            // rows, so the captured positions are renewed.
            onItemRemove(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The photo is center-cropped to the view first, then its corners are rounded by 10
        // pixels.
        Glide.with(holder.itemBinding.coverImage.context).load(mData[position])
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(), RoundedCorners(10)
                    )
            ).into(holder.itemBinding.coverImage)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Set once a drag starts; clearView then knows it must renumber the rows.
     */
    private var dragging = false

    /**
     * 移动item
     * 逻辑上item的交换
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps neighbours step by step as the drag passes each row. For example, [a,b,c] with a
        // moved from 0 to 2 becomes [b,a,c] and then [b,c,a].
        Collections.swap(mData, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * 删除item
     */
    override fun onItemRemove(position: Int): Boolean {
        try {
            // An out-of-range index is caught and printed; the refresh and listener call below
            // still run.
            mData.removeAt(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        notifyDataSetChanged()
        // Reports the removed index after mData has shrunk, so the listener sees the new
        // itemCount.
        itemListener?.onDelete(position)
        return true
    }

    override fun clearView(viewHolder: RecyclerView.ViewHolder?, recyclerView: RecyclerView?) {
        // notifyItemMoved does not rebind moved rows, so their badge numbers stay stale until this
        // full refresh when the drag ends.
        if (dragging) {
            notifyDataSetChanged()
            itemListener?.onMove()
        }
        if (viewHolder != null) {
            (viewHolder as ViewHolder).itemBinding.dragLayout.visibility = View.GONE
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) dragging = true
        if (viewHolder != null) {
            // Gives haptic feedback and shows the drag overlay when a row is picked up.
            FeedbackHelper.VibrationController.vibrate(viewHolder.itemView.context)
            (viewHolder as ViewHolder).itemBinding.dragLayout.visibility = View.VISIBLE
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    interface ItemActionListener {
        fun onDelete(position: Int)

        fun onMove()
    }
}
