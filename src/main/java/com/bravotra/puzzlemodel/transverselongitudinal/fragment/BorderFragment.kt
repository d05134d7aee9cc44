/*
 * Edits three integer settings with a single seek bar, where the checked radio (first, second or
 * third) decides which value the bar currently controls. The three pending values start from
 * mVM.gap, mVM.columns and mVM.rows. Releasing the bar stores its progress in the checked field
 * and previews it through onRoundChanged, onColorSelected or onWidthChanged respectively. OK
 * copies the pending values into the view model, close re-sends the saved ones, and both then
 * reload through initView and call onRotationChanged(mVM.pieceCount). The host activity must
 * implement PuzzleInterface.
 */
package com.bravotra.puzzlemodel.transverselongitudinal.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import com.bravotra.puzzlemodel.R
import com.bravotra.puzzlemodel.base.BaseMenuFragment
import com.bravotra.puzzlemodel.databinding.FragmentPuzzleModelBorderBinding
import com.bravotra.puzzlemodel.transverselongitudinal.PuzzleInterface
import com.bravotra.puzzlemodel.transverselongitudinal.TransverseLongitudinalMVVMViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BorderFragment : BaseMenuFragment<FragmentPuzzleModelBorderBinding, TransverseLongitudinalMVVMViewModel>(), View.OnClickListener {
    /**
     * Pending values, paired as insideValue with gap, outsideValue with columns and roundValue
     * with rows.
     */
    var insideValue = 0
    var outsideValue = 0
    var roundValue = 0
    /**
     * Latest bar progress. It is only copied into a pending field when the touch ends.
     */
    var currentValue = 0

    /**
     * Resets the pending values to the committed ones and returns the bar to the first radio. It
     * runs at start and after OK or close, so a stale edit never carries over.
     */
    private fun initView() {
        currentValue = mVM.gap
        insideValue = mVM.gap
        outsideValue = mVM.columns
        roundValue = mVM.rows
        mVDB.borderSeekBar.progress = currentValue
        mVDB.radioFirst.isChecked = true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_puzzle_model_border
    }

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.setClickListener(this)
        initView()
        mVDB.borderSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Fires during drags and on programmatic progress changes, but the host is only
                // notified from onStopTrackingTouch.
                currentValue = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            @SensorsDataInstrumented
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Only the checked radio receives the value. For example, with the second radio
                // checked and a release at 12, outsideValue becomes 12 and onColorSelected(12) is
                // sent. With no radio checked, nothing is stored.
                if (mVDB.radioFirst.isChecked) {
                    insideValue = currentValue
                    puzzleInterface.onRoundChanged(insideValue)
                } else if (mVDB.radioSecond.isChecked) {
                    outsideValue = currentValue
                    puzzleInterface.onColorSelected(outsideValue)
                } else if (mVDB.radioThird.isChecked) {
                    roundValue = currentValue
                    puzzleInterface.onWidthChanged(roundValue)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        puzzleInterface = context as PuzzleInterface
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_border_close -> {
                // Re-sends the committed values to undo any previews before initView drops the
                // pending ones.
                puzzleInterface.onRoundChanged(mVM.gap)
                puzzleInterface.onColorSelected(mVM.columns)
                puzzleInterface.onWidthChanged(mVM.rows)
                initView()
                puzzleInterface.onRotationChanged(mVM.pieceCount)
            }

            R.id.img_border_ok -> {
                mVM.gap = insideValue
                mVM.columns = outsideValue
                mVM.rows = roundValue
                initView()
                puzzleInterface.onRotationChanged(mVM.pieceCount)
            }

            R.id.tab_border_inside -> {
                mVDB.radioFirst.isChecked = true
                // A pending value of 0 falls back to the committed gap. For example, with gap 5
                // and insideValue 0, the bar shows 5.
                currentValue = if (insideValue == 0) mVM.gap else insideValue
                mVDB.borderSeekBar.progress = currentValue
            }

            R.id.tab_border_outside -> {
                mVDB.radioSecond.isChecked = true
                currentValue = if (outsideValue == 0) mVM.columns else outsideValue
                mVDB.borderSeekBar.progress = currentValue
            }

            R.id.tab_border_round -> {
                mVDB.radioThird.isChecked = true
                currentValue = if (roundValue == 0) mVM.rows else roundValue
                mVDB.borderSeekBar.progress = currentValue
            }
        }
        // Reached by every branch, so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
