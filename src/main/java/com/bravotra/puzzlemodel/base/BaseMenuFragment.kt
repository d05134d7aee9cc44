/*
 * Base for menu fragments built on the MVVM fragment, carrying the puzzle callback.
 */
package com.bravotra.puzzlemodel.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.bravotra.puzzcommon.mvvm.BaseMVVMFragment
import com.bravotra.puzzlemodel.transverselongitudinal.PuzzleInterface

abstract class BaseMenuFragment<VDB : ViewDataBinding, VM : ViewModel> : BaseMVVMFragment<VDB, VM>() {

    /**
     * It must be assigned before first access, or reading it throws.
     */
    lateinit var puzzleInterface: PuzzleInterface
}
