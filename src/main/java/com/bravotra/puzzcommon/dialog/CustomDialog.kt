package com.bravotra.puzzcommon.dialog

import android.app.Dialog
import android.content.Context

/**
 * Dialog themed with the given style; LoadingDialog fills its content.
 */
class CustomDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
