/*
 * Previews the part of a video between the intent's startTime and endTime with a registered 3D
 * effect applied, and exports that part with the effect to the gallery. initView builds the
 * preview VirtualVideo. When the player is prepared, initEffect registers the effect folder chosen
 * by threeDType and passes it through a LiveData observer to initData, which stores effectInfo and
 * starts playback. start and stop drive both the player and a main-looper Handler that advances
 * currentTime once a second. export builds a separate trimmed VirtualVideo, copies effectInfo onto
 * it and writes the result through MediaStore on Android Q and above or to a file path below that.
 */
package com.module.duikouxing.activity

import android.annotation.SuppressLint
import android.content.ContentValues
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.R
import com.module.duikouxing.databinding.DuikouxingActivityThreeDvideoBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.ExportUtils
import com.module.duikouxing.utils.PathUtils
import com.module.duikouxing.utils.ProjectUtil
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.utils.onNotQuickClick
import com.module.duikouxing.view.AILoadingDialog
import com.vecore.BaseVirtual
import com.vecore.PlayerControl
import com.vecore.VECoreHelper
import com.vecore.VirtualVideo
import com.vecore.listener.ExportListener
import com.vecore.models.EffectInfo
import com.vecore.models.MediaObject
import com.vecore.models.Scene
import com.vecore.models.VideoConfig
import com.vecore.models.customfilter.IEffect

class ThreeDVideoActivity : BaseMVVMActivity<DuikouxingActivityThreeDvideoBinding, BaseViewModel>() {


    /**
     * Built lazily from the "path" extra and used only by export, which reads its size and sets
     * its time range on every export.
     */
    private val mMediaObject by lazy {
        MediaObject(intent.getStringExtra("path"))
    }
    /**
     * Overwritten from the media size on each export, then capped by setExportSize.
     */
    private var exportWidth = 0
    private var exportHeight = 0

    /**
     * Clip length in whole seconds, truncated, and used as the seek bar maximum; for example,
     * start 2.5 and end 10 give 7.
     */
    private var totalTime = 0

    private lateinit var  mVirtualVideo: VirtualVideo

    /**
     * startTime and endTime default to 0 when the extras are absent. The Handler adds 1 per 1000
     * ms, so both are treated as seconds.
     */
    private val startTime by lazy {
        intent.getFloatExtra("startTime",0.0f)
    }
    private val endTime by lazy {
        intent.getFloatExtra("endTime",0.0f)
    }
    /**
     * Player position that start() seeks to, so it must be set before start is called; the Handler
     * advances it while playing.
     */
    private  var currentTime = 0f
    /**保存进度对话框 */
    private val saveDialog by lazy { AILoadingDialog(this, getString(R.string.duikouxing_save_video)) }
    private var isPlaying = false

    /**
     * Only values 0 and 1 register an effect. Any other value leaves effectInfo unset, so playback
     * never auto-starts and export returns early.
     */
    private var threeDType: Int = 0
    /**
     * Assigned only in the Q-and-above branch of export, and read back only in that branch of
     * onExportEnd.
     */
    private  lateinit var  mContentValues : ContentValues
    private  lateinit var effectInfo: EffectInfo


    override fun getLayoutId(): Int {
        return R.layout.duikouxing_activity_three_dvideo
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(this, LipsynConfings.IS_DARK)

        mVDB.include.ivBack.onNotQuickClick {
            LiveEventBus.get<String>("finishVideoListActivity").post("finish")
            this.finish()
        }
        mVDB.include.tvRight.visibility = View.VISIBLE
        mVDB.include.tvRight.text = this.getString(R.string.veliteuisdk_save)
        mVDB.include.tvTitle.text = this.getString(R.string.duikouxing_three_d_special_effects)
        // Playback is paused before exporting so the Handler stops ticking during the save.
        mVDB.include.tvRight.onNotQuickClick {
            //停止视频播放
            stop()
            //导出视频
            export()
        }
        mVDB.ivPlay.onNotQuickClick {
            if (isPlaying) {
                //停止
                stop()
            } else {
                //开始
                start()
            }
        }

        // The preview scene adds the raw path rather than mMediaObject, so the time range that
        // export sets on mMediaObject does not reach the preview.
        val videoOb: Scene = VirtualVideo.createScene()
        videoOb.addMedia(intent.getStringExtra("path"))
        threeDType = intent.getIntExtra("3dType", 0)
        mVirtualVideo = VirtualVideo()
        mVirtualVideo.addScene(videoOb)
        mVirtualVideo.changeFilter(0)
        mVirtualVideo.build(mVDB.epvPreview)
        mVDB.epvPreview.setOnPlaybackListener(object : PlayerControl.PlayerListener{
            override fun onGetCurrentPosition(position: Float) {
                // The preview holds the whole file, so playback past endTime is stopped here and
                // the counter rewinds to startTime.
                if (position > endTime){
                    currentTime = startTime
                    mVDB.progress.progress = 0
                    setTime((currentTime - startTime).toInt(),mVDB.tvCurrent)
                    stop()
                }
            }

            override fun onPlayerCompletion() {
                currentTime = startTime
                mVDB.progress.progress = 0
                setTime((currentTime - startTime).toInt(),mVDB.tvCurrent)
                stop()
            }

            // Effect registration waits until the preview is prepared. The clock and seek bar are
            // then sized to the clip length.
            override fun onPlayerPrepared() {
                initEffect()
                totalTime = (endTime -startTime).toInt()
                setTime(totalTime,mVDB.tvTotal)
                mVDB.progress.max = totalTime
                mVDB.progress.progress = 0
            }

        })
        mVDB.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            // Pausing while the user drags stops the Handler from overwriting the thumb position.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                stop()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seek bar progress is an offset from startTime; for example, start 2 and progress
                // 5 give currentTime 7, which start() then seeks to.
                currentTime = startTime + seekBar!!.progress
                start()
            }

        })



    }

    /**
     * 导出视频
     */
    private fun export() {
        if (!::effectInfo.isInitialized) return
        exportWidth = mMediaObject.width
        exportHeight = mMediaObject.height
        setExportSize()

        saveDialog.setIsShow(true)
        val config = VideoConfig()
        // Output is 4,000,000 bits per second at 30 frames per second.
        config.videoEncodingBitRate = 4000000
        config.videoFrameRate = 30
        config.setVideoSize(exportWidth, exportHeight)
        config.setBackgroundColor(Color.BLACK)
        val isAndroidQ = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        val path:String
        if (isAndroidQ) {
            // Inserts a pending MediaStore row under DCIM/lipSynch, and the row's content URI
            // string becomes the export target.
            mContentValues = ExportUtils.createContentValue(mVDB.epvPreview.getVideoWidth(),
                mVDB.epvPreview.getVideoHeight(), 0, "lipSynch", PathUtils.createVideoDisplayName(), 0)
            mContentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/lipSynch")
            mContentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
            val external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val resolver = contentResolver
            val uri: Uri? = resolver.insert(external, mContentValues)
            path = uri.toString()
        } else {
            path = PathUtils.getDstFilePath(ProjectUtil.SAVE_PATH)
        }
        val videoOb: Scene = VirtualVideo.createScene()
        // Trims the media to the clip, so the exported video begins at startTime.
        mMediaObject.setTimeRange(startTime, endTime)
        videoOb.addMedia(mMediaObject)
        val exportVideo = VirtualVideo()
        exportVideo.addScene(videoOb)
        // effectInfo is assigned only in initData, after the player is prepared and an effect is
        // registered. Before then export returns early without saving.
        val temp = effectInfo.copy()
        // The trimmed timeline starts at 0, so the effect copy is shifted there; for example, clip
        // 2–10 gives an effect range of 0–8. The preview effect keeps 2–10 on the full timeline.
        temp.setTimelineRange(0f, endTime - startTime)
        exportVideo.addEffect(temp)
        exportVideo.export(this, path, config, object : ExportListener {
            override fun onExportStart() {}
            override fun onExportEnd(result: Int, value: Int, outputPath: String?) {
                saveDialog.setIsShow(false)
                if (result >= BaseVirtual.RESULT_SUCCESS) {
                    if (isAndroidQ) {
                        // Clearing IS_PENDING through update makes the finished video visible in
                        // the gallery.
                        mContentValues.put(MediaStore.Video.Media.DURATION, 0)
                        mContentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        val uri = Uri.parse(path)
                        contentResolver.update(uri, mContentValues,null,null)
                    } else {
                        // Below Q the file already exists at path, so it is registered with the
                        // album here, along with its duration.
                        ExportUtils.insertToAlbumP(this@ThreeDVideoActivity, path, mVDB.epvPreview.getVideoWidth(),
                            mVDB.epvPreview.getVideoHeight(), 0,
                            "lipSynch", exportVideo.getDuration().toInt())
                    }
                    Toast.makeText(this@ThreeDVideoActivity,
                        getString(R.string.duikouxng_save_to_album), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@ThreeDVideoActivity,
                        getString(R.string.duikouxing_save_fail), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onExporting(current: Int, total: Int): Boolean {
                // Progress is computed in floating point; for example, current 50 of total 200
                // shows 25.0%.
                saveDialog.setContent("视频生成中，请耐心等待\n" + current * 100 / total.toFloat() + "%")
                return true
            }
        })
    }


    /**
     * Each message shows the elapsed seconds on the clock and seek bar, then increments
     * currentTime and reposts itself after 1000 ms. Position is therefore counted by this Handler,
     * not read from the player.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            setTime(((currentTime - startTime).toInt()),mVDB.tvCurrent)
            mVDB.progress.progress = (currentTime - startTime).toInt()
            currentTime ++
            sendEmptyMessageDelayed(0, 1000)
            super.handleMessage(msg)
        }
    }

    private fun start() {
        val drawable = ContextCompat.getDrawable(this@ThreeDVideoActivity, R.drawable.duikouxing_stop)
        mVDB.ivPlay.setImageDrawable(drawable)
        isPlaying = true
        // Seeks before starting so playback resumes at currentTime. The Handler loop is then
        // started immediately.
        mVDB.epvPreview.seekTo(currentTime)
        mVDB.epvPreview.start()
        handler.sendEmptyMessage(0)
    }

    private fun stop() {
        val drawable = ContextCompat.getDrawable(this@ThreeDVideoActivity, R.drawable.duikouxing_play)
        mVDB.ivPlay.setImageDrawable(drawable)
        isPlaying = false
        mVDB.epvPreview.pause()
        // Removing message 0 ends the one-second loop that start began.
        handler.removeMessages(0)
    }

    override fun onDestroy() {
        // The preview view is cleaned up before the VirtualVideo built on it is released.
        mVDB.epvPreview.cleanUp()
        mVirtualVideo.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Stopping here keeps the Handler from ticking while the activity is in the background.
        stop()
        super.onPause()
    }

    /**
     * 设置滤镜
     */
    private fun initData(installFx: IEffect) {
        // Existing preview effects are cleared first, so a repeated prepared callback replaces the
        // effect instead of stacking another.
        mVirtualVideo.clearEffects(mVDB.epvPreview)
        effectInfo = EffectInfo(installFx.id)
        // The preview plays the whole file, so the effect uses absolute clip times.
        effectInfo.setTimelineRange(startTime, endTime)
        mVirtualVideo.addEffect(effectInfo)
        mVirtualVideo.updateEffects(mVDB.epvPreview)
        // Rewinds to the clip start and begins playback automatically once the effect is in place.
        currentTime = startTime
        start()
    }

    /**
     * 滤镜初始化
     *
     */
    private fun initEffect() {
        // The observer is bound to the activity lifecycle, so the registered effect reaches
        // initData only while the activity is active. A null result is ignored.
        with(MutableLiveData<IEffect>()) {
            this.observe(this@ThreeDVideoActivity) { effect ->
                if (effect != null) {
                    initData(effect)
                }
            }
            // Each type's effect folder is the asset DemoThreeDVideoActivity copies into SAVE_PATH.
            when (threeDType) {
                0 -> value = VECoreHelper.registerEffect(ProjectUtil.SAVE_PATH + "/filter/eyes")
                1 -> value = VECoreHelper.registerEffect(ProjectUtil.SAVE_PATH + "/filter/redblue")
            }
        }
    }
    //设置最大导出分辨率
    private fun setExportSize() {
        // The longer side is capped at 1280 and the aspect ratio is kept. For example, 1920x1080
        // becomes 1280x720, and 1080x1920 becomes 720x1280. Equal sides take the else branch, so
        // 2000x2000 becomes 1280x1280.
        val exportMaxSize = 1280
        if (exportWidth > exportMaxSize || exportHeight > exportMaxSize) {
            val scale = exportWidth / exportHeight.toDouble()
            if (exportWidth > exportHeight) {
                exportWidth = exportMaxSize
                exportHeight = (exportMaxSize / scale).toInt()
            } else {
                exportHeight = exportMaxSize
                exportWidth = (exportMaxSize * scale).toInt()
            }
        }
    }


    /**
     * Splits whole seconds into zero-padded hours, minutes and seconds; for example, 3725 becomes
     * 01:02:05.
     */
    private fun setTime(time:Int, textView: TextView){
        val H = time / 3600
        val M = (time - (60 * 60 * H)) / 60
        val S = time - (60 * 60 * H) - (M * 60)
        val hTemp = String.format("%02d", H);
        val mTemp = String.format("%02d", M);
        val sTemp = String.format("%02d", S);
        textView.text = "$hTemp:$mTemp:$sTemp"
    }
}
