package com.bravotra.puzzcommon.util

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The puzzle screens opened so far, held weakly so a finished screen is not kept alive.
 */
class ActivityStack private constructor() {

    private val activities = ArrayList<WeakReference<Activity>>()

    fun pushActivity(activity: Activity) {
        activities.removeAll { it.get() == null || it.get()!!.isFinishing }
        activities.add(WeakReference(activity))
    }

    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = instance
    }
}
