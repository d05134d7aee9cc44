package com.solnero.commonalitylibrary

import android.app.Dialog
import android.content.Context

object LoadingDialogManager {

    lateinit var loadingDialog: Dialog

    /**
     * 加载进度圈
     */
    fun showLoading(context: Context) {
        // Each call builds a new dialog and replaces the reference, closing any earlier one first
        // so that dismissLoading can reach every dialog shown.
        if (this::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        loadingDialog = Dialog(context, R.style.loading_dialog)
        loadingDialog.setContentView(R.layout.dialog_loading_layout)
        loadingDialog.setCancelable(false)
        if (!loadingDialog.isShowing) {
            loadingDialog?.show()
        }
    }

    fun dismissLoading() {
        // Does nothing if showLoading was never called.
        if (this::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }
}
