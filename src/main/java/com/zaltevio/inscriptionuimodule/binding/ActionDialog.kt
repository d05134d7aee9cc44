package com.zaltevio.inscriptionuimodule.binding

import android.app.Dialog
import android.content.Context

/**
 * The dialog that InscriptionDialogUtils fills with its action sheets.
 */
class ActionDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
