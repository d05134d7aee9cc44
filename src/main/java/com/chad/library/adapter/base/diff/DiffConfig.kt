/*
 * Holds the three things a list diff needs: an optional main-thread executor, a background
 * executor and the item comparison callback, each exposed through a getter. Builder takes the
 * callback up front, and build() fills a missing background executor with a fixed pool of two
 * threads. That pool is created lazily once and kept in the companion object, so every config
 * built without its own executor shares the same threads.
 */
package com.chad.library.adapter.base.diff

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * DiffUtil相关配置类对象
 */
class DiffConfig<T>(
    @RestrictTo(RestrictTo.Scope.LIBRARY) private val mainThreadExecutor: Executor?,
    private val backgroundThreadExecutor: Executor,
    private val diffCallback: DiffUtil.ItemCallback<T>
) {

    // 后台线程执行器
    fun getBackgroundThreadExecutor(): Executor = backgroundThreadExecutor

    // 比较回调
    fun getDiffCallback(): DiffUtil.ItemCallback<T> = diffCallback

    // 主线程执行器
    fun getMainThreadExecutor(): Executor? = mainThreadExecutor

    class Builder<T> constructor(private val diffCallback: DiffUtil.ItemCallback<T>) {
        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null

        // 构建配置，未设置后台执行器时使用共享的两线程池
        fun build(): DiffConfig<T> {
            if (backgroundThreadExecutor == null) {
                // The lock stops two builds that race on first use from each creating a pool, so
                // only one shared pool is ever stored.
                synchronized(executorLock) {
                    if (sharedDiffExecutor == null) {
                        sharedDiffExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = sharedDiffExecutor
            }
            // The non-null assertion holds because the branch above has just assigned the shared
            // pool when no executor was set.
            return DiffConfig(mainThreadExecutor, backgroundThreadExecutor!!, diffCallback)
        }

        companion object {
            private val executorLock = Any()
            private var sharedDiffExecutor: Executor? =
                null
        }
    }
}
