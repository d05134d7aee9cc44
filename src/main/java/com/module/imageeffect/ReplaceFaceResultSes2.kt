/*
 * On an upload error, adds a placeholder FaceInfo with the next index and an empty face. The error
 * is swallowed, and no callback fires.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.bean.FaceInfo
import kotlin.jvm.internal.Ref

internal class ReplaceFaceResultSes2(private val inNum: Ref.IntRef, private val faces: ArrayList<FaceInfo>) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        inNum.element += 1
        val faceInfo = FaceInfo()
        faceInfo.index = inNum.element
        faceInfo.face = ""
        faces.add(faceInfo)
    }
}
