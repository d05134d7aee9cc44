/*
 * An RxJava Observer base that checks the network when a subscription starts and keeps a
 * non-cancelable loading dialog up while the request runs. It records the last emitted value as
 * JSON through Gson. With no network it shows a toast and disposes the subscription. An error or
 * completion dismisses the dialog.
 */
package com.garsalix.teleprompter.base

import android.app.Dialog
import android.util.Log
import android.widget.Toast

import com.garsalix.teleprompter.util.NetworkState
import com.google.gson.Gson
import com.pelvovik.R

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class BaseSubscriber<T : Any> : Observer<T> {
    private var lastJson: String? = null

    /**
     * Built lazily on first use, against whichever activity is on top of ActivityStackManager at
     * that moment, and throws if that activity has been collected.
     */
    val loadingDialog: Dialog by lazy {
        BottomDialog(
            ActivityStackManager.getInstance()
                .getTopActivity()!!, R.style.loading_dialog
        )
    }

    fun getLastJson(): String? {
        return lastJson
    }

    override fun onSubscribe(d: Disposable) {
        if (!NetworkState.isAvailable()
        ) {
            Toast.makeText(
                ActivityStackManager.getInstance().getTopActivity()!!,
                "网络异常",
                Toast.LENGTH_SHORT
            ).show()
            // The loading dialog is not shown on this path.
            d.dispose()
        } else {
            loadingDialog.setContentView(R.layout.dialog_loading_layout)
            loadingDialog.setCancelable(false)
            loadingDialog.show()
        }
    }

    override fun onNext(t: T) {
        // Each item overwrites the previous JSON, so getLastJson returns only the latest value.
        lastJson = Gson().toJson(t)
    }

    override fun onError(e: Throwable) {
        Log.e("BaseSubscriber", e.message ?: "")
        loadingDialog.dismiss()
    }

    override fun onComplete() {
        loadingDialog.dismiss()
    }
}
