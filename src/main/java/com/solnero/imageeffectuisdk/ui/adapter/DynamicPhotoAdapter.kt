/*
 * Shows photo thumbnails with names and reports taps by position. Each bind loads the image
 * through Glide, marks the frame from the entry's isSelect flag and attaches a fresh click
 * listener. The adapter never changes isSelect itself, so the caller must update the flags and
 * notify the adapter for the highlight to move.
 */
package com.solnero.imageeffectuisdk.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.ui.entity.DynamicPhotoEntity
import java.util.ArrayList

class DynamicPhotoAdapter(
    private val activity: Activity,
    private val photos: ArrayList<DynamicPhotoEntity>
) : RecyclerView.Adapter<DynamicPhotoAdapter.DataHolder>() {

    private var onItemClick: ((position: Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    /**
     * This runs again for every bind, so the click listener is replaced each time and always
     * reports the position of the most recent bind.
     */
    override fun onBindViewHolder(holder: DataHolder, i: Int) {
        holder.tvName.text = photos[i].name
        // Loads sourceId into the view with a center crop and caches the retrieved source data on
        // disk, not the transformed result.
        Glide.with(activity)
            .load(photos[i].sourceId)
            .transform(CenterCrop())
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(holder.contentImage)
        // Selection is shown on the frame's selected state, which the layout's drawables can react
        // to.
        holder.contentFrame.isSelected = photos[i].isSelect
        holder.itemView.setOnClickListener {
            // Only the position is passed; the listener must look up the entry in its own list.
            onItemClick?.invoke(i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): DataHolder {
        return DataHolder(
            LayoutInflater.from(activity).inflate(R.layout.item_content, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return photos.size
    }


    inner class DataHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val contentImage: ImageFilterView = view.findViewById(R.id.iv_content)
        val contentFrame: FrameLayout = view.findViewById(R.id.fl_content)
    }
}
