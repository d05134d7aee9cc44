/*
 * Shows a chosen photo fitted and centred in a container, has the image-effect module turn a
 * shrunken JPEG copy of it into a 3D video, plays that video, and lets the user download it.
 * initView does the work after layout: it sizes the image and video views, writes the temp file
 * and calls image3D with requestCallback. The callback reports progress through handler to
 * loadingDialog. On success it stores mUrl and starts playback. The save button checks mUrl and
 * downloads it on an IO coroutine, then finishes the activity and posts bus events with the saved
 * path.
 */
package com.module.duikouxing.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.R
import com.module.duikouxing.bean.Song
import com.module.duikouxing.databinding.DuikouxingActivityThreeDdetailPhotoBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.ProjectUtil
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.utils.onNotQuickClick
import com.module.duikouxing.view.AILoadingDialog
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.util.DownloadFactory

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThreeDDetailPhotoActivity :
    BaseMVVMActivity<DuikouxingActivityThreeDdetailPhotoBinding, BaseViewModel>() {

    /**
     * Read from the "uri" intent extra in initView; the !! there throws if the extra is absent.
     */
    private lateinit var uri: Uri
    /**
     * Set only by onTaskProcessSucceed with a non-empty URL; the save button checks isInitialized
     * to refuse saving before that.
     */
    lateinit var mUrl: String

    private val loadingDialog: AILoadingDialog by lazy {
        AILoadingDialog(this, getString(R.string.duikouxing_create_video))
    }

    /**
     * Runs on the main looper, so progress posted by requestCallback.onProgress updates the dialog
     * text on the main thread whichever thread reports it.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val bundle = msg.data
            // A message without the key shows 0; a progress of 42 makes the text end in "42%".
            val progress = bundle.getInt("progress", 0)
            loadingDialog.setContent("视频生成中，请耐心等待..." + progress + "%")
            super.handleMessage(msg)
        }
    }

    val saveDialog: AILoadingDialog by lazy {
        AILoadingDialog(this, getString(R.string.duikouxing_save_video))
    }

    override fun getLayoutId(): Int? {
        return R.layout.duikouxing_activity_three_ddetail_photo
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(this, LipsynConfings.IS_DARK)
        mVDB.include.tvTitle.text = getString(R.string.duikouxing_3d_photo)
        mVDB.include.tvRight.visibility = View.VISIBLE
        mVDB.include.tvRight.text = getString(R.string.veliteuisdk_save)
        // Posts "finish" on the finishChoosePhotoActivity channel before closing this screen.
        mVDB.include.ivBack.onNotQuickClick {
            LiveEventBus.get<Any>("finishChoosePhotoActivity").post("finish")
            finish()
        }
        // ivPlay is made visible again by the video's completion listener; tapping it hides it and
        // plays the video again.
        mVDB.ivPlay.onNotQuickClick {
            mVDB.ivPlay.visibility = View.GONE
            mVDB.video.start()
        }
        loadingDialog.setIsShow(true)
        uri = intent.getParcelableExtra("uri")!!
        val input = contentResolver.openInputStream(uri)
        // Declared var because a downscaled copy may replace it before upload.
        var bitmap =
            BitmapFactory.decodeStream(input)
        input?.close()
        // Posted so the block runs after layout, when rlContent has non-zero measured width and
        // height.
        mVDB.rlContent.post {
            var ratio: Float = (bitmap.width.toFloat() / bitmap.height.toFloat())
            /**
             * 容器的宽高比
             * */
            var wh: Float = (mVDB.rlContent.measuredWidth
                .toFloat() / mVDB.rlContent.measuredHeight
                .toFloat())
            // Image 4000x3000 (ratio 1.33) in a 1080x1920 container (0.5625) takes this branch:
            // 1080 wide, h = 810. Image 1000x2000 (0.5) takes the else branch: w = 960, 1920 high.
            if (ratio > wh) {
                /**
                 * 原始图片的宽高比>imageview的宽高比，按imageview的宽度进行缩放
                 *图片缩放后的高度h=图片原始高度/(图片原始宽度/imageview的宽度)
                 * */
                var h: Int =
                    (mVDB.rlContent.measuredWidth / ratio).toInt()
                // The image and the video each get their own params of the same size, so the video
                // sits exactly over the photo.
                var layout =
                    RelativeLayout.LayoutParams(
                        mVDB.rlContent.measuredWidth,
                        h
                    )
                layout.addRule(RelativeLayout.CENTER_IN_PARENT)
                mVDB.ivContent.layoutParams = layout
                var layout1 =
                    RelativeLayout.LayoutParams(
                        mVDB.rlContent.measuredWidth,
                        h
                    )
                layout1.addRule(RelativeLayout.CENTER_IN_PARENT)
                mVDB.video.layoutParams = layout1
            } else {
                /**
                 * 原始图片的宽高比<imageview的宽高比，按imageview的高度进行缩放
                 *图片缩放后的宽度w=图片原始宽度/(图片原始高度/imageview的高度)
                 * */
                var w: Int =
                    (mVDB.rlContent.measuredHeight * ratio).toInt()
                var layout =
                    RelativeLayout.LayoutParams(
                        w,
                        mVDB.rlContent.measuredHeight
                    )
                layout.addRule(RelativeLayout.CENTER_IN_PARENT)
                mVDB.ivContent.layoutParams = layout
                var layout1 =
                    RelativeLayout.LayoutParams(
                        w,
                        mVDB.rlContent.measuredHeight
                    )
                layout1.addRule(RelativeLayout.CENTER_IN_PARENT)
                mVDB.video.layoutParams = layout1
            }
            // Shows the original URI, not the bitmap, which is scaled below only for upload.
            Glide.with(this)
                .load(uri)
                .into(mVDB.ivContent)

            // maxOf picks the larger factor, capped at 1, so the shorter side lands on 1080 when it
            // is longer than that, the image is never enlarged, and the aspect ratio is kept. For
            // example, 4000x3000 gives bi = max(0.27, 0.36) = 0.36, so the result is 1440x1080.
            if (bitmap.width > 1080 || bitmap.height > 1080) {
                var x = bitmap.width
                var y = bitmap.height
                var bi = minOf(maxOf(1080F / x, 1080F / y), 1F)
                // zoomImage takes the target size as doubles; the replacement bitmap is used only
                // for the temp file.
                bitmap = zoomImage(bitmap, (x.toFloat() * bi).toDouble(), (y.toFloat() * bi).toDouble())
            }
            // The file is always temporary/temp.jpg under filesDir; bitmapToFile deletes any
            // earlier copy first.
            val path = applicationContext.filesDir.path + File.separator + "temporary"
            val outPutImgFile = bitmapToFile(bitmap, path, "temp.jpg")
            val song = intent.getParcelableExtra<Song>("song")
            // The song is optional; with no song, null is passed to image3D as its file argument.
            val file = if (song != null) File(song.path) else null
            // If the bitmap could not be written, no 3D request is sent.
            outPutImgFile?.let {
                ImageEffectModule.image3D(
                    it,
                    intent.getStringExtra("type")!!,
                    4,
                    file,
                    requestCallback
                )
            }

        }

        mVDB.include.tvRight.onNotQuickClick {
            if (!this@ThreeDDetailPhotoActivity::mUrl.isInitialized) {
                Toast.makeText(this, getString(R.string.duikouxing_cant_save), Toast.LENGTH_SHORT)
                    .show()
                return@onNotQuickClick
            }
            saveDialog.setIsShow(true)
            // The current time in milliseconds names the file, so each save gets a fresh name.
            val savePath = ProjectUtil.SAVE_PATH + File.separator + System.currentTimeMillis()
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    DownloadFactory.downloadFile(
                        this@ThreeDDetailPhotoActivity,
                        savePath,
                        mUrl,
                        { url: String? ->
                            if (null == url) saveDialog.setIsShow(
                                false
                            ) else {
                                saveDialog.setIsShow(false)
                                finish();
                                LiveEventBus.get<Any>("finishChoosePhotoActivity").post("finish")
                                LiveEventBus.get<Any>(ProjectUtil.FINISH_THREED_PHOTO).post(url)
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The coroutine runs on IO, so the dialog and toast are switched to the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        saveDialog.setIsShow(false)
                        Toast.makeText(this@ThreeDDetailPhotoActivity, "网络异常", Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Passed to image3D; its methods drive the loading dialog and playback.
     */
    private val requestCallback: RequestCallback = object : RequestCallback {
        override fun onProgress(progress: Int) {
            // Uses the same "progress" key that handleMessage reads.
            val message = Message()
            val bundle = Bundle()
            bundle.putInt("progress", progress)
            message.data = bundle
            handler.sendMessage(message)
        }

        // Hides the loading dialog and shows the server's message in a toast.
        override fun onTaskProcessFailure(message: String) {
            loadingDialog.setIsShow(false)
            Toast.makeText(this@ThreeDDetailPhotoActivity, "服务器错误：$message", Toast.LENGTH_LONG)
                .show()
        }

        override fun onTaskProcessSucceed(url: String) {
            loadingDialog.setIsShow(false)
            // An empty URL only hides the dialog; mUrl stays unset, so saving is still refused.
            if ("" != url) {
                mUrl = url
                mVDB.video.setVideoPath(url)
                mVDB.video.requestFocus()
                // The still image is hidden only once the video is ready, so the photo shows until
                // playback can start.
                mVDB.video.setOnPreparedListener { mediaPlayer ->
                    mVDB.ivContent.visibility = View.GONE
                    mVDB.video.start()
                }
                mVDB.video.setOnCompletionListener { mediaPlayer ->
                    mVDB.ivPlay.visibility = View.VISIBLE
                }
            }
        }

        // Base64 results are ignored; only URL results are played.
        override fun onTaskProcessSucceedBase64(base64: String) {

        }
    }

    /**
     * Returns the written file, or null when creating or writing it throws IOException.
     */
    private fun bitmapToFile(bitmap: Bitmap, path: String, file: String): File? {
        var fileName: File? = null
        val fileP = File(path)
        if (!fileP.exists()) {
            fileP.mkdirs()
        }
        fileName = File(fileP, file)
        if (fileName.exists()) {
            fileName.delete()
        }
        // The format comes from the lowercased name: "temp.jpg" gives JPEG and "a.PNG" gives PNG.
        // Quality 100 is passed for both.
        val outputFormat = if (file.lowercase(Locale.getDefault()).endsWith("png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        try {
            fileName.createNewFile()
            val fos = FileOutputStream(fileName)
            bitmap.compress(outputFormat, 100, fos)
            fos.flush()
            fos.close()
            return fileName
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Scales each axis by its own factor, so a given target size can stretch the image. Resizing
     * 4000x3000 to 1440x1080 gives 0.36 for both axes.
     */
    private fun zoomImage(bgimage: Bitmap, newWidth: Double, newHeight: Double) // newHeight:缩小后的高度
            : Bitmap {
        // 获取这个图片的宽和高
        val width = bgimage.width.toFloat()
        val height = bgimage.height.toFloat()
        // 创建操作图片是用的matrix对象
        val matrix = Matrix()
        // 计算宽高缩放率
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        // Copies the whole source through the matrix with filtering on, giving a new scaled bitmap
        // and leaving bgimage unchanged.
        return Bitmap.createBitmap(
            bgimage, 0, 0, width.toInt(), height.toInt(),
            matrix, true
        )
    }
}
