package com.garsalix.teleprompter.base

import android.app.Dialog
import android.content.Context

/**
 * The app's dialog with its style (window position and size are set by the caller after show).
 */
class BottomDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
