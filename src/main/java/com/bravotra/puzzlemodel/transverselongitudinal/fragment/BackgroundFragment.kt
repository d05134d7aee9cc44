/*
 * Lets the user pick a puzzle background color from a horizontal row of swatches and either keep
 * it or revert to the saved one. A fixed list of hex strings becomes ColorBgBean items shown by
 * BackgroundAdapter. Tapping a swatch goes through the listener into selectColor, which stores the
 * pending color and index, moves the highlight, and previews the color on the host through
 * onHeightChanged. OK writes the pending color to mVM.borderColor and the index to mVM.bgColor,
 * and close restores both from there. The host activity must implement PuzzleInterface, because
 * onAttach casts it.
 */
package com.bravotra.puzzlemodel.transverselongitudinal.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravotra.puzzlemodel.R
import com.bravotra.puzzlemodel.base.BaseMenuFragment
import com.bravotra.puzzlemodel.bean.ColorBgBean
import com.bravotra.puzzlemodel.databinding.FragmentPuzzleBackgroundBinding
import com.bravotra.puzzlemodel.databinding.ItemPuzzleModelColorBgBinding
import com.bravotra.puzzlemodel.transverselongitudinal.PuzzleInterface
import com.bravotra.puzzlemodel.transverselongitudinal.TransverseLongitudinalMVVMViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BackgroundFragment : BaseMenuFragment<FragmentPuzzleBackgroundBinding, TransverseLongitudinalMVVMViewModel>(), View.OnClickListener {
    private var adapter: BackgroundAdapter? = null
    /**
     * Pending color, not yet committed. -0x1 is the int 0xFFFFFFFF, which is opaque white.
     */
    private var selectedColor = -0x1
    /**
     * Pending swatch position. -1 means none, and updateSelection then leaves every swatch
     * unmarked.
     */
    private var selectedIndex = -1
    override fun getLayoutId(): Int {
        return R.layout.fragment_puzzle_background
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Routes the close, OK and color picker taps from the layout into onClick.
        mVDB.setClickListener(this)
        initRecyclerView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement PuzzleInterface. Every later
        // callback goes through this reference.
        puzzleInterface = context as PuzzleInterface
    }

    private fun initRecyclerView() {
        val colorList: ArrayList<ColorBgBean> = ArrayList<ColorBgBean>()
        // Each entry is an "#AARRGGBB" string that Color.parseColor accepts. Their order fixes
        // adapter positions, so the index saved in mVM.bgColor only means something for this exact
        // order.
        val scbg = "#ffffffff,#ff000000,#ffd1d1d1,#ff5d5d5d,#fffa0000,#ffffa8a2,#ffff6c00,#ffffb47c,#ffffb100,#ffffd471,#ff0ad477,#ff85ebb8,#ff0be4f5,#ff036ae2,#ff1abeff,#ff6f4efe,#ffac7cff,#fff689ff,#ff9f00d9,#ffed3172,#ffff6fa6,#fffeafc4".split(",")
        colorList.clear()
        for (string in scbg) {
            colorList.add(ColorBgBean(string))
        }
        mVDB.colorRecycler.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        // The string is parsed to an int here, so selectColor and the view model only ever see
        // color ints.
        adapter = BackgroundAdapter(requireActivity(), colorList, object : BackgroundAdapter.OnColorSelectedListener {
            override fun onColorSelected(position: Int, data: ColorBgBean) {
                selectedColor = Color.parseColor(data.color)
                selectColor(selectedColor, position)
            }
        })
        mVDB.colorRecycler.adapter = adapter
    }

    /**
     * Exposes the pending color. Setting it changes neither selectedIndex nor the highlight, and
     * sends no preview.
     */
    var selectedColor2: Int
        get() = selectedColor
        set(color) {
            selectedColor = color
        }

    /**
     * Only previews the choice. Nothing reaches the view model until OK is pressed in onClick.
     */
    fun selectColor(color: Int, index: Int) {
        selectedColor = color
        selectedIndex = index
        updateSelection(index)
        puzzleInterface.onHeightChanged(color)
    }

    /**
     * Clears every isselect flag and then sets one, so at most one swatch is marked.
     * notifyDataSetChanged rebinds all rows so frameLayout.isSelected follows the flags. Does
     * nothing before initRecyclerView has created the adapter.
     */
    private fun updateSelection(index: Int) {
        val adapter: BackgroundAdapter? = this.adapter
        if (null != adapter) {
            for (i in adapter.colorList2.indices) {
                adapter.colorList2[i].isselect = false
            }
            if (index != -1) {
                adapter.colorList2[index].isselect = true
            }
            adapter.notifyDataSetChanged()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_background_close -> {
                // Close discards the pending choice. For example, with borderColor black saved at
                // index 1, tapping red at index 4 and then close puts the pending state back to
                // black and 1, re-marks swatch 1 and re-sends black.
                selectedColor = mVM.borderColor
                selectedIndex = mVM.bgColor
                updateSelection(mVM.bgColor)
                puzzleInterface.onHeightChanged(mVM.borderColor)
                puzzleInterface.onRotationChanged(mVM.pieceCount)
            }

            R.id.img_background_ok -> {
                // Commits the pending values, with the color int going into borderColor and the
                // swatch index into bgColor.
                mVM.borderColor = selectedColor
                mVM.bgColor = selectedIndex
                puzzleInterface.onRotationChanged(mVM.pieceCount)
            }

            R.id.iv_color_picker -> {
                puzzleInterface.onReset()
            }
        }
        // Sits outside the when, so every click is reported, including ids no branch handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Keeps the caller's list itself rather than a copy. That is why flags set through colorList2
     * in updateSelection show up in the bound rows.
     */
    class BackgroundAdapter(
        context: Context,
        colorList: ArrayList<ColorBgBean>,
        listener: OnColorSelectedListener?
    ) : RecyclerView.Adapter<BackgroundAdapter.ViewHolder>() {
        private val context: Context
        private val colorList: ArrayList<ColorBgBean>
        private val listener: OnColorSelectedListener?

        init {
            this.context = context
            this.colorList = colorList
            this.listener = listener
        }

        val colorList2: ArrayList<ColorBgBean>
            get() = colorList

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_puzzle_model_color_bg, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item: ColorBgBean = colorList[position]
            // Only an exact, case-sensitive match of "#ffffffff" takes this branch. It recolors
            // the shape_puzzle_color drawable instead of setting a plain background color.
            if (item.color == "#ffffffff") {
                val shape = ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_puzzle_color
                ) as GradientDrawable
                shape.setColor(Color.parseColor(item.color))
                // API 16 and later use the background property. Older versions fall back to
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.binding.puzzleColor.background = shape
                } else {
                    holder.binding.puzzleColor.setBackgroundDrawable(shape)
                }
            } else {
                holder.binding.puzzleColor.setBackgroundColor(Color.parseColor(item.color))
            }
            holder.binding.frameLayout.isSelected = item.isselect
            // Captures this row's position and item. Because every selection triggers
            // notifyDataSetChanged, the rows are rebound and their listeners are refreshed.
            holder.binding.frameLayout.setOnClickListener { view ->
                if (listener != null) {
                    listener.onColorSelected(position, item)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        override fun getItemCount(): Int {
            return colorList.size
        }

        interface OnColorSelectedListener {
            fun onColorSelected(position: Int, data: ColorBgBean)
        }

        inner class ViewHolder(val binding: ItemPuzzleModelColorBgBinding) :
            RecyclerView.ViewHolder(binding.getRoot())
    }
}
