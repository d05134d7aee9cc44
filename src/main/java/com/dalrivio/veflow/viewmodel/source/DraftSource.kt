package com.dalrivio.veflow.viewmodel.source

import androidx.lifecycle.liveData
import com.dalrivio.veflow.bean.info.DraftInfo
import com.dalrivio.veflow.viewmodel.repository.DraftRepository
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody

/**
 * The flow editor's drafts, by id, and their cloud copies: create and update answer one Result
 * with the draft's cloud id (code 0 is success, as for the other resource calls).
 */
class DraftSource {
    private val drafts = linkedMapOf<Long, DraftInfo>()

    operator fun get(id: Long?): DraftInfo? = synchronized(drafts) { drafts[id] }

    fun updateDraft(draft: DraftInfo) {
        synchronized(drafts) { drafts[draft.id] = draft }
    }

    fun createCloudDraft(uuid: String, duration: Float, name: String, zip: RequestBody, cover: RequestBody) =
        liveData(Dispatchers.IO) {
            emit(runCatching {
                val response = DraftRepository.createCloudDraft(uuid, duration, name, zip, cover)
                if (response.code != 0) throw RuntimeException("response status is ${response.code} and ${response.msg}")
                response.data.ubid
            })
        }

    fun updateCloudDraft(uuid: String, ubid: String, duration: Float, name: String, zip: RequestBody, cover: RequestBody) =
        liveData(Dispatchers.IO) {
            emit(runCatching {
                val response = DraftRepository.updateCloudDraft(uuid, ubid, duration, name, zip, cover)
                if (response.code != 0) throw RuntimeException("response status is ${response.code} and ${response.msg}")
                ubid
            })
        }
}
