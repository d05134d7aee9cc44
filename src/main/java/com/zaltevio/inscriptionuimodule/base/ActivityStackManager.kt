/*
 * Keeps weak references to pushed activities in a stack that is created on first use and held by
 * one shared instance, so an activity of a given class can be finished from elsewhere.
 * finishActivity walks the stack from the bottom, drops entries whose activity has already been
 * collected, and finishes and removes the first live match.
 */
package com.zaltevio.inscriptionuimodule.base

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * Activity栈管理类
 */
class ActivityStackManager private constructor() {
    private var activityStack: Stack<WeakReference<AppCompatActivity>>? = null

    /**
     * 添加Activity到堆栈
     */
    fun pushActivity(activity: WeakReference<AppCompatActivity>) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack!!.add(activity)
    }

    /** 结束指定类名的Activity  */
    fun finishActivity(cls: Class<*>) {
        try {
            // If pushActivity was never called, the stack is still null, the !! throws, and the
            // catch only logs it.
            val iterator = activityStack!!.listIterator()
            while (iterator.hasNext()) {
                val activity = iterator.next().get()
                if (activity == null) {
                    iterator.remove()
                    continue
                }
                // Compares exact classes, so an instance of a subclass of cls does not match.
                if (activity.javaClass == cls) {
                    iterator.remove()
                    activity.finish()
                    break
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        }
    }

    companion object {
        private const val TAG = "ActivityStackManager"
        private var instance: ActivityStackManager? = ActivityStackManager()
        fun getInstance(): ActivityStackManager {
            if (instance == null) {
                instance = ActivityStackManager()
            }
            return instance as ActivityStackManager
        }
    }
}
