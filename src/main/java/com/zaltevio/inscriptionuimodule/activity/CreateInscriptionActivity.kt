/*
 * Hosts a fragment where the user types a new script, saves it through the lines DAO when the
 * finish button is pressed, and then shows a dialog with four follow-ups: open the detail screen,
 * launch the floating tool, start the camera recorder, or just close. The first save inserts a row
 * and keeps its id, and later saves update that same row, so saved and lastInsertedId must stay in
 * step. On creation it also checks whether the activity was opened with a VIEW intent that points
 * at a text file. If so, the file is read with a guessed charset, stored as a new entry and opened
 * in the editor. Recorder results come back through onActivityResult and are passed to this
 * activity's caller, and permission answers are handed on to PermissionInscriUtils.
 */
package com.zaltevio.inscriptionuimodule.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.elvivik.allcommon.util.UserSession
import com.bravotra.vecamerateleprompter.VECoreInitializer
import com.bravotra.vecamerateleprompter.activity.RecorderActivity
import com.welbetec.framekt.base.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelvovik.utils.DialogVEMultiUtils
import com.zaltevio.inscriptionuimodule.InscriptionUitl
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.base.ActivityStackManager
import com.zaltevio.inscriptionuimodule.base.BaseActivity
import com.zaltevio.inscriptionuimodule.binding.adapter.NotQuickClickBindingAdapter
import com.zaltevio.inscriptionuimodule.databinding.ActivityCreateInscriptionBinding
import com.zaltevio.inscriptionuimodule.db.LinesBeanDao
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import com.zaltevio.inscriptionuimodule.fragment.CreateInscriptionFragment
import com.zaltevio.inscriptionuimodule.model.AuthorityEntity
import com.zaltevio.inscriptionuimodule.model.LinesBean
import com.zaltevio.inscriptionuimodule.model.LiveDataBusEntity
import com.zaltevio.inscriptionuimodule.permission.ToolsDispenseEnum
import com.zaltevio.inscriptionuimodule.utils.InscriptionDialogUtils
import com.zaltevio.inscriptionuimodule.utils.PermissionInscriUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.util.ArrayList

class CreateInscriptionActivity :
    BaseActivity<BaseViewModel, ActivityCreateInscriptionBinding>() {
    /**
     * False until the first successful insert; it switches the finish handler from insert to
     * update.
     */
    private var saved = false
    lateinit var linesBeanDao: LinesBeanDao
    /**
     * Row id returned by the first insert. Other classes can read it, but only this class sets it.
     * It is reused for later updates and passed as the id extra to the detail and floating
     * follow-ups.
     */
    var lastInsertedId: Long = 0
        private set

    lateinit var linesDatabase: LinesDatabase
    private lateinit var createInscriptionFragment: CreateInscriptionFragment
    /**
     * Returns null, so the base class gets no view model from this screen.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    private var activityRef: WeakReference<AppCompatActivity>? = null

    private var originalContent = ""
    private var originalTitle = ""
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化弱引用为当前 Activity
        activityRef = WeakReference(this)
        // Registered with the activity stack manager through a weak reference, so the stack does
        // not keep this activity reachable on its own.
        ActivityStackManager.getInstance().pushActivity(activityRef!!)

        mBinding.include.tvTitle.text = getString(R.string.edit_lines)
        mBinding.include.tvRight.visibility = View.VISIBLE
        mBinding.include.tvRight.text = getString(R.string.finish)
        createInscriptionFragment = CreateInscriptionFragment.newInstance()
        linesDatabase = LinesDatabase.getDatabase(this)

        linesBeanDao = linesDatabase.linesBeanDao

        // Added with commitAllowingStateLoss, so the transaction still runs if state was already
        // saved; the finish handler and onBackPressed read their text from this fragment.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, createInscriptionFragment)
            .commitAllowingStateLoss()
        // Finish handler, bound through a helper named for blocking quick repeat clicks. Empty
        // content stops here with a toast and nothing is saved.
        NotQuickClickBindingAdapter.bindOnNotQuickClick(mBinding.include.tvRight) {
            val linesBean = createInscriptionFragment.buildLinesBean()
            if (TextUtils.isEmpty(linesBean.content)) {
                Toast.makeText(
                    this,
                    getString(R.string.input_lines_content),
                    Toast.LENGTH_LONG
                ).show()
                return@bindOnNotQuickClick
            }

            // Untitled scripts take their title from the content: "Hello world again" (17 chars)
            // gives "Hello worl", while "Hi" (2 chars) is used whole.
            if (TextUtils.isEmpty(linesBean.title)) {
                if (linesBean.content.length >= 10) {
                    val content_title = linesBean.content.substring(0, 10)
                    linesBean.title = content_title
                } else {
                    linesBean.title = linesBean.content
                }
            }
            // The first press inserts the row and records the new id; any later press in this
            // activity updates that row instead of adding a duplicate.
            if (!saved) {
                lastInsertedId = linesBeanDao.insertLine(linesBean)
                linesBean.id = lastInsertedId.toInt()
                saved = true
            } else {
                linesBean.id = lastInsertedId.toInt()
                linesBeanDao.updateLine(linesBean)
                Log.e("jdoe", "当前数据长度1：：：${linesBeanDao.all.size}")
            }
            // Posts ADD on the REFRESH channel so that listeners can reload their lists.
            LiveEventBus.get<Any>("REFRESH").post(LiveDataBusEntity.ADD)
            // Inside this block the mode fields, flags and VIP helpers belong to UserSession; each
            // dialog button writes its chosen mode there before acting.
            UserSession.run {
                forceFlag = true
                wordPromptMode = "台词页提词方式选择弹窗"
                InscriptionDialogUtils.showSaveLinesDialog(
                    this@CreateInscriptionActivity,
                    {
                        currentMode = "提词版模式"
                        shootingMode = "提词版模式"
                        // Non-VIP users reach the detail screen only when shouldShowBoardToday
                        // allows it, and that use is then marked; otherwise enableFlag is set and
                        // the activity just closes.
                        if (!isVipActive(mContext)) {
                            if (shouldShowBoardToday(mContext)) {
                                markBoardShown(mContext)
                            } else {
                                enableFlag = true
                                finish()
                                return@showSaveLinesDialog
                            }
                        }
                        val intent =
                            Intent(this@CreateInscriptionActivity, InscriptionDetailActivity::class.java)
                        Log.e("jdoe", "id：" + lastInsertedId.toInt())
                        intent.putExtra("id", lastInsertedId.toInt())
                        startActivity(intent)
                        finish()
                    },
                    {
                        currentMode = "悬浮窗模式"
                        shootingMode = "悬浮窗模式"
                        // Floating mode goes through WindowPermissionActivity with the row id, and
                        // this activity stays open.
                        WindowPermissionActivity.launchTool(
                            this@CreateInscriptionActivity,
                            ToolsDispenseEnum.FLOATING,
                            lastInsertedId.toInt()
                        )
                    },
                    {
                        currentMode = "拍摄模式"
                        shootingMode = "拍摄模式"
                        // The recorder opens only after the camera-and-microphone check passes,
                        // and the core library is initialised with the app's external files
                        // directory before launch.
                        PermissionInscriUtils.checkAndRequest(
                            this@CreateInscriptionActivity,
                            AuthorityEntity.AuthorityName.CAMERA_MIC
                        ) {
                            VECoreInitializer.init(
                                InscriptionUitl.application,
                                InscriptionUitl.application.getExternalFilesDir("")!!.path,
                                "YOUR_LICENSE_KEY"
                            )
                            val intent =
                                Intent(this@CreateInscriptionActivity, RecorderActivity::class.java)
                            intent.putExtra(
                                "content",
                                linesBean.content
                            )
                            // Request code 1025 is matched in onActivityResult to pass the
                            // recorded video back.
                            startActivityForResult(intent, 1025)
                        }
                    },
                    {
                        currentMode = "暂不提词并返回"
                        shootingMode = "返回"
                        finish()
                    })
            }
        }
        // The back icon goes through onBackPressed so that the unsaved-changes check also applies
        // here.
        NotQuickClickBindingAdapter.bindOnNotQuickClick(mBinding.include.ivBack) {
            onBackPressed()
        }
        // Runs after the DAO is set up, because an import writes to it.
        importLinesFromIntent()
    }


    override fun getLayoutId(): Int? {
        return R.layout.activity_create_inscription
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    /**
     * Maps a content URI back to a file path. It scans every installed package's providers for one
     * whose authority matches the URI. If that provider is FileProvider, it calls FileProvider's
     * private getPathStrategy and then the strategy's getFileForUri by reflection. It returns null
     * when nothing matches, when the matching provider is some other class, or when any step
     * fails.
     */
    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        try {
            val packages: List<PackageInfo> = context.packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS)
            val conpoonetClassName = FileProvider::class.java.name

            for (packageInfo in packages) {
                val providerInfos = packageInfo.providers ?: continue

                for (providerInfo in providerInfos) {
                    if (uri.authority != providerInfo.authority) {
                        continue
                    }

                    if (providerInfo.name.equals(conpoonetClassName, ignoreCase = true)) {
                        try {
                            val getPathStrategy = FileProvider::class.java.getDeclaredMethod("getPathStrategy", Context::class.java, String::class.java, Int::class.javaPrimitiveType)
                            getPathStrategy.isAccessible = true
                            val strategy = getPathStrategy.invoke(null, context, uri.authority, 0)

                            if (strategy != null) {
                                val pathStrategyClass = Class.forName(FileProvider::class.java.name + "\$PathStrategy")
                                val getFile = pathStrategyClass.getDeclaredMethod("getFileForUri", Uri::class.java)
                                getFile.isAccessible = true
                                val file = getFile.invoke(strategy, uri)

                                if (file is File) {
                                    return file.absolutePath
                                }
                            }
                        } catch (e: java.lang.NoSuchMethodException) {
                            e.printStackTrace()
                        } catch (e: InvocationTargetException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    // Stops scanning this package's providers after the first authority match,
                    // whether or not a path was found; the remaining packages are still scanned.
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
      fun importLinesFromIntent() {
        var inputPath = ""
        Log.e("Avery", "intent.action = " + intent.action)
        Log.e("Avery", "Intent.ACTION_VIEW = " + Intent.ACTION_VIEW)
        // Only VIEW intents trigger an import, and their data and dataString are required to be
        // non-null.
        if (intent.action != null && intent.action == Intent.ACTION_VIEW) {
            val uri: Uri = intent.data!!
            val path: String = intent.dataString!!
            // The URI string is decoded first, so that percent-escaped characters are turned back
            // into plain characters before the prefix checks and slicing.
            val originPath = Uri.decode(path)
            val dataPath1 = originPath as String? ?: return
            Log.e("Avery", dataPath1)
            when {
                dataPath1 != null -> {
                    if (dataPath1.contains("com.tencent.mm.external.fileprovider")) {
                        val providerUri = Uri.parse(dataPath1)
                        inputPath = getFilePathFromUri(this, providerUri) ?: ""
                    } else if (dataPath1.startsWith("/external")) {
                        val modifiedPath = dataPath1.substring("/external".length)
                        inputPath = modifiedPath
                    } else if (dataPath1.startsWith("file://")) {
                        val filePath = dataPath1.substring("file://".length)
                        inputPath = filePath
                    }
                    Log.e("jdoe", "${inputPath}")
                }
            }

            // Files under the app's own data directory are skipped.
            if (!TextUtils.isEmpty(inputPath) && !isInsideAppDataDir(inputPath)) {
                val buffer =
                    StringBuffer()
                try {
                    val inputStream = FileInputStream(inputPath)
                    Log.e("jdoe", "文件编码格式")
                    val inputStreamReader =
                        InputStreamReader(inputStream, detectCharset(inputPath))
                    val reader = BufferedReader(inputStreamReader)
                    // Reads one character at a time until read returns -1 at end of stream.
                    while (true) {
                        val read = reader.read()
                        if (read <= -1) {
                            break
                        }
                        buffer.append(read.toChar())
                    }
                    reader.close()
                    // The imported text is stored under a fixed title, and then the editor is
                    // opened with the id of the first row in the DAO's all list.
                    val linesBean: LinesBean =
                        LinesBean.getLinesBean("欢迎使用提词器", buffer.toString())
                    linesBeanDao.insertLine(linesBean)
                    val newDatas = ArrayList<LinesBean>()
                    newDatas.addAll(linesBeanDao.all)
                    startActivity(
                        Intent(
                            this,
                            EditInscriptionActivity::class.java
                        ).putExtra("id", newDatas[0].id)
                    )

                } catch (e: IOException) {
                    // Read failures are only logged: no entry is saved and no screen opens.
                    Log.e("Avery", "yichnag=" + e.message)
                }
            }
        }
    }


    /**
     * Strict UTF-8 check: the default decoder reports malformed input by throwing, so any invalid
     * byte sequence changes the answer to GB2312. Pure ASCII text passes as UTF-8.
     */
    private fun detectCharset(path: String): String {
        val bytes = File(path).readBytes()
        return try {
            Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes))
            "UTF-8"
        } catch (e: CharacterCodingException) {
            "GB2312"
        }
    }

    /**
     * Makes both paths canonical, which resolves ".." and symbolic links, then walks up the
     * target's parents until it reaches the data directory (true) or runs past the root (false).
     * Example: with dataDir /data/user/0/pkg, the path /data/user/0/pkg/files/a.txt matches after
     * two steps up. An IOException counts as inside, so the import is skipped.
     */
    private fun isInsideAppDataDir(path: String): Boolean {
        return try {
            val base = File(applicationInfo.dataDir).canonicalFile
            var current: File? = File(path).canonicalFile
            while (current != null) {
                if (current == base) return true
                current = current.parentFile
            }
            false
        } catch (e: IOException) {
            true
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result finishes this screen; only request 1025 also sets a result, which carries
        // the recorder's video path under the same key.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1025) {
                var intent = Intent()
                var path = data!!.getStringExtra("intent_key_video_path")
                intent.putExtra("intent_key_video_path", path)
                setResult(RESULT_OK, intent)
            }
            finish()
        }
    }

    /**
     * Leaves at once when both edit fields equal the stored originals; otherwise it asks for
     * confirmation in a dialog whose left button leaves.
     */
    override fun onBackPressed() {
        // 获取编辑框的内容
        val currentContent = createInscriptionFragment.binding.titleEdit.text.toString()
        val currentTitle = createInscriptionFragment.binding.contentEdit.text.toString()

        // 判断是否与原始内容一致
        if (currentContent == originalContent && currentTitle == originalTitle) {
            // 内容未编辑，可以继续返回
            finish()
        } else {
            // 内容已编辑，显示确认离开的弹窗
            DialogVEMultiUtils.showEditSave(
                this@CreateInscriptionActivity,
                "您编辑的内容尚未保存，确定要离开？",
                "离开",
                resources.getString(R.string.dialog_cancel),
                ExitDialogListener(this@CreateInscriptionActivity)
            )
        }
    }

    /**
     * The left button finishes the activity, and the right button does nothing, so the user stays
     * on this screen.
     */
    class ExitDialogListener(private val activity: CreateInscriptionActivity) :
        DialogVEMultiUtils.OnDialogItemClickVEMulti {
        override fun onLeft() {
            // 用户点击确认离开
            activity.finish()
        }

        override fun onRight() {
            // 用户点击取消
        }
    }
    /**
     * Forwards permission results to PermissionInscriUtils, whose checkAndRequest is used in the
     * shooting-mode branch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionInscriUtils.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }


}
