/*
 * A process-wide event bus: post pushes any object into a PublishProcessor, and subscribers to
 * observable get only objects posted after they subscribe.
 */
package com.garsalix.teleprompter.util

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class RxBus private constructor() {
    /**
     * Serialized so that posts from several threads reach subscribers one at a time.
     */
    private val subject = PublishProcessor.create<Any>().toSerialized()
    fun post(obj: Any) {
        subject.onNext(obj)
    }

    val observable: Flowable<Any>
        get() = subject

    companion object {
        val instance: RxBus
            get() {
                return SingletonHolder.instance
            }
    }

    private object SingletonHolder {
        val instance = RxBus()
    }
}
