package com.module.duikouxing.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context

/**
 * Dialog that is not shown or dismissed while its activity is finishing or gone.
 */
class SafeDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private fun hostAlive(): Boolean {
        val activity = context as? Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    override fun show() {
        if (hostAlive()) super.show()
    }

    override fun dismiss() {
        if (isShowing && hostAlive()) super.dismiss()
    }
}
