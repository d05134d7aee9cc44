/*
 * Registers one lifecycle watcher when the application starts, so each activity is pushed onto
 * ActivityStack as it is created and removed from it when it is destroyed; the other lifecycle
 * callbacks do nothing.
 */
package com.bravotra.baselib

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.bravotra.baselib.util.ActivityStack

class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Registering in Application.onCreate, which runs before any activity is created, lets the
        // watcher also see the first activity.
        registerActivityLifecycleCallbacks(ActivityWatcher())
    }

    class ActivityWatcher : ActivityLifecycleCallbacks {
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ActivityStack.getInstance().pushActivity(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            ActivityStack.getInstance().removeActivity(activity)
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
    }

    companion object
}
