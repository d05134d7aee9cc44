/*
 * Plays a tutorial video from a remote path with a play/pause button, a seek bar counted in whole
 * seconds and an elapsed/total time label. Playback starts on its own once the video is prepared,
 * and the play button stays disabled until then. Elapsed time is held in currentTime as
 * milliseconds and advanced by a main-thread handler, one step per second, rather than read back
 * from the video. The handler, start(), stop(), the completion listener and the seek bar listener
 * all read or reset currentTime and isPlaying.
 */
package com.module.duikouxing.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.module.duikouxing.R
import com.module.duikouxing.databinding.DuikouxingActivityTutorialBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.utils.onNotQuickClick

class TutorialActivity : BaseMVVMActivity<DuikouxingActivityTutorialBinding, BaseViewModel>() {

    /**
     * Video length in milliseconds, set in the prepared listener; the handler stops rescheduling
     * once currentTime reaches it.
     */
    private var totalTime = 0
    private var currentTime = 0
    private var isPlaying = false

    // 每秒刷新一次当前播放时间和进度条
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            setTime(currentTime, mVDB.tvCurrent)
            mVDB.progress.progress = currentTime / 1000
            currentTime += 1000
            // With totalTime 0, before preparation, a single tick runs and no next one is queued.
            if (currentTime < totalTime) {
                sendEmptyMessageDelayed(0, 1000)
            }
            super.handleMessage(msg)
        }
    }


    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds; for example 3725000 gives 1
     * h, 2 min and 5 s, shown as "01:02:05".
     */
    private fun setTime(time: Int, textView: TextView) {
        val duikouxingHour: Int = time / 1000 / 60 / 60
        val duikouxingMinute: Int = time / 1000 / 60 - duikouxingHour * 60
        val second: Int = ((time / 1000 - (duikouxingHour * 60 * 60) - (duikouxingMinute * 60)))
        val duikouxingTvHour: String = String.format("%02d", duikouxingHour)
        val duikouxingTvMinute: String = String.format("%02d", duikouxingMinute)
        val duikouxingTvSecond: String = String.format("%02d", second)
        textView.text = "$duikouxingTvHour:$duikouxingTvMinute:$duikouxingTvSecond"
    }


    /**
     * Seeks to currentTime, so a restart after completion or a seek drag resumes from the stored
     * position; the immediate message refreshes the label at once.
     */
    private fun start() {
        mVDB.ivPlay.setImageDrawable(
            ContextCompat.getDrawable(
                this@TutorialActivity, R.drawable.duikouxing_stop
            )
        )
        isPlaying = true
        mVDB.video.seekTo(currentTime)
        mVDB.video.start()
        handler.sendEmptyMessage(0)
    }


    /**
     * Removing message 0 ends the tick chain, so currentTime stays where it was while paused.
     */
    private fun stop() {
        mVDB.ivPlay.setImageDrawable(
            ContextCompat.getDrawable(
                this@TutorialActivity, R.drawable.duikouxing_play
            )
        )
        isPlaying = false
        mVDB.video.pause()
        handler.removeMessages(0)
    }

    override fun getLayoutId(): Int? {
        return R.layout.duikouxing_activity_tutorial
    }

    override fun onDestroy() {
        // Drops pending ticks so the handler does not touch the binding after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(
            this@TutorialActivity, LipsynConfings.IS_DARK
        )
        mVDB.include.tvTitle.text = getString(R.string.duikouxing_tutorial)
        mVDB.include.ivBack.onNotQuickClick {
            finish()
        }
        mVDB.ivPlay.isEnabled = false
        mVDB.ivPlay.onNotQuickClick {
            if (isPlaying) {
                stop()
            } else {
                start()
            }
        }

        mVDB.video.setVideoPath("https://media.example/img_convert/static/duikouxing/duikouxing.mp4")
        mVDB.video.requestFocus()
        mVDB.video.setOnPreparedListener {
            isPlaying = true
            totalTime = mVDB.video.duration
            mVDB.video.start()
            mVDB.progress.max = mVDB.video.duration / 1000
            mVDB.progress.progress = 0
            // Clears any queued tick before starting a new chain, so two chains never add 2000 ms
            // per second.
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            setTime(totalTime, mVDB.tvTotal)
            mVDB.ivPlay.isEnabled = true
        }
        mVDB.video.setOnCompletionListener {
            // Resetting before stop() makes the next start() seek back to 0.
            currentTime = 0
            mVDB.progress.progress = 0
            stop()
        }

        mVDB.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Pausing while the thumb moves keeps ticks from overwriting the progress the user
                // is dragging.
                stop()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seek bar progress is in seconds (max is duration / 1000), so 42 becomes 42000
                // ms.
                currentTime = seekBar!!.progress * 1000
                start()
            }
        })
    }
}
