/*
 * Hosts the puzzle menu tabs and turns each tab click into a mode change on the host. The host
 * context must implement PuzzleInterface, and the chosen mode value is read from the shared view
 * model.
 */
package com.bravotra.puzzlemodel.transverselongitudinal.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bravotra.puzzlemodel.R
import com.bravotra.puzzlemodel.base.BaseMenuFragment
import com.bravotra.puzzlemodel.databinding.FragmentPuzzleModelMenuBinding
import com.bravotra.puzzlemodel.transverselongitudinal.PuzzleInterface
import com.bravotra.puzzlemodel.transverselongitudinal.TransverseLongitudinalMVVMViewModel

class MenuFragment : BaseMenuFragment<FragmentPuzzleModelMenuBinding, TransverseLongitudinalMVVMViewModel>(),
    View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_puzzle_model_menu
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Routes the layout's bound click handlers to onClick below. Without this, tapping the
        // tabs does nothing.
        mVDB.clickListener = this

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException at attach time if the host does not implement
        // PuzzleInterface. It also has to run before any click can reach onClick.
        puzzleInterface = context as PuzzleInterface
    }

    override fun onClick(v: View) {
        // Any view id other than the three tabs is ignored.
        when(v.id){
            R.id.tab_menu_border -> {
                puzzleInterface.onRotationChanged(mMethodType = mVM.modeHorizontal)
            }

            R.id.tab_menu_edit -> {
                puzzleInterface.onRotationChanged(mMethodType = mVM.modeVertical)
            }

            R.id.tab_menu_bg -> {
                puzzleInterface.onRotationChanged(mMethodType = mVM.modeMixed)
            }
        }
    }
}
