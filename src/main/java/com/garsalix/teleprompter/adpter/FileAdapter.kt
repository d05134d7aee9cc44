/*
 * Displays media items as cards showing a cover image, a play badge for videos and the item name,
 * and reports taps through an optional listener. Each bind looks for a cached cover frame named
 * from a 16-length hash of the file and falls back to loading the file path itself with Glide. The
 * click lambdas read the listener field when tapped, so calling setItemActionListener after
 * binding still takes effect.
 */
package com.garsalix.teleprompter.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garsalix.teleprompter.data.MediaItem
import com.garsalix.teleprompter.data.VideoEntity
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.util.ValidationUtil
import com.pelvovik.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.File

class FileAdapter(private val mContext: Context, private val mediaCodecList: List<MediaItem>) :
    RecyclerView.Adapter<FileAdapter.ViewHolder>() {

    /**
     * While this is null, taps are ignored, because each click lambda calls it with a safe call.
     */
    private var itemActionListener: OnItemClickListener2? = null

    fun setItemActionListener(listener: OnItemClickListener2?) {
        this.itemActionListener = listener
    }

    /**
     * A tap on the whole card goes to onClickItem and a tap on the name text goes to onMoreClick;
     * both receive the holder's adapter position at the time of the tap.
     */
    interface OnItemClickListener2 {
        fun onClickItem(position: Int)
        fun onMoreClick(position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         val coverImage: ImageView = itemView.findViewById(R.id.iv_cover)
        val ivPlay: ImageView = itemView.findViewById(R.id.iv_play)
        val nameText: TextView = itemView.findViewById(R.id.tv_file_name)
        val cardView: CardView = itemView.findViewById(R.id.cv_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_file_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mediaCodecList[position]

        // Use the cached cover frame when it exists, otherwise load the file itself
        val pathCover =
            AppPaths.instance.cacheDir2 + ValidationUtil.fileMd5(File(item.path), 16) + "_cover.jpg"
        // The cover path is cacheDir2 followed by fileMd5(file, 16) and "_cover.jpg". The file
        // check runs on every bind, so a cover written later is used the next time the row is
        // bound.
        Glide.with(mContext)
            .load(if (File(pathCover).exists()) pathCover else item.path)
            .into(holder.coverImage)

        // Both branches set visibility because recycled holders keep the previous item's state;
        // GONE also removes the badge's space for non-video items.
        if (item is VideoEntity) {
            holder.ivPlay.visibility = View.VISIBLE
        } else {
            holder.ivPlay.visibility = View.GONE
        }

        holder.nameText.text = item.name

        holder.cardView.setOnClickListener {
            // adapterPosition is read when the tap happens instead of using the captured position,
            // so a row that has moved after inserts or removals reports its current index.
            itemActionListener?.onClickItem(holder.adapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        holder.nameText.setOnClickListener {
            itemActionListener?.onMoreClick(holder.adapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getItemCount() = mediaCodecList.size
}
