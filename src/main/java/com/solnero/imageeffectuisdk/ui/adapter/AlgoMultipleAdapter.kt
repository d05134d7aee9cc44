/*
 * Shows algorithm choices as text rows and moves a single selection among them on tap. Binding
 * stores each row's position in its view id, and the click listener attached once per holder reads
 * that id back to pick the entry. Selecting rewrites the isSelect flags of the shared list in
 * place, passes the chosen entry's AlgoType to the setOnItemClick listener and redraws every row.
 */
package com.solnero.imageeffectuisdk.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.ui.entity.AlgoMultipleEntity
import com.module.imageeffect.service.AlgoType

class AlgoMultipleAdapter(private val items: List<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var onItemClick: ((type: AlgoType) -> Unit)? = null

    fun setOnItemClick(listener: (type: AlgoType) -> Unit) {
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
        if (holder is AlgoMultipleViewHolder) {
            val item = items[position]
            // Null entries are not bound.
            item?.let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Rows reuse the same item layout as the age adapter.
        val view = inflater.inflate(R.layout.item_age_multiple, parent, false)
        return AlgoMultipleViewHolder(view)
    }

    inner class AlgoMultipleViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        init {
            view.setOnClickListener { selectItem(view.id) }
        }

        private val text: TextView = view.findViewById(R.id.text)


        fun bind(data: Any) {

            if (data is AlgoMultipleEntity) {
                // The row shows the entry's name; selected rows get the accent color, others white
                // text.
                text.text = data.name
                itemView.isSelected = data.isSelect
                if (!data.isSelect) {
                    text.setTextColor(Color.WHITE)
                } else if (data.isSelect) {
                    text.setTextColor(Color.parseColor("#0084FF"))

                }

            }

        }

        fun selectItem(position: Int) {

            if (getList()[position] is AlgoMultipleEntity) {
                val entity: AlgoMultipleEntity = getList()[position] as AlgoMultipleEntity
                // Tapping the row that is already selected does nothing: no callback and no
                // redraw.
                if (!entity.isSelect) {
                    // Every item is cast, so the list must hold only AlgoMultipleEntity items.
                    // Example: with index 0 selected, a tap on index 2 leaves the flags false,
                    // false, true.
                    for (i in getList().indices) {
                        (getList()[i] as AlgoMultipleEntity).isSelect = position == i

                    }

                    onItemClick?.invoke((getList()[position] as AlgoMultipleEntity).type)
                    // Rebinding every row repaints both the old and the new selection.
                    notifyDataSetChanged()
                }

            }
        }
    }
}
