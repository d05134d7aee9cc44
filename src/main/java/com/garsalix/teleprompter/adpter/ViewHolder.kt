/*
 * Holds the icon and name views of one list item, found by id when the holder is created.
 */
package com.garsalix.teleprompter.adpter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannovo.R

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
    val tvName: TextView = itemView.findViewById(R.id.tvName)
}
