/*
 * Shows a non-cancelable, 150dp-square dialog around the video loading layout's animated
 * indicator, switched by setLoading. The show and dismiss overrides act only when the showing
 * state changes, and they print exceptions rather than throwing.
 */
package com.solnero.imageeffectuisdk.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.solnero.imageeffectuisdk.R
import com.wang.avi.AVLoadingIndicatorView

class VideoLoadingDialog(private val activity: Activity) : Dialog(activity, R.style.manage_dialog) {
    private lateinit var loadingView: AVLoadingIndicatorView

    /**
     * loadingView exists only after the first show has run onCreate. Calling setLoading(false)
     * first only dismisses.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            show()
            // Runs after show, so on the first call onCreate has already assigned loadingView.
            loadingView.show()
        } else {
            dismiss()
            if (::loadingView.isInitialized) loadingView.hide()
        }
    }

    /**
     * A second dismiss does nothing, and any exception from super.dismiss is printed instead of
     * thrown.
     */
    override fun dismiss() {
        try {
            if (isShowing) {
                super.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with the activity as context and no parent, so its root becomes
        // the dialog's whole content.
        val content = View.inflate(activity, R.layout.dialog_video_loading, null)
        loadingView = content.findViewById(R.id.av_loading)

        setContentView(content)
        setCancelable(false)
        // Both sides come from dp150, giving a square window of that pixel size.
        val p = window!!.attributes // 获取对话框当前的参数值
        p.width =
            activity.resources.getDimensionPixelOffset(R.dimen.dp150)
        p.height =
            activity.resources.getDimensionPixelOffset(R.dimen.dp150)
        window!!.attributes = p // 设置生效
    }

    /**
     * The first real show triggers onCreate, which builds the content view before it is displayed.
     */
    override fun show() {
        try {
            if (!isShowing) {
                super.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
