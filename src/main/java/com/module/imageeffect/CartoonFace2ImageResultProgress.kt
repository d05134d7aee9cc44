/*
 * Handles each image poll result. Once a video_url arrives, it reports 100 and then either success
 * or a failure message; until then it advances the shared progress.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

//轮询的结果获取
    internal class CartoonFace2ImageResultProgress(private val tagTaskID: Ref.ObjectRef<String>,
                                                  private val callback: RequestCallback,
                                                  private val progress: Ref.IntRef) : (ResultDataOss?) -> Unit {

        override operator fun invoke(it: ResultDataOss?) {
            // When the state check for the tagged task id returns false, the result is dropped and
            // nothing reaches the callback.
            if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                val data = it?.video_url
                if (data != null) {
                    callback.onProgress(100)
                    val url: String = data
                    // The url is passed on only if checkResultUrl accepts it. Otherwise the user
                    // is asked to try other material.
                    if (ImageEffectModule.checkResultUrl(url)) {
                        callback.onTaskProcessSucceed(url) //任务处理完成
                    } else {
                        callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                    }
                } else {
                    // Progress rises by 5 on each empty poll and never passes 90. Starting from
                    // the upload's 35 it goes 40, 45 … 90, then holds at 90 until a url arrives.
                    if (progress.element < 90) {
                        progress.element += 5
                        callback.onProgress(progress.element) //进度
                    }
                }
            }
        }
}
