/*
 * Holds the icon, badge image and name views of one tool grid item, looked up once when the holder
 * is created.
 */
package com.garsalix.teleprompter.adpter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannovo.R

class ToolVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
    val ivFree: ImageView = itemView.findViewById(R.id.iv_free)
    val tvName: TextView = itemView.findViewById(R.id.tvName)
}
