package com.chad.library.adapter.base.diff

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * DiffUtil相关配置类对象
 */
class OooO00o<T>(
    @RestrictTo(RestrictTo.Scope.LIBRARY) private val OooO00o: Executor?,
    private val OooO0O0: Executor,
    private val OooO0OO: DiffUtil.ItemCallback<T>
) {

    // 后台线程执行器
    fun OooO00o(): Executor = OooO0O0

    // 比较回调
    fun OooO0O0(): DiffUtil.ItemCallback<T> = OooO0OO

    // 主线程执行器
    fun OooO0OO(): Executor? = OooO00o

    /**
     * Builder for the config. Only the diff callback is required, and the executors default when
     * they are unset.
     */
    class OooO00o_2<T> constructor(private val OooO0OO: DiffUtil.ItemCallback<T>) {
        private var OooO00o: Executor? = null
        private var OooO0O0: Executor? = null

        // 构建配置，未设置后台执行器时使用共享的两线程池
        fun OooO00o(): com.chad.library.adapter.base.diff.OooO00o<T> {
            if (OooO0O0 == null) {
                // This is double-checked under one shared lock, so every config built without its
                // own executor reuses the same two-thread pool.
                synchronized(OooO0Oo) {
                    if (OooO0o0 == null) {
                        OooO0o0 = Executors.newFixedThreadPool(2)
                    }
                }
                OooO0O0 = OooO0o0
            }
            // The main-thread executor may stay null. The background executor is non-null here
            // because of the branch above.
            return com.chad.library.adapter.base.diff.OooO00o(OooO00o, OooO0O0!!, OooO0OO)
        }

        companion object {
            private val OooO0Oo = Any()
            private var OooO0o0: Executor? =
                null
        }
    }
}
