/*
 * Turns a TextView into a one-second countdown: each tick disables it and shows the whole seconds
 * left plus the R.string.time_s suffix, and onFinish re-enables it and restores the
 * R.string.get_verify_code text.
 */
package com.garsalix.teleprompter.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView

import com.garsalix.teleprompter.R

class CountdownTextTimer : CountDownTimer {
    private val textView: TextView
    private val context: Context

    constructor(mContext: Context, millisInFuture: Long, tv: TextView) : super(millisInFuture, 1000) {
        this.textView = tv
        this.context = mContext
    }

    override fun onFinish() {
        textView.isEnabled = true
        textView.setText(context.resources.getString(R.string.get_verify_code))
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        textView.isEnabled = false
        // Integer division truncates, so 2999 ms left shows 2.
        textView.text = (millisUntilFinished / 1000).toString() + context.resources.getString(R.string.time_s)
    }
}
