/*
 * Hosts an image filter editor for the image whose path arrives in the "path" extra. initView sets
 * up the SDK and an ImageProjectInfo with that media, then shows a FliterFragment built from it.
 * The right button, after a network check, takes the fragment's current image object and export()
 * renders it through a VirtualImage scene. The output goes either to a pending MediaStore entry or
 * to a file in saveDir. The export listener publishes or deletes that output, then opens
 * EditImageSucceedActivity on success, while the progress dialog's cancel button sets the shared
 * cancelled flag that the listener reads.
 */
package com.garsalix.teleprompter.activity

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.config.SdkConfigs
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.util.DialogHelper
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.bravotra.qrcodemoduleteleprom.util.DebounceClickListener
import com.bravotra.watermark.view.ExportProgressDialog
import com.solnero.imagefilterui.api.SdkEntry
import com.solnero.imagefilterui.api.manager.ExportConfiguration
import com.solnero.imagefilterui.bean.project.ImageProjectInfo
import com.solnero.imagefilterui.fragment.FliterFragment
import com.solnero.imagefilterui.media.MediaContentValues
import com.solnero.imagefilterui.prefs.FilePathUtils
import com.solnero.imagefilterui.util.helper.AspectRatioUtils
import com.solnero.imagefilterui.widget.ErrorDialog
import com.vecore.BaseVirtual
import com.vecore.VirtualImage
import com.vecore.base.lib.utils.CoreUtils
import com.vecore.base.lib.utils.FileUtils
import com.vecore.listener.ExportListener
import com.vecore.models.ImageConfig
import com.vecore.models.PEImageObject
import com.vecore.models.PEScene

class ImageFilterEditeActivity : BaseActivity(){


    /**
     * Built in initView; export() dereferences it with !!, so export must not run before initView.
     */
    private var virtualImageInfo: ImageProjectInfo? = null

    /**
     * Passed as the first ImageProjectInfo argument; nothing here changes it from 0.
     */
    private var sourceType: Int = 0

    private var path = ""

    private lateinit var titleView: TextView
    private lateinit var btnRight: TextView
    private lateinit var fliterFragment: FliterFragment
    private var peScene : PEScene? = null
    /**
     * Set from the fragment on each right-button click, just before export() wraps it in a
     * PEScene.
     */
    private var imageObject: PEImageObject? = null
    private var progressDialog: ExportProgressDialog? = null
    /**
     * Set by the dialog's cancel button, returned negated from onExporting, and cleared at export
     * start and end so an old cancel cannot stop the next export.
     */
    private var cancelled = false
    /**
     * Chooses the back icon's action: HANDEL shows the leave-confirmation dialog, any other mode
     * puts the filter fragment back and restores the title and button texts.
     */
    private var mode = Mode.HANDEL
    enum class Mode {
        HANDEL, PREVIEW
    }


    /**
     * Supplies both the UI and export configurations handed to the SDK in initView.
     */
    private var editOptions = SdkConfigs()

    override fun getLayoutId(): Int {
        return R.layout.activity_image_filter_edite
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化图片编辑参数配置
        SdkEntry.getInstance().initImageSdk(editOptions.createFilterUiConfig(), editOptions.createFilterExportConfig())
        path = intent.getStringExtra("path").toString()
        Log.e("zsp", "path: $path")
        // Reads the configurations that initImageSdk has just stored, so SDK initialization has to
        // come first.
        virtualImageInfo = ImageProjectInfo(
                sourceType,
                SdkEntry.getInstance().filterUiConfig,
                SdkEntry.getInstance().filterExportConfig,)
        titleView = findViewById<TextView>(com.lannovo.R.id.title)
        btnRight = findViewById<TextView>(R.id.btn_right)
        // The media is loaded before the fragment is created, so the fragment receives a project
        // that already holds the image.
        virtualImageInfo!!.loadMedia(path)
        fliterFragment = FliterFragment.newInstance(virtualImageInfo!!)
        // Replaced at once, so a fragment the framework restored after recreation (it has no
        // project info) goes before its view is built.
        supportFragmentManager.beginTransaction().replace(R.id.containerId, fliterFragment).commitNowAllowingStateLoss()
        findViewById<ImageView>(com.pelvovik.R.id.back).setOnClickListener {
            if (mode == Mode.HANDEL){
                onBackPressed()
            }else{
                supportFragmentManager.beginTransaction().replace(R.id.containerId, fliterFragment).commitAllowingStateLoss()
                mode = Mode.HANDEL
                titleView.text = "滤镜"
                btnRight.text = "下一步"
            }

        }
        btnRight.setOnClickListener(object :DebounceClickListener(){
            override fun onSingleClick(v: View?) {
                // A result of 0 shows the error dialog and returns without exporting.
                if (CoreUtils.checkNetworkInfo(this@ImageFilterEditeActivity) == 0){
                    ErrorDialog(this@ImageFilterEditeActivity).show()
                    return
                }
                imageObject = fliterFragment.imageObject
                export()

            }

        })

        // Created once and reused for every export; the listener shows, updates and hides it.
        progressDialog = ExportProgressDialog(this@ImageFilterEditeActivity)
        progressDialog!!.setCancelListener {
            SensorsHelper.trackClick("取消导出", "取消", "图片滤镜")
            cancelled = true
            progressDialog!!.setShowing(false)
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
    /**
     * Renders imageObject at a size derived from the scene media width and the image's aspect
     * ratio, choosing a MediaStore or file destination, then hands completion to the listener
     * below.
     */
    fun export(){
        peScene = PEScene(imageObject)
        val exportConfig: ExportConfiguration = virtualImageInfo!!.exportConfiguration
        // The minimum side is taken from the loaded media's width before w and h are computed from
        // it.
        exportConfig.setMinSide(virtualImageInfo!!.sceneMediaObject.width)
        val virtualImage = VirtualImage();
        virtualImage.setPEScene(peScene)
        val ratio = AspectRatioUtils.getAspectRatio(imageObject)
        var w = exportConfig.getMinSide()
        var h = exportConfig.getMinSide()
        // The minimum side stays on the shorter edge: min side 1000 with ratio 1.5 gives
        // 1500x1000, with ratio 0.5 gives 1000x2000.
        if (ratio > 1.0f) w = (ratio * w).toInt() else h = (h / ratio).toInt()
        // True only on Android Q or later with saveToAlbum; it decides both the kind of outputPath
        // and the cleanup in onExportEnd.
        var isSaveYuv = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && exportConfig.saveToAlbum
        var values: ContentValues? = null
        var outputPath: String =
            if (isSaveYuv) {
                values = MediaContentValues.createImageValues(w, h, exportConfig.getArtist(), FilePathUtils.createDisplayName())
                // Enumerates values that you can use to indicate that a file is "pending," that is,
                // it is not ready for use by other applications.
                values.put("relative_path", exportConfig.getRelative_path())
                // The pending flag stays set until onExportEnd clears it on success or deletes the
                // row on failure.
                values.put(MediaStore.Video.Media.IS_PENDING, 1)
                val resolver: ContentResolver = getApplicationContext().getContentResolver()
                // The inserted row's Uri is kept as a string and parsed back with Uri.parse for
                // the later update or delete.
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values).toString()
            } else {
                FilePathUtils.getDstFilePath(exportConfig.saveDir)
            }
        // The export runs with the computed size and the project's selection; the callbacks below
        // share cancelled, values and outputPath with this method.
        virtualImage.export(getApplicationContext(), outputPath, ImageConfig(w, h, virtualImageInfo!!.selection), object : ExportListener {
            override fun onExportStart() {
                progressDialog!!.setShowing(true)
                cancelled = false
                progressDialog!!.setProgressValue(0, 100)
                progressDialog!!.setMax(100)
                progressDialog!!.setTitleText(this@ImageFilterEditeActivity.getString(R.string.export))
            }

            // Returns false once cancel is pressed, so the export is told to stop on the next
            // progress callback.
            override fun onExporting(progress: Int, max: Int): Boolean {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.setProgressValue(progress / 10, 100)
                }
                return !cancelled
            }

            override fun onExportEnd(result: Int, extra: Int, info: String?) {
                // The VirtualImage is reset before the result is handled, whether the export
                // succeeded or failed.
                virtualImage.reset()
                if (result >= BaseVirtual.RESULT_SUCCESS) {
                    if (isSaveYuv) {
                        // Clearing IS_PENDING through an update on the same Uri marks the
                        // MediaStore entry as finished.
                        values!!.put(MediaStore.Video.Media.IS_PENDING, 0)
                        getApplicationContext().getContentResolver()
                            .update(Uri.parse(outputPath), values, null, null)
                    } else if (exportConfig.saveToAlbum) {
                    }
                    // The bar is filled, hidden, then set back to 0 so the next export starts from
                    // an empty bar.
                    progressDialog!!.setProgressValue(100, 100)
                    progressDialog!!.setShowing(false)
                    progressDialog!!.setProgressValue(0, 100)
                    cancelled = false
                    HomeViewModel.setHdInfo("导出", "图片滤镜", "工具tab页")
                    val bundle = Intent(this@ImageFilterEditeActivity, EditImageSucceedActivity::class.java)
                    // This is a content Uri string when isSaveYuv is true, otherwise a file path.
                    bundle.putExtra("imagePath", outputPath)
                    bundle.putExtra("functionType", FunctionType.IMAGEFILTER)
                    startActivity(bundle)
                } else {
                    // A failed or cancelled export removes its partial output: the MediaStore row
                    // or the file at outputPath.
                    if (isSaveYuv) {
                        getApplicationContext().getContentResolver()
                            .delete(Uri.parse(outputPath), null, null)
                    } else {
                        FileUtils.deleteAll(outputPath)
                    }
                    progressDialog!!.setProgressValue(100, 100)
                    progressDialog!!.setShowing(false)
                    progressDialog!!.setProgressValue(0, 100)
                    cancelled = false
                }
            }
        })
    }

    /**
     * Asks for confirmation instead of leaving at once: the left button finishes the activity, the
     * right one only closes the dialog.
     */
    override fun onBackPressed() {
        val dialogHelper = DialogHelper()
        dialogHelper.showTwoButtonDialog(this, getString(R.string.edit_back_title), getString(
            com.dalrivio.lite.R.string.sure), getString(com.dalrivio.lite.R.string.cancel), object : DialogHelper.TwoButtonListener {
            override fun onLeft() {
                finish()
            }

            override fun onRight() {

            }
        })
    }
}
