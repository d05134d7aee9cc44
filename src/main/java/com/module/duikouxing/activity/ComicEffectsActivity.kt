/*
 * Plays a video from the "url" intent extra, fitted into its container, with a play/pause button,
 * a seek bar and elapsed/total time labels, and lets the user save it. Playback position lives in
 * currentTime, totalTime and isPlaying. Only start() and stop() switch the play icon, the
 * VideoView and the handler's once-per-second tick that advances currentTime and the seek bar.
 * Saving downloads the URL on an IO coroutine, then finishes the screen and posts the result over
 * LiveEventBus.
 */
package com.module.duikouxing.activity

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.R
import com.module.duikouxing.databinding.DuikouxingActivityComicEffectsBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.ProjectUtil
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.utils.onNotQuickClick
import com.module.duikouxing.view.AILoadingDialog
import com.module.imageeffect.util.DownloadFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch

/**
 * 漫画效果预览页面
 */
class ComicEffectsActivity : BaseMVVMActivity<DuikouxingActivityComicEffectsBinding, BaseViewModel>() {
    override fun getLayoutId(): Int? {
        return R.layout.duikouxing_activity_comic_effects
    }

    /**
     * Position in milliseconds. The handler adds 1000 per tick, completion resets it, and the seek
     * bar sets it to progress × 1000; start() seeks to it.
     */
    private var currentTime = 0
    private var totalTime = 0
    private var isPlaying = false
    var url = ""

    private val saveDialog: AILoadingDialog by lazy {
        AILoadingDialog(this, getString(R.string.duikouxing_save_video))
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(this, LipsynConfings.IS_DARK)
        // Every file listed in DCIM/veduikouxing is deleted each time this screen opens.
        val folderFiles=ProjectUtil.getFolderFiles(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).absolutePath+File.separator+"veduikouxing")
        folderFiles.forEach {
            it.delete()
        }
        // The url extra is required; if it is missing, !! throws and the activity crashes.
        url = intent.getStringExtra("url")!!
        mVDB.include.tvTitle.text = getString(R.string.duikouxing_comic_effects_video)
        mVDB.include.tvRight.text = getString(R.string.veliteuisdk_save)
        mVDB.include.tvRight.visibility = View.VISIBLE


        // Posts "finishVideoListActivity" so any listener can close its screen along with this
        // one.
        mVDB.include.ivBack.onNotQuickClick {
            LiveEventBus.get<String>("finishVideoListActivity").post("finish")
            finish()
        }

        mVDB.ivPlay.onNotQuickClick {
            if (isPlaying) {
                stop()
            } else {
                start()
            }

        }


        // Runs after layout so measured sizes are known. Example: a 1080x1920 video (0.5625) in a
        // 1000x1500 container (0.667) takes the else branch, giving 843x1500, centred.
        mVDB.rlContent.post {
            var compressWidth = intent.getIntExtra("compressWidth", 0)
            var compressHeight = intent.getIntExtra("compressHeight", 0)
            var videoAspectRatio = compressWidth.toFloat() / compressHeight
            var scaleWidth = mVDB.rlContent.measuredWidth
            var scaleHeight = mVDB.rlContent.measuredHeight
            var backgroundAspectRatio = scaleWidth.toFloat() / scaleHeight
            if (videoAspectRatio > backgroundAspectRatio) {
                scaleHeight = (scaleWidth / videoAspectRatio).toInt()
                val layoutParams = RelativeLayout.LayoutParams(
                    scaleWidth,
                    scaleHeight
                )
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                mVDB.video.layoutParams = layoutParams
            } else {
                scaleWidth = (scaleHeight * videoAspectRatio).toInt()
                val layoutParams = RelativeLayout.LayoutParams(
                    scaleWidth,
                    scaleHeight
                )
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                mVDB.video.layoutParams = layoutParams
            }
        }

        mVDB.video.setVideoPath(url)
        mVDB.video.requestFocus()

        // start() seeks to currentTime (0 on first load) and begins ticking; the seek bar's max is
        // counted in whole seconds.
        mVDB.video.setOnPreparedListener { mp: MediaPlayer? ->
            //视频读取完毕自动播放
            start()
            isPlaying = true
            totalTime = mVDB.video.duration
            mVDB.video.start()
            mVDB.progress.max = mVDB.video.duration / 1000
            mVDB.progress.progress = 0
            setTime(totalTime, mVDB.tvTotal)
        }
        // Resetting before stop() makes the next play start from the beginning.
        mVDB.video.setOnCompletionListener { mp: MediaPlayer? ->
            currentTime = 0
            mVDB.progress.progress = 0
            setTime(currentTime, mVDB.tvCurrent)
            stop()
        }

        // The timestamp is taken once in initView, so every save tap reuses the same path.
        var filePath = ProjectUtil.SAVE_PATH + File.separator + System.currentTimeMillis()
        mVDB.include.tvRight.onNotQuickClick {
            saveDialog.setIsShow(true)
            lifecycleScope.launch(Dispatchers.IO) {

                
                try {

                    // A null result only hides the dialog; a non-null result closes this screen
                    // and posts that value to FINISH_COMIC_EFFECTS.
                    DownloadFactory.downloadFile(this@ComicEffectsActivity, filePath, url) {
                        if (it == null) {
                            saveDialog.setIsShow(false)
                        } else {
                            saveDialog.setIsShow(false)
                            finish()
                            LiveEventBus.get<String>("finishVideoListActivity").post("finish")
                            LiveEventBus.get<String>(ProjectUtil.FINISH_COMIC_EFFECTS).post(it)
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Switches to the main thread, because the dialog and Toast must be touched
                    // there.
                    Dispatchers.Main {
                        saveDialog.setIsShow(false)
                        Toast.makeText(this@ComicEffectsActivity, "网络异常", Toast.LENGTH_LONG).show()
                    }
                }
            }

        }



        mVDB.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            // Ticks are paused while the user drags, so the handler does not move the thumb under
            // their finger.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                stop()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seek bar seconds are turned back into milliseconds, and start() seeks there.
                currentTime = seekBar!!.progress * 1000
                start()
            }

        })
    }

    /**
     * Splits milliseconds into zero-padded HH:MM:SS. Example: 3725000 gives hour 1, minute 2,
     * second 5, shown as "01:02:05".
     */
    private fun setTime(time: Int, view: TextView) {
        var hour = time / 1000 / 3600
        var minute = (time - hour * 60 * 60 * 1000) / 1000 / 60
        var second = (time - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000

        var simpleDateFormat = "%02d"

        var h = String.format(simpleDateFormat, hour)
        var m = String.format(simpleDateFormat, minute)
        var s = String.format(simpleDateFormat, second)
        view.text = "$h:$m:$s"


    }

    /**
     * Each tick shows currentTime, moves the seek bar, adds 1000 and reschedules while below
     * totalTime. With totalTime 2500, the ticks show 0, 1000 and 2000; after the third,
     * currentTime is 3000, so it stops.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            setTime(currentTime, mVDB.tvCurrent)
            mVDB.progress.progress = currentTime / 1000
            currentTime += 1000
            if (currentTime < totalTime) {
                sendEmptyMessageDelayed(0, 1000)
            }

            super.handleMessage(msg)

        }
    }


    private fun start() {
        mVDB.ivPlay.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.duikouxing_edit_stop
            )
        )
        isPlaying = true
        mVDB.video.seekTo(currentTime)
        mVDB.video.start()
        // The first tick runs at once, so the labels update without waiting a second.
        handler.sendEmptyMessage(0)
    }

    private fun stop() {
        mVDB.ivPlay.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.duikouxing_edit_play
            )
        )
        isPlaying = false
        mVDB.video.pause()
        // Removing pending ticks freezes currentTime at the paused position, which start() later
        // seeks back to.
        handler.removeMessages(0)
    }

    /**
     * Pauses video and ticks whenever the screen is no longer visible.
     */
    override fun onStop() {
        stop()
        super.onStop()
    }
}
