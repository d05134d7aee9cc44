package com.zaltevio.inscriptionuimodule.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the local broadcast "action_icp_point_click" that the scripts screens send for each
 * tracked tap, and hands its page title (hd_title), element (hd_aname) and value (hd_name) on.
 */
abstract class InscriptionPointReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "action_icp_point_click") {
            onPointClick(
                context,
                intent.getStringExtra("hd_title"),
                intent.getStringExtra("hd_aname"),
                intent.getStringExtra("hd_name")
            )
        }
    }

    abstract fun onPointClick(context: Context, categroy: String?, action: String?, lable: String?)
}
