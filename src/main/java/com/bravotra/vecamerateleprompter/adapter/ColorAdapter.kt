/*
 * Shows a list of color swatches and reports the tapped swatch's color string to a
 * ColorSelectListener. The constructor's type picks the callback: 1 reports a background color and
 * 2 reports a text color. Selection state is kept in the ColorItem list itself, not in the
 * adapter. A tap clears every item's flag, sets the tapped one, and rebinds all rows so the check
 * icons follow. The listener is optional and set after construction; with none set, taps of type 1
 * or 2 still move the selection.
 */
package com.bravotra.vecamerateleprompter.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.vecamerateleprompter.R
import com.bravotra.vecamerateleprompter.listener.ColorSelectListener
import com.bravotra.vecamerateleprompter.utils.ColorItem

class ColorAdapter(private val type: Int, private val colorList: ArrayList<ColorItem>) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {
    private var listener: ColorSelectListener? = null
    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        // Each color string must be in a form Color.parseColor accepts, such as "#AARRGGBB", or
        // binding throws.
        holder.colorView.setBackgroundColor(Color.parseColor(colorList[position].color))
        // Reset to GONE first because holders are recycled, so a holder last bound to the selected
        // item would otherwise keep its icon.
        holder.selectedIcon.visibility=View.GONE
        if (colorList[position].selected){
            holder.selectedIcon.visibility=View.VISIBLE
        }
        holder.colorView.setOnClickListener {
            // Any other type value ignores taps and leaves the selection unchanged.
            when (type) {
                1 -> {
                    selectItem(position)
                    listener?.onBgColorSelected(colorList[position].color)
                }
                2 -> {
                    selectItem(position)
                    listener?.onTextColorSelected(colorList[position].color)
                }
            }
        }
    }

    /**
     * Keeps at most one item selected. For example, tapping position 2 and then position 4 leaves
     * only item 4 flagged.
     */
    fun selectItem(position: Int){
        colorList.indices.forEach {
            colorList[it].selected = false
        }
        colorList[position].selected = true
        notifyDataSetChanged()
    }

    fun setListener(listener: ColorSelectListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_color, parent, false)
        return ColorViewHolder(view)
    }

    inner class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val colorView: View = view.findViewById(R.id.view_suspension_color)
        val selectedIcon: View = view.findViewById(R.id.iv_suspension_selected)
    }
}
