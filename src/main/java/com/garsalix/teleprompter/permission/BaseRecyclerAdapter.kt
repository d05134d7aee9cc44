/*
 * A RecyclerView adapter base where a subclass names one row layout and fills each row. The
 * adapter keeps its own list: setData replaces it as a whole, and bindItem reads items back
 * through get by position. The tap handler is set on each row when it is bound and reports to the
 * single listener given to setOnItemClickListener.
 */
package com.garsalix.teleprompter.permission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over one row layout (getItemLayoutId): the data is set as a whole, each row is
 * filled by bindItem, and a tap on a row reports its position.
 */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private val data = ArrayList<T>()
    private var onItemClickListener: OnItemClickListener? = null

    abstract fun getItemLayoutId(): Int

    abstract fun bindItem(holder: ViewHolder?, position: Int)

    /**
     * A null list just empties the adapter; the items are added to the adapter's own list, so
     * later changes to the caller's list show only after another setData.
     */
    fun setData(list: List<T>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    fun get(position: Int): T = data[position]

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(getItemLayoutId(), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener and the position are both read when the tap happens, so a listener set
        // after binding still gets taps, and a row moved since binding reports its current place
        // (NO_POSITION, -1, while the list is changing).
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(holder.adapterPosition) }
        bindItem(holder, position)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewContext: Context
            get() = itemView.context

        fun setText2(id: Int, text: CharSequence?) {
            itemView.findViewById<TextView>(id).text = text
        }

        fun setImageResource2(id: Int, resId: Int) {
            itemView.findViewById<ImageView>(id).setImageResource(resId)
        }
    }
}
