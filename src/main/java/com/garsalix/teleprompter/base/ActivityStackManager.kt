/*
 * Keeps a process-wide stack of weak references to AppCompatActivity instances, so other code can
 * reach the top activity or finish one by its class. Activities push their own reference when
 * created and remove it when they finish. Because the references are weak, the stack does not keep
 * a finished activity alive. The stack is created only on the first push, so getTopActivity and
 * finishActivity expect a push to have happened first.
 */
package com.garsalix.teleprompter.base

import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import java.lang.ref.WeakReference
import java.util.Stack

class ActivityStackManager private constructor() {

    /**
     * 存放activity的列表
     */
    private var activityStack: Stack<WeakReference<AppCompatActivity>>? = null

    fun pushActivity(activityRef: WeakReference<AppCompatActivity>) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack!!.add(activityRef)
    }

    /**
     * Returns the activity behind the last pushed reference, or null if it was already collected.
     * The stack must exist and be non-empty, or this throws.
     */
    fun getTopActivity(): AppCompatActivity? {
        return if (activityStack!!.lastElement()
                .get() == null
        ) {
            null
        } else activityStack!!.lastElement().get()
    }

    /**
     * Removal matches the WeakReference object itself, since WeakReference does not override
     * equals, so callers must pass the same instance they pushed.
     */
    fun removeActivity(activityRef: WeakReference<AppCompatActivity>) {
        if (activityStack == null) {
            return
        }
        activityStack!!.remove(activityRef)
    }

    /**
     * Scans from the bottom of the stack and finishes only the first live activity whose exact
     * class equals cls. Collected references are pruned along the way, and any exception is only
     * logged, including one from a stack that was never created.
     */
    fun finishActivity(cls: Class<*>) {
        try {
            val iterator: MutableIterator<WeakReference<AppCompatActivity>> = activityStack!!.listIterator()
            while (iterator.hasNext()) {
                val activity = iterator.next().get()
                if (activity == null) {
                    //清除所有已经成为null的Activity
                    iterator.remove()
                    continue
                }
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
        private val TAG = "ActivityStackManager"

        private var instance: ActivityStackManager? = ActivityStackManager()

        fun getInstance(): ActivityStackManager {
            if (instance == null) {
                instance = ActivityStackManager()
            }
            return instance as ActivityStackManager
        }
    }
}
