/*
 * Shows a video from the URL passed in the intent and lets the user save it to a local works
 * folder, returning the saved path to the caller. onCreate makes the status bar transparent, reads
 * the "videoUrl" extra and sets the title from DressUpData.pendingPath. It then adds the preview
 * fragment, or finds it again after the activity is recreated. The save button downloads the video
 * on an IO coroutine through DownloadFactory. On success it sets RESULT_OK with an "edit_result"
 * extra and finishes.
 */
package com.solnero.imageeffectuisdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.dialog.AvLoadingDialog
import com.solnero.imageeffectuisdk.state.DressUpData
import com.solnero.imageeffectuisdk.ui.fragment.dressup.DressUpVideoPreviewFragment
import com.module.imageeffect.util.DownloadFactory

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoActivity : AppCompatActivity() {

    private lateinit var ivBack : ImageView
    private lateinit var tvSave : TextView
    private lateinit var tvTitle : TextView

    private var videoUrl = ""
    /**
     * Becomes true only when a download reports a path; after a failure it stays false, so the
     * user can tap save again.
     */
    private var isSaved = false

    /**
     * Lazy, so the dialog is built on the first save tap, when the activity already has a window.
     */
    private val saveDialog by lazy { AvLoadingDialog(this) }

    private lateinit var videoPreviewFragment : DressUpVideoPreviewFragment

    /**
     * Uses DCIM/imageEffect/works on Q and above, imageEffect/works under the storage root below
     * Q, and the app's files directory when external storage is not mounted. It creates the folder
     * if it is missing and returns the path whether or not creation succeeded.
     */
    fun getWorksDir(): String {
        val path = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .absolutePath + File.separator + "imageEffect" + File.separator + "works"
            } else {
                Environment.getExternalStorageDirectory()
                    .absolutePath + File.separator + "imageEffect" + File.separator + "works"
            }
        } else {
            application
                .filesDir.toString() + File.separator + "imageEffect" + File.separator + "works"
        }
        val file = File(path)
        if (!file.exists()) file.mkdirs()
        return path
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 高版本沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 23) {
            val window: Window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        setContentView(R.layout.activity_video)

        // A missing extra becomes the text "null" rather than a null value, because toString on a
        // null String? returns that text.
        videoUrl = intent.getStringExtra("videoUrl").toString()

        ivBack = findViewById(R.id.btn_back)
        tvSave = findViewById(R.id.btn_right)
        tvTitle = findViewById(R.id.tv_title)

        tvTitle.text = DressUpData.pendingPath

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up by its container id instead of being added a second time.
        if (savedInstanceState == null) {
            videoPreviewFragment = DressUpVideoPreviewFragment.newInstance(videoUrl)

            supportFragmentManager.beginTransaction().add(R.id.fragment_container, videoPreviewFragment)
                .commitAllowingStateLoss()
        } else {
            videoPreviewFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as DressUpVideoPreviewFragment
        }

        initEvent()
    }

    private fun initEvent(){
        // 返回
        ivBack.setOnClickListener {
            finish()
        }
        // 保存
        tvSave.setOnClickListener {
            if (!isSaved){
                saveDialog.show()                         // 保存
                // The file name is the current time in milliseconds with no extension, for example
                // works/<millis>.
                val videoPath = getWorksDir() + File.separator + System.currentTimeMillis()

                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // The callback gets null when the download fails, which only closes the
                        // dialog; a non-null path is the saved file that is handed back to the
                        // caller.
                        DownloadFactory.downloadFile(this@VideoActivity, videoPath, videoUrl) {
                            path->
                            if (path == null){
                                // 下载失败
                                saveDialog.dismiss()
                            }else{
                                // 下载成功
                                saveDialog.dismiss()
                                isSaved = true
                                val intent = Intent()
                                intent.putExtra("edit_result", path)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // UI work such as the dialog and the toast must run on the main thread, so
                        // the coroutine leaves the IO dispatcher here.
                        withContext(Dispatchers.Main) {
                            // 下载失败
                            saveDialog.dismiss()
                            Toast.makeText(this@VideoActivity, "网络异常", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }else{
                // Reached only after a successful save, when the activity is already finishing.
                Toast.makeText(this, "请勿重复保存", Toast.LENGTH_LONG).show()
            }
        }
    }
}
