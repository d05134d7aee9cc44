package com.elvivik.allcommon.dialog

import android.app.Dialog
import android.content.Context

/** The dialog that DialogHelper fills with its error and prompt layouts. */
class AllcomDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
