/*
 * Shows a fixed list of two drawable resources in a two-column grid. Tapping a cell writes that
 * drawable id into ProjectUtil.drawable and then passes the same id to the listener given to
 * setOnItemClickListener. The listener is optional and is read when the tap happens, so it can be
 * set before or after the view is created.
 */
package com.module.duikouxing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.module.duikouxing.R
import com.module.duikouxing.adapter.MaterialAdapter
import com.module.duikouxing.databinding.DuikouxingFragmentMaterialBinding
import com.module.duikouxing.utils.ProjectUtil

/**
 * The built-in materials (drawables); a tap stores the drawable in ProjectUtil.drawable and tells
 * the listener.
 */
class MaterialFragment : Fragment() {

    interface OnItemClickListener {
        fun onItemClick(drawable: Int)
    }

    private var listener: OnItemClickListener? = null
    /**
     * Grid order follows this list, and a tap's adapter position indexes straight into it, so it
     * must stay the same list the adapter was given.
     */
    private val materials = arrayListOf(R.drawable.duikouxing_material_1, R.drawable.duikouxing_material_2)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DuikouxingFragmentMaterialBinding.inflate(inflater, container, false)
        val adapter = MaterialAdapter(R.layout.duikouxing_item_material, materials)
        adapter.setOnItemClickListener { _, _, position ->
            ProjectUtil.drawable = materials[position]
            listener?.onItemClick(materials[position])
        }
        binding.rvContent.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvContent.adapter = adapter
        return binding.root
    }
}
