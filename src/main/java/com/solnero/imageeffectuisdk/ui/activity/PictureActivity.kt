/*
 * Shows a remote picture full-screen and lets the user save it. onCreate styles the status bar,
 * binds the views, loads the URL from the photoUrl extra with Glide and then wires the click
 * handlers in initEvent. A save builds a timestamped target under getSavePath and downloads on the
 * IO dispatcher while a loading dialog shows. A non-null download result is handed back to the
 * caller with RESULT_OK, and the saving flag then refuses further save taps.
 */
package com.solnero.imageeffectuisdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.dialog.AvLoadingDialog
import com.solnero.imageeffectuisdk.state.DressUpData
import com.module.imageeffect.util.DownloadFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictureActivity : AppCompatActivity() {
    private lateinit var btnBack: ImageView
    private lateinit var tvSave: TextView
    private lateinit var tvTitle: TextView

    private lateinit var photoUrl: String
    private var saving = false

    //弹窗进度加载
    private val saveDialog: AvLoadingDialog by lazy {
        AvLoadingDialog(this@PictureActivity)
    }

    /**
     * Picks the base folder by storage state and API level, always appends imageEffect/works, and
     * creates the folders if missing. For example, mounted storage on API 29 gives the public DCIM
     * folder plus imageEffect/works. Without mounted storage it falls back to the app's internal
     * files directory.
     */
    fun getSavePath(): String {
        val ins: String = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (Build.VERSION.SDK_INT >= 29) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .absolutePath + File.separator + "imageEffect" + File.separator + "works"
            } else {
                Environment.getExternalStorageDirectory().absolutePath + File.separator + "imageEffect" + File.separator + "works"
            }
        } else {
            application.filesDir
                .toString() + File.separator + "imageEffect" + File.separator + "works"
        }
        val file = File(ins)
        if (!file.exists()) {
            file.mkdirs()
        }
        return ins
    }

    private fun initEvent() {
        btnBack.setOnClickListener {
            finish()
        }
        tvSave.setOnClickListener {
            // saving only turns true after a download callback gives a non-null result, so from
            // then on taps only show the toast.
            if (!saving) {
                saveDialog.show()
                // The target name is the current epoch milliseconds with no extension, placed
                // inside the works folder.
                val path = getSavePath() + File.separator + System.currentTimeMillis()
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        DownloadFactory.downloadFile(this@PictureActivity, path, photoUrl) {
                            // A null result closes the dialog and keeps the screen open, so the
                            // user can tap save again.
                            if (it == null) {
                                saveDialog.dismiss()
                            } else {
                                saveDialog.dismiss()
                                // Set before finishing, so any later tap is refused.
                                saving = true
                                val intent = Intent()
                                // The callback value itself is returned to the caller under the
                                // edit_result key.
                                intent.putExtra("edit_result", it)
                                this@PictureActivity.setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        withContext(Dispatchers.Main){
                            saveDialog.dismiss()
                            Toast.makeText(this@PictureActivity,"网络异常",Toast.LENGTH_LONG).show()
                        }
                    }
                }
            } else {
                Toast.makeText(this, "请勿重复保存", Toast.LENGTH_LONG).show()
            }
        }
    }

    private lateinit var imageFilterView: ImageFilterView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 23+ draws content under a fully transparent status bar, while API 19–22 only gets
        // the translucent flag.
        if (Build.VERSION.SDK_INT >= 23) { // need API 23+
            window.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = android.graphics.Color.TRANSPARENT
            }

        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        setContentView(R.layout.activity_pictrue)
        btnBack = findViewById(R.id.btn_back)
        tvSave = findViewById(R.id.btn_right)
        tvTitle = findViewById(R.id.tv_title)
        tvTitle.text = DressUpData.pendingPath
        // The photoUrl extra is required, and a missing one throws here before any view loads.
        photoUrl = intent.getStringExtra("photoUrl")!!
        imageFilterView = findViewById(R.id.image)
        Glide.with(this).asBitmap().load(photoUrl).into(imageFilterView)
        initEvent()
    }
}
