/*
 * Dialog fragment that inflates a countdown layout and hands its text view to callers, who write
 * the countdown into it. getCountDownText returns null until onCreateView has run.
 */
package com.bravotra.vecamerateleprompter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bravotra.vecamerateleprompter.R

class CountDownFragment : DialogFragment() {
    private var countDownText: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.solnero_floating_countdown, container, false)
        countDownText = view.findViewById(R.id.tv_countDown)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getCountDownText(): TextView? {
        return countDownText
    }
}
