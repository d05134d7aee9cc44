/*
 * Lets the user cut a clip from the video in extra "path" using two seek bars, one for the start
 * second and one for the end. While the bars move, the video previews and jumps to the chosen
 * start. startTime and endTime, both in seconds, are shared by the bars' listener, the 3D branch
 * and toComic, so the values the bars last set are the ones handed on. Next either starts
 * ThreeDVideoActivity with the range or exports the range and sends it to the comic task.
 */
package com.module.duikouxing.activity

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Environment
import android.widget.SeekBar
import android.widget.Toast
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.module.duikouxing.R
import com.module.duikouxing.databinding.DuikouxingActivityInterceptBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.PathUtils
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.view.AILoadingDialog
import com.module.duikouxing.utils.onNotQuickClick
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.callback.RequestCallback
import com.vecore.BaseVirtual
import com.vecore.VirtualVideo
import com.vecore.listener.ExportListener
import com.vecore.models.MediaObject
import com.vecore.models.VideoConfig
import java.io.File

/**
 * Cuts the clip of extra "path": a start and an end second are chosen, then for interceptType 1
 * ThreeDVideoActivity gets path, startTime, endTime (seconds) and 3dType; for interceptType 0 the
 * cut clip goes to the comic task (toComic).
 */
class InterceptActivity : BaseMVVMActivity<DuikouxingActivityInterceptBinding, BaseViewModel>() {

    /**
     * Both are seconds as floats. endTime starts as the full duration, so an end bar left
     * untouched keeps the fractional end.
     */
    private var startTime = 0f
    private var endTime = 0f

    override fun getLayoutId(): Int = R.layout.duikouxing_activity_intercept

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(this, LipsynConfings.IS_DARK)
        mVDB.include.tvTitle.text = getString(R.string.duikouxing_video)
        val path = intent.getStringExtra("path") ?: return finish()
        val retriever = MediaMetadataRetriever()
        val duration = try {
            retriever.setDataSource(path)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000f
        } catch (e: Exception) {
            0f
        } finally {
            // finally releases the retriever after both success and failure.
            retriever.release()
        }
        endTime = duration
        val video = mVDB.video
        val range = mVDB.tvRange
        val start = mVDB.sbStart
        val end = mVDB.sbEnd
        // The bars count whole seconds: 12.5 s gives a max of 12, and the end thumb starts at the
        // end.
        start.max = duration.toInt()
        end.max = duration.toInt()
        end.progress = duration.toInt()
        range.text = getString(R.string.duikouxing_intercept_range, startTime.toInt(), endTime.toInt())
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set in code below calls back with fromUser false and stops here, so the
                // listener doesn't re-enter itself.
                if (!fromUser) return
                // The range keeps at least one second: the moved thumb stops next to the other.
                if (seekBar === start) {
                    // Example: with end at 12, a start dragged to 15 stops at 11. With end at 0,
                    // as when the duration is unknown, start stays at 0.
                    startTime = minOf(progress, end.progress - 1).coerceAtLeast(0).toFloat()
                    start.progress = startTime.toInt()
                    // Only the start bar moves the preview, given in milliseconds: 10 s seeks to
                    // 10000.
                    video.seekTo((startTime * 1000).toInt())
                } else {
                    // Example: with start at 5, an end dragged to 3 stops at 6, and it never goes
                    // above the bar's max.
                    endTime = maxOf(progress, start.progress + 1).coerceAtMost(end.max).toFloat()
                    end.progress = endTime.toInt()
                }
                range.text = getString(R.string.duikouxing_intercept_range, startTime.toInt(), endTime.toInt())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        start.setOnSeekBarChangeListener(listener)
        end.setOnSeekBarChangeListener(listener)
        video.setVideoPath(path)
        // Playback starts once the video is prepared.
        video.setOnPreparedListener { video.start() }
        mVDB.include.ivBack.onNotQuickClick { finish() }
        mVDB.tvNext.onNotQuickClick {
            // interceptType 0 is video to cartoon (tool 2031), 1 the 3D video filter
            if (intent.getIntExtra("interceptType", 0) == 0) return@onNotQuickClick toComic(path)
            startActivity(Intent(this, ThreeDVideoActivity::class.java).apply {
                putExtra("path", path)
                // startTime and endTime are put as Float extras, in seconds.
                putExtra("startTime", startTime)
                putExtra("endTime", endTime)
                putExtra("3dType", intent.getIntExtra("3dType", 0))
            })
        }
    }

    /**
     * Exports the cut clip, its longer side at most 1280, into DCIM/veduikouxing (which
     * ComicEffectsActivity clears), runs the comic task on it and opens ComicEffectsActivity with
     * the result's url and the clip's size.
     */
    private fun toComic(path: String) {
        val media = MediaObject(path).apply { setTimeRange(startTime, endTime) }
        // Scales the longer side down to 1280 and never up. A 1920x1080 source gives 2/3 and a
        // 1280x720 export; 640x480 keeps scale 1. The 1 in maxOf keeps the divisor positive when
        // the size reads as 0.
        val scale = minOf(1f, 1280f / maxOf(media.width, media.height, 1))
        val width = (media.width * scale).toInt()
        val height = (media.height * scale).toInt()
        // The output file goes under DCIM/veduikouxing; only the time range set on the media above
        // is exported.
        val out = PathUtils.getDstFilePath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "veduikouxing")
        val dialog = AILoadingDialog(this, getString(R.string.duikouxing_create_video)).apply { setIsShow(true) }
        val video = VirtualVideo()
        video.addScene(VirtualVideo.createScene().apply { addMedia(media) })
        video.export(this, out, VideoConfig().apply { setVideoSize(width, height) }, object : ExportListener {
            override fun onExportStart() {}
            override fun onExporting(progress: Int, max: Int) = true
            override fun onExportEnd(result: Int, extra: Int, info: String?) {
                // The VirtualVideo is released on every result, before anything else runs.
                video.release()
                // A result below RESULT_SUCCESS ends here with a toast, and no comic request is
                // made.
                if (result < BaseVirtual.RESULT_SUCCESS) {
                    dialog.setIsShow(false)
                    Toast.makeText(this@InterceptActivity, getString(R.string.duikouxing_save_fail), Toast.LENGTH_SHORT).show()
                    return
                }
                ImageEffectModule.cartoonFace2Video(File(out), object : RequestCallback {
                    // Each progress report rewrites the dialog's text with the percent appended.
                    override fun onProgress(progress: Int) = dialog.setContent("视频生成中，请耐心等待..." + progress + "%")
                    override fun onTaskProcessSucceed(url: String) {
                        dialog.setIsShow(false)
                        // compressWidth and compressHeight are the export size computed above, not
                        // the source size.
                        startActivity(Intent(this@InterceptActivity, ComicEffectsActivity::class.java)
                            .putExtra("url", url).putExtra("compressWidth", width).putExtra("compressHeight", height))
                    }
                    override fun onTaskProcessFailure(message: String) {
                        dialog.setIsShow(false)
                        Toast.makeText(this@InterceptActivity, message, Toast.LENGTH_SHORT).show()
                    }
                    override fun onTaskProcessSucceedBase64(base64: String) {}
                })
            }
        })
    }
}
