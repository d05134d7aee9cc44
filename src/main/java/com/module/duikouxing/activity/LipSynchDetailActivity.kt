/*
 * Builds a lip-sync video from a picture and a voice file. The picture is either the picked photo
 * (ProjectUtil.uri) or the material drawable (ProjectUtil.drawable), as ProjectUtil.selectPhoto
 * chooses, and the voice file comes from extra "filepath". Create checks both inputs, then lipSync
 * runs the upload and task chain. On success it stores the result url in mUrl and plays it in
 * place of the picture. Save needs mUrl: it downloads the video under ProjectUtil.SAVE_PATH, posts
 * the saved path on FINISH_LIP_SYNCH and closes.
 */
package com.module.duikouxing.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.R
import com.module.duikouxing.databinding.DuikouxingActivityLipSynchDetailBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.ProjectUtil
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.utils.onNotQuickClick
import com.module.duikouxing.view.AILoadingDialog
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.Wav2lipAudioUpload
import com.module.imageeffect.Wav2lipAudioUploadProgress
import com.module.imageeffect.Wav2lipErrorHandler
import com.module.imageeffect.Wav2lipPicUpload
import com.module.imageeffect.Wav2lipPollTask
import com.module.imageeffect.Wav2lipProgressHandler
import com.module.imageeffect.Wav2lipUploadDone
import com.module.imageeffect.Wav2lipVideoRequest
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.util.DownloadFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * The chosen picture (material or photo) and the voice of extra "filepath" go to the server's
 * lip-sync task; the video it returns is previewed, and saving it posts FINISH_LIP_SYNCH with the
 * saved path.
 */
class LipSynchDetailActivity : BaseMVVMActivity<DuikouxingActivityLipSynchDetailBinding, BaseViewModel>() {

    /**
     * Set only when the task succeeds. The save button checks isInitialized first, because reading
     * it earlier would throw.
     */
    private lateinit var mUrl: String
    /**
     * The running chain, which onDestroy disposes.
     */
    private var task: Disposable? = null
    private val createDialog by lazy { AILoadingDialog(this, getString(R.string.duikouxing_create_video)) }
    private val saveDialog by lazy { AILoadingDialog(this, getString(R.string.duikouxing_save_video)) }

    override fun getLayoutId(): Int = R.layout.duikouxing_activity_lip_synch_detail

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(this, LipsynConfings.IS_DARK)
        val audio = File(intent.getStringExtra("filepath") ?: "")
        mVDB.include.tvTitle.text = getString(R.string.duikouxing_lip_synch)
        mVDB.include.tvRight.text = getString(R.string.veliteuisdk_save)
        mVDB.tvVoicePath.text = audio.name
        // The preview uses the same choice as pictureFile: the picked photo's uri or the material
        // drawable.
        Glide.with(this).load(if (ProjectUtil.selectPhoto) ProjectUtil.uri else ProjectUtil.drawable).into(mVDB.ivContent)
        mVDB.include.ivBack.onNotQuickClick { finish() }
        mVDB.tvCreate.onNotQuickClick {
            // The voice file is checked on each tap, not when the screen opens.
            if (!audio.exists()) {
                Toast.makeText(this, getString(R.string.duikouxing_file_not_exist), Toast.LENGTH_SHORT).show()
                return@onNotQuickClick
            }
            // When there is no picture file, a toast shows and the tap ends here, before any
            // dialog or upload.
            val picture = pictureFile() ?: run {
                Toast.makeText(this, getString(R.string.duikouxing_file_not_picture), Toast.LENGTH_SHORT).show()
                return@onNotQuickClick
            }
            createDialog.setIsShow(true)
            lipSync(picture, audio)
        }
        mVDB.include.tvRight.onNotQuickClick {
            if (!this::mUrl.isInitialized) {
                Toast.makeText(this, getString(R.string.duikouxing_cant_save), Toast.LENGTH_SHORT).show()
                return@onNotQuickClick
            }
            saveDialog.setIsShow(true)
            // The file name is the current time in milliseconds, with no extension.
            val savePath = ProjectUtil.SAVE_PATH + File.separator + System.currentTimeMillis()
            lifecycleScope.launch(Dispatchers.IO) {
                DownloadFactory.downloadFile(this@LipSynchDetailActivity, savePath, mUrl) { path: String? ->
                    saveDialog.setIsShow(false)
                    // A null path from the download means the save failed, and the activity stays
                    // open.
                    if (path == null) {
                        Toast.makeText(this@LipSynchDetailActivity, getString(R.string.duikouxing_save_fail), Toast.LENGTH_SHORT).show()
                    } else {
                        // Listeners on FINISH_LIP_SYNCH receive the saved path before this screen
                        // closes.
                        LiveEventBus.get<Any>(ProjectUtil.FINISH_LIP_SYNCH).post(path)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The picked photo's file, or the material drawable drawn into a jpg.
     */
    private fun pictureFile(): File? {
        // For a photo, the file comes from the picked uri, and a null there also counts as no
        // picture.
        if (ProjectUtil.selectPhoto) return ProjectUtil.uriToFileApi(ProjectUtil.uri, this)
        val drawable = ContextCompat.getDrawable(this, ProjectUtil.drawable) ?: return null
        // A drawable that reports no intrinsic size (zero or less) falls back to 720x1080.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 720
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1080
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        // Each Create overwrites the same cache file, and the JPEG keeps no alpha.
        val file = File(cacheDir, "lip_material.jpg")
        // use closes the stream even when compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /**
     * Picture upload, voice upload, the lip-sync task and its polling, reported to the callback.
     */
    private fun lipSync(picture: File, audio: File) {
        // The callback closes the create dialog on both outcomes. On success it replaces the
        // picture with the playing result and shows the save button.
        val callback = object : RequestCallback {
            override fun onProgress(progress: Int) {}

            override fun onTaskProcessSucceed(url: String) {
                createDialog.setIsShow(false)
                mUrl = url
                mVDB.include.tvRight.visibility = View.VISIBLE
                mVDB.ivContent.visibility = View.GONE
                mVDB.video.visibility = View.VISIBLE
                mVDB.video.setVideoPath(url)
                mVDB.video.setOnPreparedListener { mVDB.video.start() }
            }

            override fun onTaskProcessFailure(message: String) {
                createDialog.setIsShow(false)
                Toast.makeText(this@LipSynchDetailActivity, message, Toast.LENGTH_SHORT).show()
            }

            override fun onTaskProcessSucceedBase64(base64: String) {}
        }
        // These are mutable holders shared across the chain's steps. fileUrl goes to both
        // Wav2lipPicUpload and Wav2lipVideoRequest, and audioUrl goes to both
        // Wav2lipAudioUploadProgress and Wav2lipVideoRequest.
        val fileUrl = Ref.ObjectRef<String>().apply { element = "" }
        val audioUrl = Ref.ObjectRef<String>().apply { element = "" }
        val picUp = Ref.ObjectRef<PicUploadEntity?>()
        val bitmapSh = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val progress = Ref.IntRef()
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        // The steps run in this order: the photo upload on io, filtered by Wav2lipUploadDone, then
        // Wav2lipPicUpload on the main thread. Next comes the audio upload on io, filtered the
        // same way, then Wav2lipAudioUploadProgress on the main thread. The video request and
        // Wav2lipPollTask run on io, and results arrive on the main thread. An exception in any
        // step, including the !! on a null task result, ends the chain in Wav2lipErrorHandler.
        task = ImageEffectModule.uploadFileRepository.uploadFile(picture, FileType.Photo)
            .filter(Wav2lipUploadDone::invoke)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Wav2lipPicUpload(fileUrl, picUp, picture, bitmapSh, progress, callback))
            .observeOn(Schedulers.io())
            .flatMap(Wav2lipAudioUpload(audio)::invoke)
            .filter(Wav2lipUploadDone::invoke)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Wav2lipAudioUploadProgress(audioUrl, progress, callback))
            .observeOn(Schedulers.io())
            .flatMap { Wav2lipVideoRequest(fileUrl, audioUrl, 0, false, "")(it) }
            .flatMap { Wav2lipPollTask(taskIdResult)(it!!) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Wav2lipProgressHandler(callback, progress)(it) }, { Wav2lipErrorHandler(callback)(it) })
    }

    override fun onDestroy() {
        // Disposing stops the chain, so no callback reaches the views of a destroyed activity.
        task?.dispose()
        super.onDestroy()
    }
}
