/*
 * Turns the photo passed in the "uri" extra into an animated video, then exports the result. The
 * screen starts in HANDLE mode with a FaceAnimationFragment in the container. When that fragment
 * reports a result URL, the container switches to a VideoPreviewFragment and mode becomes PREVIEW.
 * The back and right buttons read mode to choose between leaving or processing, and between
 * returning or exporting. An export downloads resultUrl into the external cache, adds it as a
 * draft and opens EditVideoSucceedActivity.
 */
package com.garsalix.teleprompter.activity.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.error.ErrorDialog
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.data.FunctionType
import com.solnero.imageeffectuisdk.ui.fragment.FaceAnimationFragment
import com.solnero.imageeffectuisdk.ui.fragment.VideoPreviewFragment
import com.module.duikouxing.view.AILoadingDialog
import com.module.imageeffect.service.DynamicType
import com.module.imageeffect.util.DownloadFactory
import com.module.imageeffect.util.DraftBean
import com.module.imageeffect.util.DraftManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HandleActivity : AppCompatActivity() {
    private lateinit var faceAnimationFragment: FaceAnimationFragment
    private var videoPreviewFragment: VideoPreviewFragment? = null
    private lateinit var btnRight: TextView
    private lateinit var btnBack: ImageView
    private lateinit var tvTitle: TextView
    private val saveDialog by lazy { AILoadingDialog(this, "导出中") }
    /**
     * Assigned only in onTypeSelected and read when the right button is pressed in HANDLE mode.
     */
    private lateinit var currentType: DynamicType
    private var uri: String = ""
    /**
     * Cleared for each new result and set after a successful download, so one result is exported
     * at most once.
     */
    private var isSaved = false
    /**
     * Every button handler branches on this: HANDLE while the animation fragment is shown, PREVIEW
     * while the result video is shown.
     */
    private var mode = Mode.HANDLE
    enum class Mode {
        HANDLE,
        PREVIEW
    }
    /**
     * Empty until the fragment reports success.
     */
    private var resultUrl: String  = ""
    private fun bindEvent() {
        faceAnimationFragment.setOnTaskProcessListener(object :
            FaceAnimationFragment.TaskProcessListener {
            // Any processing failure shows an error dialog whose callback closes the whole screen.
            override fun onTaskProcessFailure2(message: String) {
                ErrorDialog.show(
                    this@HandleActivity,
                    "当前网络不佳，请检查网络"
                ) { finish() }
            }

            // Each new result builds a fresh preview fragment and makes exporting possible again,
            // even if an earlier result was already saved.
            override fun onTaskProcessSucceed2(url: String) {
                resultUrl = url
                isSaved = false
                videoPreviewFragment = VideoPreviewFragment.newInstance(resultUrl)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, videoPreviewFragment!!).commit()
                mode = Mode.PREVIEW
                tvTitle.text = "视频导出"
                btnRight.text = "导出"
            }

            // Picking a type is what first enables the right button, because onCreate leaves it
            // disabled.
            override fun onTypeSelected(type: DynamicType) {
                btnRight.isEnabled = true
                btnRight.background = getDrawable(R.drawable.bar_sure)
                currentType = type
            }
        })

        btnBack.setOnClickListener {
            // In PREVIEW, back does not close the screen. It puts the kept faceAnimationFragment
            // instance back and restores the HANDLE title and label.
            if (mode == Mode.HANDLE) {
                finish()
            } else {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, faceAnimationFragment)
                    .commit()
                mode = Mode.HANDLE
                tvTitle.text = "照片动起来"
                btnRight.text = "下一步"
            }
        }
        btnRight.setOnClickListener {
            if (mode == Mode.HANDLE) {
                faceAnimationFragment.processDynamicPhoto(currentType)
            } else if (!isSaved) {
                saveDialog.show()
                // The file name is the current time in milliseconds under the external cache
                // folder, for example <cache>/123456.
                val filePath = externalCachePath() + File.separator + System.currentTimeMillis()

                lifecycleScope.launch(Dispatchers.IO) {
                    // resultUrl is read once when the coroutine runs, so the download uses the URL
                    // current at that moment.
                    val url = resultUrl

                    try {
                        DownloadFactory.downloadFile(
                                this@HandleActivity,
                                filePath,
                                url
                        ) { path ->
                            if (path != null) {
                                // The draft name is the text after the last slash, so
                                // "/a/b/123456" gives "123456".
                                val name = path.substring(path.lastIndexOf("/") + 1)
                                val bean =
                                        DraftBean(
                                                name = name,
                                                path = path,
                                                funType = "照片动起来",
                                                mediaType = 1,
                                                timeStamp = System.currentTimeMillis()
                                        )
                                DraftManager.INSTANCE.add(bean)

                                val intent = Intent(
                                        this@HandleActivity,
                                        EditVideoSucceedActivity::class.java
                                )
                                intent.putExtra("videoPath", path)
                                intent.putExtra("functionType", FunctionType.IMAGEACTIVT)
                                startActivity(intent)

                                saveDialog.dismiss()
                                // isSaved is set only on this success branch. A null path just
                                // closes the dialog, so the user can press export again.
                                isSaved = true

                            } else
                                saveDialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The dialog and toast are UI work, so the catch switches back to the main
                        // thread before touching them.
                        withContext(Dispatchers.Main) {
                            saveDialog.dismiss()
                            Toast.makeText(
                                    this@HandleActivity,
                                    "网络异常",
                                    Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            } else {
                Toast.makeText(this, "请勿重复保存", Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * Returns the external cache folder path and creates the folder first if it does not exist
     * yet.
     */
    fun externalCachePath():String?{
        val cacheDir = externalCacheDir
        val path = cacheDir?.path
        val folder = File(path)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return path
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These window settings come before super.onCreate and setContentView. They let the layout
        // extend under a transparent status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photolive)
        uri = intent.getStringExtra("uri").toString()
        btnRight = findViewById(R.id.btn_right)
        btnBack = findViewById(R.id.btn_back)
        tvTitle = findViewById(com.lannovo.R.id.tv_title)
        // On a new instance resultUrl is still empty here, so the right button starts disabled
        // until a type is selected.
        if(resultUrl == ""){
            btnRight.isEnabled = false
            btnRight.background = getDrawable(R.drawable.bar_sure_unable)
        }
        uri?.let {
            Log.e("zsp", "onCreate: $it")
            faceAnimationFragment =
                    FaceAnimationFragment.newInstance(uri)
            // The fragment is added under a tag once. Later swaps use replace with the same
            // instance.
            supportFragmentManager.beginTransaction().add(
                    R.id.container,
                    faceAnimationFragment,
                    "faceAnimationFragment"
            ).commit()
        }
        // The drafts' store, where an exported video is kept.
        DraftManager.INSTANCE.initialize(applicationContext)
        // Must run last: the listeners dereference faceAnimationFragment and the three views
        // assigned above.
        bindEvent()
    }


}
