/*
 * Edits a working copy of the puzzle's photo list together with a selected index. The host seeds
 * the copy through setPhotos or swapPhotos, which only fill it while it is empty. Replace and add
 * do not pick a photo themselves: they set mode and call onClose, and the host's later setPhotoUri
 * call applies the replacement or insertion. Every change is pushed to the host through
 * onPartsChanged. OK returns the list through onPuzzleSelected, while close sends null and empties
 * the copy so the next seeding starts fresh.
 */
package com.bravotra.puzzlemodel.transverselongitudinal.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzlemodel.R
import com.bravotra.puzzlemodel.base.BaseMenuFragment
import com.bravotra.puzzlemodel.bean.HVPuzzleBean
import com.bravotra.puzzlemodel.databinding.FragmentPuzzleModelEditBinding
import com.bravotra.puzzlemodel.transverselongitudinal.PuzzleInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.util.Collections

class EditFragment : BaseMenuFragment<FragmentPuzzleModelEditBinding, BaseMVVMViewModel>(), View.OnClickListener {
    /**
     * Working copy, filled from copy() of each incoming bean.
     */
    var photoList: ArrayList<HVPuzzleBean> = ArrayList<HVPuzzleBean>()
    /**
     * -1 means no photo is selected, and replace and delete refuse to act then.
     */
    private var selectedIndex = -1
    /**
     * 0 means replace and 1 means add. Any other value makes setPhotoUri do nothing. The mode
     * stays set, so a later setPhotoUri repeats the last chosen action.
     */
    private var mode = -1
    override fun getLayoutId(): Int {
        return R.layout.fragment_puzzle_model_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.setClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        puzzleInterface = context as PuzzleInterface
    }

    private fun clearPhotos() {
        // Emptying the copy lets the next setPhotos or swapPhotos call reseed it from the host's
        // list.
        photoList.clear()
    }

    fun setPhotos(list: ArrayList<HVPuzzleBean>?, position: Int) {
        // A non-empty copy is kept and list is ignored, so only the selection changes.
        if (photoList.isNullOrEmpty()) {
            if (list != null) {
                photoList = ArrayList()
                for (i in list.indices) {
                    photoList.add(list[i].copy())
                }
            }
        }
        selectedIndex = position
    }

    fun setPhotoUri(photoUri: String) {
        if (mode == 0) {
            // 替换
            if (selectedIndex == -1) {
                Toast.makeText(requireActivity(), "请选中需要图片", Toast.LENGTH_SHORT).show()
                return
            }
            // Overwrites only imagePath of the selected bean, then pushes the whole list.
            photoList[selectedIndex].imagePath = photoUri
            puzzleInterface.onPartsChanged(photoList, selectedIndex)
        } else if (mode == 1) {
            // 新增
            val rotation = photoList[0].imgRound
            // The new bean takes its rotation from the first photo's imgRound. With nothing
            // selected, it is appended and becomes the selection. Otherwise it goes right after
            // the selected photo, for example size 3 with selection 1 inserts at 2 and selects 2.
            if (selectedIndex == -1) {
                photoList.add(HVPuzzleBean(photoUri, rotation = rotation))
                selectedIndex = photoList.size - 1
            } else {
                selectedIndex += 1
                photoList.add(selectedIndex, HVPuzzleBean(photoUri, rotation = rotation))
            }
            puzzleInterface.onPartsChanged(photoList, selectedIndex)
        }
    }

    /**
     * 块交换
     * @param list [photoList]
     * @param from 一个块
     * @param to   另一个块
     */
    fun swapPhotos(list: ArrayList<HVPuzzleBean>?, from: Int, to: Int) {
        if (photoList.isNullOrEmpty()) {
            if (list != null) {
                photoList = ArrayList()
                for (i in list.indices) {
                    photoList.add(list[i].copy())
                }
            }
        }
        // Both indexes must be valid in the working copy. The selection then follows the moved
        // photo to position to.
        Collections.swap(photoList, from, to)
        selectedIndex = to
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_border_close -> {
                // Passes null instead of the edited list, then drops the copy so the edits are
                // discarded.
                puzzleInterface.onPuzzleSelected(null, selectedIndex)
                clearPhotos()
            }

            R.id.img_border_ok -> {
                // Hands over the working copy itself and keeps it, so further edits act on the
                // same list.
                puzzleInterface.onPuzzleSelected(photoList, selectedIndex)
            }

            R.id.tab_edit_replace -> {
                if (selectedIndex == -1) {
                    Toast.makeText(requireActivity(), "请选中图片", Toast.LENGTH_SHORT).show()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Nothing changes yet. The replacement happens when the host calls setPhotoUri.
                mode = 0
                puzzleInterface.onClose()
            }

            R.id.tab_edit_delete -> {
                if (selectedIndex == -1) {
                    Toast.makeText(requireActivity(), "请选中图片", Toast.LENGTH_SHORT).show()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // At least one photo must remain.
                if (photoList.size <= 1) {
                    Toast.makeText(requireActivity(), "至少有一个图片", Toast.LENGTH_SHORT).show()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                photoList.removeAt(selectedIndex)
                // The selection moves to the previous photo, clamped at 0. For example, size 4
                // with selection 2 selects 1, and selection 0 becomes -1 and is clamped to 0.
                selectedIndex--
                if (selectedIndex <= 0) {
                    selectedIndex = 0
                }
                puzzleInterface.onPartsChanged(photoList, selectedIndex)
            }

            R.id.tab__edit_add -> {
                // The 20-photo cap is only checked here, not in setPhotoUri.
                if (photoList.size >= 20) {
                    Toast.makeText(requireActivity(), "最多可添加20张图片", Toast.LENGTH_SHORT).show()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                mode = 1
                puzzleInterface.onClose()
            }
        }
        // The early returns report their own clicks, so each path is tracked exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
