// Stand-in for the closed video-editing SDK (dalrivio): only the members the app calls.
package com.dalrivio.veflow.entry

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.dalrivio.lite.api.EditorActivity
import com.dalrivio.veflow.bean.info.DraftInfo
import com.dalrivio.veflow.viewmodel.source.DraftSource
import java.io.File

interface FlowSdkCustomizeCallBack {
    fun onActionAlbum(): ActivityResultContract<Void?, ArrayList<String>>?
    fun onActionMusic(): ActivityResultContract<Void?, ArrayList<String>>?
    fun onExport(context: Context)
}

class FlowConfig {
    var baseUrl = ""
    var uploadUrl = ""
    var uuid = ""

    class Builder {
        private val config = FlowConfig()
        fun setBaseUrl(url: String) = apply { config.baseUrl = url }
        fun setBaseUploadUrl(url: String) = apply { config.uploadUrl = url }
        fun setUUID(uuid: String) = apply { config.uuid = uuid }
        fun setWatermark(path: String) = this
        fun setStickerVer(ver: Int) = this
        fun setVipFunction(b: Boolean) = this
        fun get() = config
    }
}

/** Keeps key, context and server of the picture-flow editor; the editor itself is the stand-in. */
object FlowSdkInit {
    var APP_KEY = ""
    var version = "1"
    lateinit var context: Context
    private var config = FlowConfig()
    val flowConfig get() = config
    private var callBack: FlowSdkCustomizeCallBack? = null
    val customizeCallBack get() = callBack

    /** The drafts the editor made, by id (the media each was made of). */
    val draftSource = DraftSource()

    @JvmStatic
    fun init(context: Context, appKey: String, appId: String, appSecret: String, callBack: FlowSdkCustomizeCallBack) {
        this.context = context.applicationContext
        APP_KEY = appKey
        this.callBack = callBack
    }

    @JvmStatic
    fun setFlowConfig(config: FlowConfig) {
        this.config = config
    }

    @JvmStatic
    fun getHomeContracts(): FlowHomeContracts? = null

    @JvmStatic
    fun onExitApp(context: Context) {
    }

    @JvmStatic
    fun onContinueExport(context: Context, withWatermark: Boolean, minSide: Int) {
    }
}

class FlowHomeContracts : ActivityResultContract<Void?, Void?>() {
    override fun createIntent(context: Context, input: Void?) = Intent(context, EditorActivity::class.java)
    override fun parseResult(resultCode: Int, intent: Intent?): Void? = null
}

/** Opens the flow editor on a picture (without one, it takes it from the app's album); its draft id comes back. */
class FlowPathContracts : ActivityResultContract<String?, Long?>() {
    private var path: String? = null
    override fun createIntent(context: Context, input: String?): Intent {
        path = input
        return Intent(context, EditorActivity::class.java).putExtra("editor_input", input).putExtra(EditorActivity.EXTRA_FLOW, true)
            .putExtra(EditorActivity.EXTRA_ALBUM, if (input == null) FlowSdkInit.customizeCallBack?.onActionAlbum()?.createIntent(context, null) else null)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Long? {
        val edited = intent?.getStringExtra("edit_result")
        if (resultCode != Activity.RESULT_OK || edited == null) return null
        val id = System.currentTimeMillis()
        FlowSdkInit.draftSource.updateDraft(DraftInfo(id, File(edited).name, edited))
        return id
    }
}

/** Exports a draft by id; the exported file's path comes back. */
class FlowIDContracts : ActivityResultContract<Long?, String?>() {
    override fun createIntent(context: Context, input: Long?): Intent =
        Intent(context, EditorActivity::class.java).putExtra("editor_input", FlowSdkInit.draftSource[input]?.path)

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("edit_result") else null
}
