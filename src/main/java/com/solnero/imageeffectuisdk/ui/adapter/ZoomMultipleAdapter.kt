/*
 * Shows zoom factors as rows with a check icon and text, and moves a single selection among them
 * on tap. Binding stores each row's position in its view id, and the click listener attached once
 * per holder reads that id back to pick the entry. Selecting rewrites the isSelect flags of the
 * shared list in place, passes the chosen multiple to the setOnItemClick listener and redraws
 * every row.
 */
package com.solnero.imageeffectuisdk.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.ui.entity.MultipleEntity

class ZoomMultipleAdapter(private val items: List<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var onItemClick: ((multiple: Int) -> Unit)? = null

    fun setOnItemClick(listener: (multiple: Int) -> Unit) {
        onItemClick = listener
    }



    override fun getItemCount(): Int {
        return items.size
    }

    fun getList(): List<*> {
        return items
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click listener is attached once in the holder's init and reads view.id at click
        // time, so each bind must refresh the id with the current position.
        holder.itemView.id = position
        if (holder is MultipleViewHolder) {
            val item = items[position]
            // Null entries are not bound.
            item?.let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_multiple, parent, false)
        return MultipleViewHolder(view)
    }

    inner class MultipleViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        init {
            view.setOnClickListener { selectItem(view.id) }
        }

        private val selectImage: ImageView = view.findViewById(R.id.imageSelect)
        private val text: TextView = view.findViewById(R.id.text)


        fun bind(data: Any) {

            if (data is MultipleEntity) {
                // The label is the multiple as a decimal number between a fixed prefix and a fixed
                // suffix.
                text.text = String.format("%s%d%s","放大",data.multiple,"倍")
                itemView.isSelected = data.isSelect
                // The unselected state sets both the icon and the text color, so a recycled row
                // never keeps the previous entry's look.
                if (!data.isSelect) {
                    selectImage.setImageResource(R.drawable.icon_not_select)
                    text.setTextColor(Color.WHITE)
                }
                else if(data.isSelect) {
                    selectImage.setImageResource(R.drawable.icon_select)
                    text.setTextColor(Color.parseColor("#0084FF"))

                }

            }

        }

        fun selectItem(position: Int) {

            if (getList()[position] is MultipleEntity) {
                val entity: MultipleEntity = getList()[position] as MultipleEntity
                // Tapping the row that is already selected does nothing: no callback and no
                // redraw.
                if (!entity.isSelect) {
                    // Every item is cast, so the list must hold only MultipleEntity items.
                    // Example: with index 1 selected, a tap on index 0 leaves the flags true,
                    // false, false.
                    for (i in getList().indices) {
                        (getList()[i] as MultipleEntity).isSelect = position == i

                    }

                    onItemClick?.invoke((getList()[position] as MultipleEntity).multiple)
                    // Rebinding every row repaints the icon and text of both the old and the new
                    // selection.
                    notifyDataSetChanged()
                }

            }
        }
    }
}
