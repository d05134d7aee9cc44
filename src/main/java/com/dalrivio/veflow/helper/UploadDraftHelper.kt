/*
 * Uploads a list of drafts to the cloud one entry at a time. Each entry is packaged by
 * BackupDraftHelper into a zip and a cover file, and both files are streamed as request bodies
 * that report byte progress through progressLiveData. The server result then sets the entry's
 * status. onSuccess and onFailed both clear the busy flag and call uploadNext, so each finished
 * upload starts the next eligible entry. Every coroutine runs under mJob, which onDestroy cancels
 * when the observed lifecycle is destroyed.
 */
package com.dalrivio.veflow.helper

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.asFlow
import com.dalrivio.common.utils.NetWorkUtils
import com.dalrivio.common.utils.ToastUtils
import com.dalrivio.veflow.R
import com.dalrivio.veflow.bean.info.BackupInfo
import com.dalrivio.veflow.bean.type.UploadStatue
import com.dalrivio.veflow.entry.FlowSdkInit
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.Source
import okio.source

/**
 * 工具类，草稿上传至服务器
 */
class UploadDraftHelper(var context: Context) : LifecycleObserver{
    private val mDraftSource = FlowSdkInit.draftSource
    /**
     * Shared parent job: cancelling it stops every coroutine launched from mUploadScope.
     */
    private val mJob = Job()
    internal var mUploadScope = CoroutineScope(mJob)

    /**
     * Holds the entry currently uploading, or null between uploads. It is written with postValue
     * because the writes happen on background threads.
     */
    internal val progressLiveData = MutableLiveData<BackupInfo?>(null)

    val progress: MutableLiveData<BackupInfo?>
       get() = progressLiveData

    /**
     * Streams the file in chunks of at most 2048 bytes and adds each chunk's size to
     * info.progress. The zip and cover bodies share one info, so progress counts toward zip plus
     * cover. For example, a 5000-byte file posts progress after 2048, 2048 and 904 bytes.
     */
    private fun createCustomRequestBody(file: File, info: BackupInfo): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return MultipartBody.FORM
            }

            override fun contentLength(): Long {
                return file.length()
            }

            override fun writeTo(sink: BufferedSink) {
                var source: Source? = null
                try {
                    source = file.source()
                    val bufferedSource = Buffer()
                    while (true) {
                        val read = source.read(bufferedSource, 2048L)
                        if (read == -1L) {
                            break
                        }
                        sink.write(bufferedSource, read)
                        // 更新进度
                        info.progress += read
                        progressLiveData.postValue(info)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Rethrows after logging, so the write fails instead of ending quietly with a
                    // short body.
                    throw e
                } finally {
                    // Closes the file on success and on failure.
                    source?.close()
                }
            }
        }
    }

    /**
     * Returns false and shows the network toast when there is no connection.
     */
    private fun judgment(): Boolean{
        return if (!NetWorkUtils.isConnected(context)) {
            ToastUtils.show(context,context.getString(R.string.common_check_network))
            false
        } else {
            true
        }
    }

    /**
     * This is the caller's list itself. Successful entries are removed from it.
     */
    private var mDataList: MutableList<BackupInfo>? = null
    private var mUploadIng = false

    /**方法开启上传*/
    fun startUpload(backupInfo: MutableList<BackupInfo>) {
        // The list is replaced even while an upload is running. The follow-up uploadNext of that
        // running upload then scans the new list.
        this.mDataList = backupInfo
        if (!mUploadIng && backupInfo.size > 0 && judgment()) {
            uploadNext()
        }
    }

    private fun uploadNext() {
        if (mUploadIng) return
        mDataList?.let {
            if (it.size > 0) {
                for (info in it) {
                    // Only WAIT and FAIL_AGAIN entries are picked. onFailed sets FAIL, so a failed
                    // entry is skipped here until its status changes.
                    if(info.uploadStatue == UploadStatue.WAIT || info.uploadStatue==UploadStatue.FAIL_AGAIN){
                        if (!judgment()){
                            mUploadIng = false
                            return
                        }
                        //备份草稿
                        mUploadIng = true
                        mUploadScope.launch(Dispatchers.IO) {
                            mUploadIng = true
                            // On success the callback gets the zip and cover paths and uploads
                            // them in a new coroutine. On error the message goes to onFailed.
                            BackupDraftHelper.backupDraft(info.draft, { zip, cover ->
                                    mUploadScope.launch{
                                        upload(info, File(zip), File(cover))
                                    }
                                }, {
                                    onFailed(info, it)
                                })
                        }
                        // Stops after starting one entry, so at most one upload runs from this
                        // loop.
                        return
                    }
                }
                // Reached when entries remain but none is eligible, for example when all of them
                // are FAIL.
                mUploadScope.launch(Dispatchers.Main) {
                    ToastUtils.show(context,context.getString(R.string.flow_upload_failed_prompt))
                }
            } else{
                // onSuccess removes finished entries, so an empty list means every queued entry
                // was uploaded.
                mUploadScope.launch(Dispatchers.Main) {
                    ToastUtils.show(context,context.getString(R.string.flow_upload_completed))
                }
            }
        }

    }

    internal fun onFailed(info: BackupInfo, msg: String?){
        info.uploadStatue = UploadStatue.FAIL
        info.errorMsg = msg
        mUploadIng = false
        progressLiveData.postValue(null)
        uploadNext()
    }

    /**
     * Stamps cloudTime and saves the draft in a separate coroutine, then removes the entry and
     * moves on.
     */
    private fun onSuccess(info: BackupInfo){
        info.uploadStatue = UploadStatue.SUCCESS
        info.draft.cloudTime = System.currentTimeMillis()
        mUploadScope.launch {
            mDraftSource.updateDraft(info.draft)
        }
        mDataList?.remove(info)
        mUploadIng = false
        progressLiveData.postValue(null)
        uploadNext()
    }

    internal suspend fun upload(info: BackupInfo, zip: File, cover: File){
        if(zip.exists() && cover.exists()){
            info.progress = 0
            // Both bodies add to the same counter, so the total is the sum of the two file sizes.
            info.totalSize = (zip.length() + cover.length())
            info.uploadStatue = UploadStatue.UPLOAD
            progressLiveData.postValue(info)
            // The update path needs both the update flag and an existing cloudId. Otherwise a new
            // cloud draft is created.
            if (info.update && info.draft.cloudId!=null){ // 云端草稿更新操作
                mDraftSource.updateCloudDraft(
                    FlowSdkInit.flowConfig.uuid,
                    info.draft.cloudId!!,
                    0f,
                    info.draft.name,
                    createCustomRequestBody(zip,info),
                    createCustomRequestBody(cover,info)
                ).asFlow().collect {
                    if (it.isSuccess) {
                        onSuccess(info)
                    } else {
                        // When failNum exceeds 3, cloudId is cleared, so the next attempt for this
                        // entry takes the create branch.
                        if (info.failNum > 3){
                            info.draft.cloudId = null
                        }
                        onFailed(info,it.toString())
                    }
                }
            } else {// 云端草稿上传操作
                mDraftSource.createCloudDraft(
                    FlowSdkInit.flowConfig.uuid,
                    0f,
                    info.draft.name,
                    createCustomRequestBody(zip,info),
                    createCustomRequestBody(cover,info),
                ).asFlow().collect {
                    if (it.isSuccess) {
                        // Storing the returned id lets later uploads of this draft take the update
                        // branch.
                        it.getOrNull()?.let { cloudDraftId ->  // 如果返回是草稿的Id
                            info.draft.cloudId = cloudDraftId
                        }
                        onSuccess(info)
                    } else {
                        onFailed(info,it.toString())
                    }
                }
            }
        } else {
            // If the backup produced no usable files, the entry is marked failed.
            onFailed(info,"zip or cover is null")
        }
    }

    /**
     * Once mJob is cancelled, new launches in mUploadScope are cancelled at once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mJob.cancel()
    }
}
