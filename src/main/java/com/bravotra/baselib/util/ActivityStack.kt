/*
 * Process-wide singleton list of activities: pushActivity appends on top, and removeActivity drops
 * the first equal entry and does nothing when the activity is absent.
 */
package com.bravotra.baselib.util

import android.app.Activity
import java.util.Stack

/** The activities alive in the process, oldest first. */
class ActivityStack private constructor() {
    private val activities = Stack<Activity>()

    fun pushActivity(activity: Activity) {
        activities.push(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance() = instance
    }
}
