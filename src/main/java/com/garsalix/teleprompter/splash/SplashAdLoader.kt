package com.garsalix.teleprompter.splash

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout

/**
 * The splash ad (an ad service, not rebuilt): shows no ad and goes on at once as a closed ad does,
 * to the app's main screen (the action the main screen answers), closing the launching page.
 */
class SplashAdLoader {

    fun show(activity: Activity, container: FrameLayout) {
        container.removeAllViews()
        val intent = Intent("garsalix.android.myaction.appmain")
        intent.setPackage(activity.packageName)
        activity.startActivity(intent)
        activity.finish()
    }
}
