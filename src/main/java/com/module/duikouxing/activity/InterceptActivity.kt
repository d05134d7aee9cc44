package com.module.duikouxing.activity

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.module.duikouxing.R
import com.module.duikouxing.utils.onNotQuickClick

/**
 * Cuts the clip of extra "path": a start and an end second are chosen, then ThreeDVideoActivity
 * gets path, startTime, endTime (seconds) and 3dType.
 */
class InterceptActivity : AppCompatActivity() {

    private var startTime = 0f
    private var endTime = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.duikouxing_activity_intercept)
        val path = intent.getStringExtra("path") ?: return finish()
        val retriever = MediaMetadataRetriever()
        val duration = try {
            retriever.setDataSource(path)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000f
        } catch (e: Exception) {
            0f
        } finally {
            retriever.release()
        }
        endTime = duration
        val video = findViewById<VideoView>(R.id.video)
        val range = findViewById<TextView>(R.id.tv_range)
        val start = findViewById<SeekBar>(R.id.sb_start)
        val end = findViewById<SeekBar>(R.id.sb_end)
        start.max = duration.toInt()
        end.max = duration.toInt()
        end.progress = duration.toInt()
        range.text = getString(R.string.duikouxing_intercept_range, startTime.toInt(), endTime.toInt())
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                // The range keeps at least one second: the moved thumb stops next to the other.
                if (seekBar === start) {
                    startTime = minOf(progress, end.progress - 1).coerceAtLeast(0).toFloat()
                    start.progress = startTime.toInt()
                    video.seekTo((startTime * 1000).toInt())
                } else {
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
        video.setOnPreparedListener { video.start() }
        findViewById<TextView>(R.id.iv_back).onNotQuickClick { finish() }
        findViewById<TextView>(R.id.tv_next).onNotQuickClick {
            startActivity(Intent(this, ThreeDVideoActivity::class.java).apply {
                putExtra("path", path)
                putExtra("startTime", startTime)
                putExtra("endTime", endTime)
                putExtra("3dType", intent.getIntExtra("3dType", 0))
            })
        }
    }
}
