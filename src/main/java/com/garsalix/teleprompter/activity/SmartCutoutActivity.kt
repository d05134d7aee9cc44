/*
 * Runs a cutout screen: the image named in the launching intent is sent to a remote service, and
 * the returned foreground bitmap appears as a movable sticker over a background the user can swap.
 * In portrait mode the file is first shrunk by size and dimensions, then goes through a four-step
 * upload chain (upload URL, upload, submit, poll); otherwise one uploadImage call returns the
 * result as Base64. Work runs on ThreadPoolManager2 workers, and UI updates go back through
 * runOnUiThread or a main-Looper Handler. Pressing the title-bar right button renders the sticker
 * view to a JPEG and opens EditImageSucceedActivity. A Timer-driven progress dialog covers that
 * export.
 */
package com.garsalix.teleprompter.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.adpter.BackgroundAdapter
import com.garsalix.teleprompter.adpter.ToolkitActivityHelper
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.base.BottomDialog
import com.garsalix.teleprompter.base.Preference
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.repository.remote.PictureRepository
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.BitmapLoader
import com.garsalix.teleprompter.util.DialogHelper
import com.garsalix.teleprompter.util.FileHelper
import com.garsalix.teleprompter.util.ImageUtils
import com.garsalix.teleprompter.util.MeasureSpecUtil
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.ThreadPoolManager2
import com.garsalix.teleprompter.util.UriPathResolver
import com.garsalix.teleprompter.util.ValidationUtil
import com.garsalix.teleprompter.dalrivio.AlbumLauncher
import com.garsalix.teleprompter.dalrivio.DalriVioInitializer
import com.garsalix.teleprompter.view.sticker.StickerBitmapElement
import com.garsalix.teleprompter.view.sticker.StickerDeleteIcon
import com.garsalix.teleprompter.view.sticker.StickerIcon
import com.garsalix.teleprompter.view.sticker.StickerZoomIcon
import com.bravotra.watermark.view.ExportProgressDialog
import com.solnero.commonalitylibrary.LoadingDialogManager
import com.solnero.sensors.bean.HdTaskResult
import kotlinx.android.synthetic.main.activity_smart_cutout.*
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * 智能抠图
 *
 * @ClassName SmartCutoutActivity
 */
class SmartCutoutActivity : BaseActivity() {

    /**
     * Export progress dialog, created at the end of initView. The progress handler, the cancel
     * listener and the export path all dereference it with !!.
     */
    private var progressView: ExportProgressDialog? = null
    /**
     * Built in initView with a mode-dependent second argument. Every remote call in both upload
     * paths goes through it.
     */
    private var pictureRepository: PictureRepository? = null
    /**
     * Percentage shown by the export dialog. progressHandler advances it, and the export path
     * resets it to 0 and forces it to 100.
     */
    private var progress = 0
    /**
     * Assigned only by startProgressTimer. progressHandler and the export completion cancel it, so
     * both rely on the timer having been started first.
     */
    private lateinit var progressTimer: Timer
    /**
     * Set by the dialog's cancel listener and cleared when an export starts. When true, the
     * finished export skips opening the result screen.
     */
    private var cancelled = false
    /**
     * Request code passed to AlbumLauncher and matched in onActivityResult.
     */
    private val albumRequestCode = 100

    /**
     * Local file path from the intent. It drives the extension check, the size checks and both
     * upload paths.
     */
    private var imagePath = ""

    // 超过3M的图片先压缩
    private val maxFileSize = 3 * 1024 * 1024

    /**
     * True unless the intent's "from" extra is 0. It selects the repository argument, the upload
     * path, the tracking labels and the function type of the result.
     */
    private var portraitMode = true
    /**
     * Gates the one-time guide bubble. The popup's dismiss listener clears it.
     */
    private var firstGuide by Preference("firstGuideSmartCutout", true)
    /**
     * Message code that the timer task sends and progressHandler accepts; messages with any other
     * what value are ignored.
     */
    private val progressMessage = 100

    /**
     * Position 0 is the transparent entry, and the adapter click handler treats it specially.
     * Every other position maps to a background drawable.
     */
    private val backgroundEntityList: ArrayList<BackgroundAdapter.BackgroundItem> by lazy {
        arrayListOf(
                BackgroundAdapter.BackgroundItem(R.drawable.transparent, "透明背景"),
                BackgroundAdapter.BackgroundItem(R.drawable.general_bg_cut_1, "背景模板一"),
                BackgroundAdapter.BackgroundItem(R.drawable.general_bg_cut_2, "背景模板二"),
                BackgroundAdapter.BackgroundItem(R.drawable.general_bg_cut_3, "背景模板三"),
                BackgroundAdapter.BackgroundItem(R.drawable.general_bg_cut_4, "背景模板四"),
                BackgroundAdapter.BackgroundItem(R.drawable.general_bg_cut_5, "背景模板五"),
                BackgroundAdapter.BackgroundItem(R.drawable.general_bg_cut_6, "背景模板六"),
                BackgroundAdapter.BackgroundItem(R.drawable.general_bg_cut_7, "背景模板七"),
                BackgroundAdapter.BackgroundItem(R.drawable.general_bg_cut_8, "背景模板八")
        )
    }

    /**
     * Shares backgroundEntityList with the click listener, so adapter positions index straight
     * into that list.
     */
    private val backgroundAdapter: BackgroundAdapter by lazy {
        BackgroundAdapter(backgroundEntityList, this)
    }

    // 进度条handler
    private val progressHandler: Handler = object : Handler() {
        // Runs on the main thread once per timer tick. It shows the current value and then
        // advances it by 10 below 80 and by 4 from 80 on. The shown values are 0, 10 … 80, 84, 88,
        // 92, 96, 100, and on the 100 tick the timer is cancelled: 14 ticks, or about 1.3 s at the
        // 100 ms period.
        override fun handleMessage(msg: Message) {
            if (msg.what == progressMessage) {
                if (progressView!!.isShowing) {
                    progressView!!.setProgressValue(progress, 100)
                    // The check runs before the increment, so 100 is displayed first and then the
                    // timer stops. progress is left at 104 afterwards.
                    if (progress >= 99) {
                        progressTimer.cancel()
                    }
                    progress += if (progress >= 80) {
                        4
                    } else {
                        10
                    }
                } else {
                    // The dialog was hidden, for example by the cancel listener, so ticking stops
                    // and progress restarts from 0.
                    progressTimer.cancel()
                    progress = 0
                }
            }
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_smart_cutout
    }

    /**
     * Reads the intent and checks the image format before any view or network work. An unsupported
     * portrait image finishes the activity and returns before the sticker view, list or dialogs
     * are set up.
     */
    override fun initView(savedInstanceState: Bundle?) {

        intent.getIntExtra("from", 1).let {
            // "from" defaults to 1 (portrait cutout). 0, the object cutout, also switches the title.
            portraitMode = it != 0
            if (it == 0) {
                titleBarView.tv_title.text = getString(R.string.portrait_matting)
            }
        }

        // Both modes use the same repository type; only the second constructor argument differs,
        // taken from AppPaths according to portraitMode.
        pictureRepository = PictureRepository(this, if (portraitMode) AppPaths.getInstance().getSdkVersion() else AppPaths.getInstance().getDeviceToken())

        imagePath = intent.getStringExtra("imagePath").orEmpty()
        // The intent must carry "imageUri"; without it, !! throws NullPointerException before any
        // view setup.
        val imageUri: Uri = intent.getParcelableExtra("imageUri")!!

        // Only portrait mode checks the extension; object mode uploads whatever imagePath names.
        if (portraitMode && !isSupportedImage()) {
            showToast("请选择jpg、png、bmp等图片格式!")
            finish()
            return
        }

        // The sticker icons are configured before showLoadingDialog2 starts the upload, whose
        // callbacks add the result sticker.
        setupStickerView()

        // 显示loading弹框
        showLoadingDialog2()

        titleBarView.iv_left.setOnClickListener {
            onClickViewItem(it)
        }

        titleBarView.tv_right.setOnClickListener {
            onClickViewItem(it)
        }

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        smart_recycler_view.layoutManager = layoutManager
        smart_recycler_view.adapter = backgroundAdapter

        // 添加点击事件监听器
        backgroundAdapter.setClickListener(object : BackgroundAdapter.OnItemClickListener2 {
            // The result sticker sits on stickerView, so changing the view's background swaps what
            // shows behind it. An album pick in onActivityResult replaces this same background.
            override fun onItemClick(position: Int) {
                if (position == 0) { // 透明背景
                    stickerView.background = null
                } else {
                    stickerView.background = ContextCompat.getDrawable(this@SmartCutoutActivity, backgroundEntityList[position].drawableId)
                }
            }

            // The album opens only after the storage-permission helper and the SDK-ready wrapper
            // both run their callbacks; the result comes back to onActivityResult under
            // albumRequestCode.
            override fun onAddClicked() {
                ToolkitActivityHelper.requestStoragePermissionWithExplain(this@SmartCutoutActivity) {
                    DalriVioInitializer.runWithSdkReady {
                        AlbumLauncher.openAlbumForResult(this@SmartCutoutActivity, albumRequestCode, 2)
                    }
                }
            }

        })

        // Cancelling hides the dialog but does not stop the export worker. The worker still saves
        // the file, and cancelled only keeps the next screen from opening.
        progressView = ExportProgressDialog(this).apply {
            setCancelListener {
                cancelled = true
                progressView!!.setShowing(false)
            }
        }
    }

    /**
     * Shows a non-cancelable bottom dialog and then uploads on a worker thread. The success and
     * failure callbacks below dismiss the dialog.
     */
    private fun showLoadingDialog2() {

        val loadingDialog = BottomDialog(this, com.lannovo.R.style.dialog_style).apply {
            setContentView(R.layout.loading_layout2)
            setCancelable(false)
            show()
        }

        // Portrait files pass two limits in order: a file-size limit (compress with Luban at 3 MiB
        // = 3,145,728 bytes or more), then a dimension limit (re-encode through
        // compressBitmapToFile with 2000 when isWithinSizeLimit is false).
        ThreadPoolManager2.getInstance().execute {
            if (portraitMode) {
                val file = File(imagePath)
                // A file of exactly 3,145,728 bytes counts as too large, because the test is >=.
                if (FileHelper.getFileSize(file) >= maxFileSize) {
                    ImageUtils.compressWithLuban(this, file, AppPaths.getInstance().getPicturesDir(), object : OnCompressListener {
                        override fun onStart() {

                        }

                        // Luban writes into the pictures directory. The compressed result is
                        // checked against the same 3 MiB limit before the dimension check.
                        override fun onSuccess(file: File?) {
                            if (FileHelper.getFileSize(file!!) >= maxFileSize) {
                                runOnUiThread {
                                    showToast("请选择小于3M的图片文件")
                                    finish()
                                }
                            }
                            if (isWithinSizeLimit(file.absolutePath)) {
                                uploadPicture(loadingDialog, file, false)
                            } else {
                                // The timestamped name gives each re-encoded copy its own file in
                                // the pictures directory.
                                val compressedPath = "${AppPaths.getInstance().getPicturesDir()}${System.currentTimeMillis()}_portrait.jpg"
                                ImageUtils.compressBitmapToFile(file.absolutePath, compressedPath, 2000)
                                uploadPicture(loadingDialog, File(compressedPath), false)
                            }
                        }

                        override fun onError(e: Throwable?) {
                            runOnUiThread {
                                showToast("请选择小于3M的图片文件")
                                finish()
                            }
                        }
                    })
                } else {
                    // Files under 3 MiB that already pass the dimension check are uploaded
                    // unchanged.
                    if (isWithinSizeLimit(file.absolutePath)) {
                        uploadPicture(loadingDialog, file, true)
                    } else {
                        val compressedPath = "${AppPaths.getInstance().getPicturesDir()}${System.currentTimeMillis()}_portrait.jpg"
                        ImageUtils.compressBitmapToFile(file.absolutePath, compressedPath, 2000)
                        uploadPicture(loadingDialog, File(compressedPath), false)
                    }
                }
            } else {
                // Object mode sends the original file in one call. Its success value is decoded as
                // Base64 image bytes, not used as a URL.
                pictureRepository!!.uploadImage(File(imagePath), object : PictureRepository.PictureGeneralCallback {
                    override fun onSuccess(pictureUrl: String) {
                        // BitmapFactory.decodeByteArray returns null when the bytes are not a
                        // decodable image.
                        val result = Base64.decode(pictureUrl, Base64.DEFAULT)
                        val backgroundToRemoveBitmap =
                                BitmapFactory.decodeByteArray(result, 0, result.size)

                        stickerView.addSticker(
                                StickerBitmapElement(this@SmartCutoutActivity, backgroundToRemoveBitmap)
                        )
                        // The dialog is dismissed after the sticker is added. On the first run,
                        // showGuideTip then measures that sticker as the topmost one.
                        loadingDialog.dismiss()

                        if (firstGuide) {
                            showGuideTip()
                        }
                    }

                    override fun onFailure() {
                        loadingDialog.dismiss()
                        Toast.makeText(this@SmartCutoutActivity, "抠图失败", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                })
            }
        }

    }

    /**
     * setIcons takes a four-slot list in which the first two slots are null. The replace drawable
     * is bound to zoom handling and the clear drawable to deletion; the second StickerIcon
     * argument differs between the two.
     */
    private fun setupStickerView() {

        val iconReplace = StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.astp_bg_replace_button),
                3
        ).apply {
            iconEvent = StickerZoomIcon()
        }
        val clearIcon = StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.general_ic_clear),
                2
        ).apply {
            iconEvent = StickerDeleteIcon()
        }

        stickerView.apply {
            setIcons(listOf(null, null, iconReplace, clearIcon))
            setLocked(false)
            // setConstrained(true) and setLocked(false) are applied together here, before any
            // sticker is added.
            setConstrained(true)
        }

    }

    /**
     * Positions a bubble relative to the current top sticker, so it must run after addSticker.
     * Both result paths call it only while firstGuide is true.
     */
    private fun showGuideTip() {

        // 计算引导提示气泡位置
        val dropDrawable = BitmapFactory.decodeResource(resources, R.drawable.white_down_triangle)
        val stickerPoints = stickerView.getStickerPoints(stickerView.topSticker)
        // Entries 0 and 2 of the sticker points give the sticker's horizontal span. The offset
        // centres that span in the view and then shifts left by half the triangle. Example: view
        // 1080, span 600, triangle 40 gives (1080 − 600) / 2 − 20 = 220.
        val xOffset = (stickerView.width - (stickerPoints[2] - stickerPoints[0])) / 2 - dropDrawable.width / 2
        // showAsDropDown measures from the anchor's bottom edge, so this usually negative offset
        // lifts the bubble to 50 px below entry 5 of the sticker points. Example: entry 5 = 900,
        // view height 1400 gives −450.
        val yOffset = stickerPoints[5] - stickerView.height + 50

        val popupView = LayoutInflater.from(this).inflate(R.layout.layout_smartcut_guide, null)

        // The bubble is as wide as the sticker span plus one triangle width, for example 600 + 40
        // = 640. The triangle bitmap is recycled right after, because only its width was needed.
        val tipWidth = stickerPoints[2] - stickerPoints[0] + dropDrawable.width
        dropDrawable.recycle()
        val popupWindow = PopupWindow(popupView, tipWidth.toInt(), FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            contentView.measure(
                    MeasureSpecUtil.toMeasureSpec(width),
                    MeasureSpecUtil.toMeasureSpec(height)
            )
            isOutsideTouchable = true
            isFocusable = true

            // Clearing firstGuide on dismiss means later results in this activity skip the guide.
            setOnDismissListener {
                firstGuide = false
            }
        }

        PopupWindowCompat.showAsDropDown(popupWindow, stickerView, xOffset.toInt(), yOffset.toInt(), Gravity.START)

    }

    /**
     * Chains four asynchronous repository calls, each started from the previous one's success.
     * Upload URL for the file's byte length, then the upload, then submit the uploaded picture,
     * then poll the task. The last step loads the result URL into a bitmap. A failure at any step
     * dismisses the dialog and calls reselectImage. immediateOperation is not read here.
     */
    fun uploadPicture(dialog: BottomDialog, file: File, immediateOperation: Boolean) {
        pictureRepository!!.requestUploadUrl(file.length().toInt(), object : PictureRepository.PictureGeneralCallback {
            override fun onSuccess(uploadUrl: String) {
                pictureRepository!!.uploadFileToUrl(uploadUrl, file, object : PictureRepository.PictureGeneralCallback {
                    override fun onSuccess(pictureUrl: String) {
                        //上传成功
                        pictureRepository!!.submitImageUrl(pictureUrl, object : PictureRepository.PictureGeneralCallback {
                            override fun onSuccess(taskId: String) {
                                pictureRepository!!.pollTask(taskId, object : PictureRepository.PictureGeneralCallback {
                                    override fun onSuccess(resultUrl: String) {
                                        // The loaded bitmap becomes the cutout sticker. The dialog
                                        // is dismissed only here or in a failure branch.
                                        BitmapLoader().loadBitmap(resultUrl) { bitmap ->
                                            stickerView.addSticker(
                                                    StickerBitmapElement(this@SmartCutoutActivity, bitmap)
                                            )
                                            dialog.dismiss()
                                            if (firstGuide) {
                                                showGuideTip()
                                            }
                                        }
                                    }

                                    // Every failure branch in this chain does the same two things:
                                    // close the loading dialog and offer reselection.
                                    override fun onFailure() {
                                        dialog.dismiss()
                                        reselectImage()
                                    }
                                })
                            }

                            override fun onFailure() {
                                dialog.dismiss()
                                reselectImage()
                            }
                        })

                    }

                    override fun onFailure() {
                        dialog.dismiss()
                        reselectImage()
                    }
                })

            }

            override fun onFailure() {
                dialog.dismiss()
                reselectImage()
            }

        })

    }

    /**
     * Compares the text from the last dot onward, case-sensitively. "a.jpeg" passes, but "a.JPG"
     * and a path without any dot return false.
     */
    fun isSupportedImage(): Boolean {
        val dotIndex = imagePath.lastIndexOf(".")
        if (dotIndex < 0) {
            return false
        }
        return when (imagePath.substring(dotIndex)) {
            ".bmp", ".jpg", ".png", ".jpeg", ".webp",
            -> true

            else -> {
                false
            }
        }
    }

    /**
     * Ticks every 100 ms with no initial delay. The TimerTask runs on the Timer thread, so it only
     * posts to progressHandler, which updates the dialog on the main thread. Each call replaces
     * progressTimer.
     */
    fun startProgressTimer() {
        progressTimer = Timer()
        progressTimer.schedule(object : TimerTask() {
            override fun run() {
                progressHandler.sendEmptyMessage(progressMessage)
            }
        }, 0, 100)
    }

    /**
     * The two bounds differ: the first dimension must be strictly below 2000, and the second may
     * equal 2000. For example, 2000×1500 fails while 1500×2000 passes.
     */
    fun isWithinSizeLimit(strPath: String): Boolean {
        val dimensions = ImageUtils.getImageSize(strPath)
        return dimensions[0] < 2000 && dimensions[1] <= 2000
    }

    /**
     * Handles only the album request. The first chosen entry becomes stickerView's background,
     * replacing any template chosen from the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == albumRequestCode && resultCode == RESULT_OK) {
            try {
                // An empty list makes get(0) throw. A null result leaves path null, and File(null)
                // then throws NullPointerException; the catch below turns both into the
                // select-file toast.
                val pathList = data?.extras?.getStringArrayList("album_result")
                var path = pathList?.get(0)?.toString()
                val uri = pathList?.get(0)?.toUri()
                // On Android 11 and above, the path is resolved from the entry's Uri form instead
                // of using the raw string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    path = UriPathResolver.getPath(this, uri)
                }
                if (File(path).exists()) {
                    LoadingDialogManager.showLoading(this)
                    // Decoding runs off the main thread. Only the background assignment and the
                    // dismissal of the loading dialog are posted back to the main Looper.
                    ThreadPoolManager2.getInstance().execute {
                        val newBitmap = BitmapFactory.decodeFile(path!!)
                        Handler(Looper.getMainLooper()).post {
                            stickerView.background = BitmapDrawable(resources, newBitmap)
                            LoadingDialogManager.dismissLoading()
                        }
                    }
                } else {
                    val message = getString(R.string.select_file_toast)
                    showToast(message)
                }
            } catch (e: Exception) {
                // Any exception in the block, including a failed path resolution, gets the same
                // toast as a missing file.
                val message = getString(R.string.select_file_toast)
                showToast(message)
            }
        }
    }

    /**
     * Whatever item is chosen, the handler records a tracking event, marks UserSession initialized
     * and finishes. pathName is not read.
     */
    fun reselectImage() {
        DialogHelper().showSingleChoiceDialog(this, object : DialogHelper.ItemClickListener {
            override fun onItemClick(pathName: String) {
                SensorsHelper.trackTaskNamed("重新选图", "重新选图", -1f, HdTaskResult.Success)
                UserSession.setInitialized(true)
                finish()
            }

        })
    }

    /**
     * Back always goes through the confirmation dialog instead of finishing directly.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Left (the "sure" text) finishes the activity. Right (cancel) has an empty handler.
     */
    private fun showExitDialog() {
        val title = getString(R.string.edit_back_title)
        val sureStr = getString(com.dalrivio.lite.R.string.sure)
        val cancelStr = getString(com.dalrivio.lite.R.string.cancel)

        val dialogHelper = DialogHelper()
        dialogHelper.showTwoButtonDialog(
                this@SmartCutoutActivity,
                title,
                sureStr,
                cancelStr,
                object : DialogHelper.TwoButtonListener {
                    override fun onLeft() {
                        finish()
                    }

                    override fun onRight() {
                    }
                }
        )
    }

    /**
     * Shared by both title-bar buttons. The ids are compared against R.id.iv_left and
     * com.lannovo.R.id.tv_right.
     */
    fun onClickViewItem(v: View) {
        // Returns early whenever ValidationUtil.tryAcquire refuses the click.
        if (!ValidationUtil.tryAcquire()) return
        when (v.id) {
            R.id.iv_left -> {
                showExitDialog()
            }

            com.lannovo.R.id.tv_right -> {
                if (portraitMode) {
                    SensorsHelper.trackTaskNamed("编辑页完成", "人像抠图-完成", -1f, HdTaskResult.Success)
                } else {
                    SensorsHelper.trackTaskNamed("编辑页完成", "物品抠图-完成", -1f, HdTaskResult.Success)
                }
                // The state is reset before the timer starts, so a re-export after a cancel begins
                // at 0 with cancelled cleared.
                progress = 0
                progressView!!.setShowing(true)
                cancelled = false
                progressView!!.apply {
                    setProgressValue(0, 100)
                    setMax(100)
                    setTitleText(getString(R.string.generating))
                }
                startProgressTimer()
                // Renders, crops, scales and saves on a worker thread, then posts completion to
                // the main Looper.
                ThreadPoolManager2.getInstance().execute {
                    val screenShot = stickerView.createBitmap()

                    // The crop uses iv_reproduction's x and y (relative to its parent) as the
                    // origin inside stickerView's bitmap. Bitmap.createBitmap throws if that
                    // rectangle extends past the bitmap.
                    val captureTarget = findViewById<ImageView>(R.id.iv_reproduction)
                    val startX = captureTarget.x.toInt()
                    val startY = captureTarget.y.toInt()
                    val cropWidth = captureTarget.width
                    val cropHeight = captureTarget.height

                    val croppedBitmap = Bitmap.createBitmap(
                            screenShot,
                            startX,
                            startY,
                            cropWidth,
                            cropHeight,
                    )

                    val outputPath = AppPaths.getInstance().getPicturesDir() + System.currentTimeMillis() + "_smartcut.jpg"
                    // Scales the crop back up to the sticker view's size. Example: view 1080×1440,
                    // crop 900×1200 gives factors 1.2 and 1.2, so the saved image is 1080×1440.
                    val scaleWidth = stickerView.width.toFloat() / croppedBitmap.width
                    val scaleHeight = stickerView.height.toFloat() / croppedBitmap.height
                    val scaleMatrix = Matrix().apply {
                        postScale(scaleWidth, scaleHeight)
                    }
                    val scaledBitmap = Bitmap.createBitmap(
                            croppedBitmap,
                            0,
                            0,
                            croppedBitmap.width,
                            croppedBitmap.height,
                            scaleMatrix,
                            true
                    )
                    FileHelper.saveBitmap(
                            scaledBitmap,
                            outputPath
                    )
                    // All three bitmaps are recycled after saveBitmap returns, so nothing after
                    // this reads them.
                    screenShot.recycle() // 释放截图
                    croppedBitmap.recycle() // 释放截图
                    scaledBitmap.recycle()

                    // Completion sets progress to 100 and stops the timer, even if the user
                    // cancelled. The result screen opens only when cancelled is still false.
                    Handler(Looper.getMainLooper()).post {
                        runOnUiThread {
                            progress = 100
                            progressTimer.cancel()
                            progressView!!.apply {
                                setProgressValue(100, 100)
                            }
                        }
                        // The result screen receives the saved path and a function type matching
                        // portraitMode.
                        if (!cancelled) {
                            val intent = Intent(this, EditImageSucceedActivity::class.java)
                            intent.putExtra("imagePath", outputPath)
                            if (portraitMode) {
                                intent.putExtra("functionType", FunctionType.Portrait_Cutout)
                            } else {
                                intent.putExtra("functionType", FunctionType.Smart_Cutout)
                            }
                            startActivity(intent)
                        }
                    }
                }

            }


        }
    }

    /**
     * Releases the sticker view's resources once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stickerView.release()
    }
}
