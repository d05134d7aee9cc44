/*
 * Shows color swatches in a RecyclerView and lets the user pick one. Each row paints its swatch
 * and shows a check mark when that entry's selected flag is set. A click marks only the tapped
 * entry as selected and rebinds the list. It then reports the color string to the listener:
 * onTitleChanged in mode 1, onTextChanged in mode 2. In any other mode a click does nothing. The
 * list passed in is changed in place, so the caller sees the new flags. Without a listener, a
 * click only updates the selection.
 */
package com.zaltevio.inscriptionuimodule.suspension

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.model.ColorBean
import com.zaltevio.inscriptionuimodule.suspension.listener.SuspensionListener

import java.util.ArrayList

class ColorAdapter(private val mode: Int, private val colorList: ArrayList<ColorBean>) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    private var listener: SuspensionListener? = null

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        // Color.parseColor throws IllegalArgumentException when the string is not a valid color,
        // such as "#FFFFFF".
        holder.colorView.setBackgroundColor(Color.parseColor(colorList[position].color))

        // The mark is reset first because a recycled holder keeps the visibility from its last
        // row.
        holder.selectedView.visibility = View.GONE

        if (colorList[position].selected)  {
            holder.selectedView.visibility = View.VISIBLE
        }

        // The position is captured at bind time; selectColor rebinds every row, so each listener
        // is refreshed.
        holder.colorView.setOnClickListener {
            when (mode) {
                1 -> {
                    selectColor(position)
                    listener?.onTitleChanged(colorList[position].color)
                }

                2 -> {
                    selectColor(position)
                    listener?.onTextChanged(colorList[position].color)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ColorViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_color, parent, false)
        return ColorViewHolder(view)
    }

    /**
     * Clears every flag and then sets the one at position, which must be in range or the indexing
     * throws. The full refresh redraws the old row without its mark.
     */
    fun selectColor(position: Int) {
        for (i in 0 until colorList.size) {
            // 取消所有颜色的选中状态
            colorList[i].selected = false
        }
        // 选中指定位置的颜色
        colorList[position].selected = true
        // 通知适配器数据集已更改
        notifyDataSetChanged()
    }

    fun setListener(suspensionListener: SuspensionListener?) {
        listener = suspensionListener
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    /**
     * Looks up the swatch and check-mark views once for each holder.
     */
    inner class ColorViewHolder : RecyclerView.ViewHolder {
        val colorView: View
        val selectedView: View

        constructor(view: View) : super(view) {
            colorView = view.findViewById(R.id.view_suspension_color)
            selectedView = view.findViewById(R.id.iv_suspension_selected)
        }
    }
}
