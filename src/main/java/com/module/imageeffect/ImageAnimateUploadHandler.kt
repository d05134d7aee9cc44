/*
 * Runs for each final upload event. It appends the uploaded URL to the shared media list, sets
 * progress to 30, and throws on ERROR or on any code other than 10000, so the stream fails before
 * the animate request is made.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.io.File
import kotlin.jvm.internal.Ref

internal class ImageAnimateUploadHandler(val imageUrl: String, val orignMediaUrl: ArrayList<String>,
                                        val videoFile: File?, val videoUrl: String,
                                        val progress: Ref.IntRef, val callback: RequestCallback): (UploadFileProgressInfo) -> Unit{
    override fun invoke(it: UploadFileProgressInfo) {
        if(it.state == ProcessState.UPLOAD_COMPLETE){
            if(it.url.length > 0){
                // When imageUrl is empty, the uploaded URL is added twice, so an upload of "u"
                // adds u and u; when imageUrl is given, it is added once.
                if(imageUrl.length == 0){
                    orignMediaUrl.add(it.url)
                    orignMediaUrl.add(it.url)
                    if(videoFile == null) orignMediaUrl.add(videoUrl)
                }else{
                    orignMediaUrl.add(it.url)
                }
            }
        }
        progress.element = 30
        callback.onProgress(progress.element)
        if(it.state == ProcessState.ERROR)
            throw Exception("上传失败")
        else if(it.code != 10000){
            throw Exception("上传失败："+it.message)
        }
    }
}
