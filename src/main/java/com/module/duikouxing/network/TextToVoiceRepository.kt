/*
 * Wraps the text-to-voice server calls. textToVoice registers a task and returns a
 * TextToVoiceEntity. uploadfile then sends that entity's tasktag, timestamp and tasktoken with the
 * text file. taskdown queries a tasktag for a DownUrlEntity. download only builds a raw Call for a
 * file URL. Every call except download runs inside safeApiCallFilterResults, which decides how the
 * results and failures reach the caller.
 */
package com.module.duikouxing.network

import com.google.gson.Gson
import com.module.duikouxing.bean.DownUrlEntity
import com.module.duikouxing.bean.TextToVoiceEntity
import com.module.duikouxing.fragment.BaseApiEntity
import com.module.duikouxing.utils.GetLocalParam
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File

class TextToVoiceRepository : BaseRemoteRepository(AppConfig.APP_HTTP) {

    /**
     * Returns the Call without executing it, so the caller must execute or enqueue it to get the
     * body.
     */
    suspend fun download(fileUrl: String): Call<ResponseBody>? =
        getService<ApiService>(ApiService::class.java).download(fileUrl)

    suspend fun taskdown(tasktag: String) = safeApiCallFilterResults<DownUrlEntity> {
        val hashMap = hashMapOf<String, Any>().apply {
            put("tasktag", tasktag)
        }
        // Unlike textToVoice, this map goes through initParam rather than initMachineidParam
        // before it is serialised to JSON.
        val jsonStr = Gson().toJson(hashMap.initParam())
        val requestBody = jsonStr.jsonToRequestBody()
        getService<ApiService>(ApiService::class.java).taskdown(requestBody)
    }

    suspend fun textToVoice(talkspeed: Int, personselect: Int) =
        safeApiCallFilterResults<TextToVoiceEntity> {
            val hashMap = hashMapOf<String, Any>().apply {
                put("tasktype", "text2voice")
                put("limitsize", 128)
                put("filename", System.currentTimeMillis().toString() + ".txt")
                put("filecount", 1)
                put("isshare", 1)
                // Local seconds shifted by the stored offset, so local 1000 s with a difference of
                // 30 gives 1030.
                put("timestamp", System.currentTimeMillis() / 1000 + GetLocalParam.timeDifference)
                put("softname", GetLocalParam.softname)
                put("softversion", GetLocalParam.softversion)
                put("productid", GetLocalParam.productid)
                // Volume is fixed at 7. For example, talkspeed 5 and personselect 2 give
                // "volume:7;talkspeed:5;personselect:2".
                put(
                    "parainfo",
                    "volume:7;talkspeed:${talkspeed};personselect:${personselect}"
                )
            }
            val jsonStr = Gson().toJson(hashMap.initMachineidParam())
            val requestBody = jsonStr.jsonToRequestBody()
            getService<ApiService>(ApiService::class.java).uploadpar(requestBody)
        }

    suspend fun uploadfile(text: File, textToVoiceEntity: TextToVoiceEntity) =
        safeApiCallFilterResults<BaseApiEntity> {
            val hashMap = hashMapOf<String, Any>().apply {
                put("tasktag", textToVoiceEntity.tasktag)
                put("timestamp", textToVoiceEntity.timestamp)
                put("tasktoken", textToVoiceEntity.tasktoken)
                // These three values mark the file as one chunk, so the whole file goes up in a
                // single request.
                put("fileindex", 0)
                put("chunks", 1)
                put("chunk", 0)
            }
            val requestBody = text.toRequestFileBody()
            getService<ApiService>(ApiService::class.java).uploadfile(hashMap, requestBody)
        }

}
