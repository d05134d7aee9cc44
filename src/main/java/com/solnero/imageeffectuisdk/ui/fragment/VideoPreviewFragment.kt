/*
 * Plays one video from a URI in a SurfaceView, with a play/pause button, a seek bar, and elapsed
 * and total time labels. onViewCreated binds the views, registers the surface callback and builds
 * a MediaPlayer. Once the surface exists, surfaceCreated attaches it and starts asynchronous
 * preparation, and onPrepared then sizes the surface, hides the loading dialog and fills in the
 * controls. While playing, a Handler loop copies the player position into the seek bar and the
 * start label; dragging the bar seeks the player.
 */
package com.solnero.imageeffectuisdk.ui.fragment

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.dialog.AvLoadingDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.max

/**
 * Acts as its own listener for the surface, the player, clicks and the seek bar, so every callback
 * shares the fields below.
 */
class VideoPreviewFragment : Fragment(), SurfaceHolder.Callback,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
    View.OnClickListener,
    MediaPlayer.OnSeekCompleteListener,
    MediaPlayer.OnVideoSizeChangedListener, SeekBar.OnSeekBarChangeListener {

    private lateinit var videoSurface: SurfaceView
    private lateinit var startTime: TextView
    private lateinit var endTime: TextView
    private lateinit var playPauseView: ImageView
    private lateinit var seekBar: SeekBar
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var videoContent: RelativeLayout
    /**
     * Stays null when no "videoUrl" argument was given, and surfaceCreated then prepares nothing.
     */
    private var videoUrl: String? = null
    /**
     * The what code of progress-tick messages; it is used both to post ticks and to remove them.
     */
    private val progressMessage = 0x01
    /**
     * Created on first use, in initPlayer; it needs the fragment to be attached to an activity.
     */
    private val loadingDialog by lazy { AvLoadingDialog(requireActivity()) }


    // 播放中每 100ms 刷新一次进度
    private val progressHandler = object : Handler() {
        // Each tick re-posts itself, so the loop runs until play, onPause or onDestroy removes
        // messages with this code.
        override fun handleMessage(msg: Message) {
            if (msg.what == progressMessage) {
                refreshProgress()
                sendEmptyMessageDelayed(progressMessage, 100)
            }
        }

    }

    companion object {
        /**
         * 构造方法
         *
         * @param url 视频地址
         */
        @JvmStatic
        fun newInstance(url: String): VideoPreviewFragment =
            VideoPreviewFragment().apply {
                // The url goes in the fragment arguments, so a fragment recreated by the framework
                // still has it; onCreate reads it back.
                arguments = Bundle().apply { putString("videoUrl", url) }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoUrl = arguments?.getString("videoUrl")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_preview, container, false)
    }

    /**
     * 绑定资源
     */
    private fun bindViews(view: View) {
        playPauseView = view.findViewById<ImageView>(R.id.playOrPause)
        seekBar = view.findViewById<SeekBar>(R.id.tv_progress)
        startTime = view.findViewById<TextView>(R.id.tv_start_time)
        endTime = view.findViewById<TextView>(R.id.tv_end_time)
        val controlLayout: ConstraintLayout = view.findViewById(R.id.control_ll)
        videoContent = view.findViewById(R.id.root_rl)
    }

    /**
     * 初始化 Surface
     *
     * @param view 根布局
     */
    private fun initSurface(view: View) {
        videoSurface = view.findViewById<View>(R.id.surfaceView) as SurfaceView
        videoSurface.setZOrderOnTop(false)
        videoSurface.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        videoSurface.holder.addCallback(this)

    }

    /**
     * 格式化时间戳
     *
     * @param msec 时间戳
     * @return HH:mm:ss
     */
    private fun formatTime(msec: Int): String {
        // Subtracts the zone's raw offset so that formatting in the default zone adds it back; for
        // example, 83000 ms prints as 00:01:23.
        val offsetFromUtc = TimeZone.getDefault().rawOffset
        val timestamp: Long = (msec - offsetFromUtc).toLong()
        val format = SimpleDateFormat("HH:mm:ss")
        return format.format(Date(timestamp))
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The player must already exist here, which initPlayer in onViewCreated ensures before the
        // surface is created.
        mediaPlayer.setDisplay(holder)
        videoUrl?.let { prepareVideo(it) }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    /**
     * 开始准备视频
     *
     * @param videoUrl 视频地址
     */
    private fun prepareVideo(videoUrl: String) {
        // setDataSource or prepareAsync can throw, for example on an unreadable URI; then the
        // dialog is hidden and onPrepared never runs.
        try {
            mediaPlayer.setDataSource(requireContext(), Uri.parse(videoUrl))
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            mediaPlayer.prepareAsync()
        } catch (ex: Exception) {
            ex.printStackTrace()
            loadingDialog.setLoading(false)
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // Rewinds to the start and shows the button again, so the next tap replays the video from
        // the beginning.
        playPauseView.visibility = View.VISIBLE
        mp!!.seekTo(0)
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning false makes MediaPlayer call onCompletion after the error.
        return false
    }

    /**
     * 刷新进度
     */
    private fun refreshProgress() {
        startTime.text = formatTime(mediaPlayer.currentPosition)
        // The seek bar's max is the duration in ms, so the position in ms maps directly onto it.
        seekBar.progress = mediaPlayer.currentPosition
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onPrepared(mp: MediaPlayer) {
        val videoWidth = mp.videoWidth
        val videoHeight = mp.videoHeight
        val viewWidth = videoContent.width
        val viewHeight = videoContent.height
        // An audio-only file, or one whose size is not known yet, reports 0 x 0: its ratio is
        // taken as 0, so the surface keeps its layout size.
        val videoRatio = if (videoHeight > 0) videoWidth / videoHeight else 0
        // Both ratios are integer quotients, so 1920x1080 gives 1 and 1080x1920 gives 0.
        val viewRatio = viewWidth / viewHeight

        // 宽高超了View  or 比例大于View
        if (videoWidth > viewWidth || videoHeight > viewHeight || videoRatio > viewRatio) {
            // Scales by the larger overflow factor. For a 1920x1080 video in a 1080x1920 view,
            // ratio is max(1.778, 0.5625), so the surface becomes 1080x608, centred.
            val ratio: Double =
                max(videoWidth.toFloat() / viewWidth, videoHeight.toFloat() / viewHeight).toDouble()
            val videoShowWidth = Math.ceil(videoWidth / ratio).toInt()
            val videoShowHeight = Math.ceil(videoHeight / ratio).toInt()
            val layoutParams = RelativeLayout.LayoutParams(videoShowWidth, videoShowHeight)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoSurface.setLayoutParams(layoutParams);
        }
        loadingDialog.setLoading(false)
        // Shows the first frame at position 0 and leaves the player paused until the user taps.
        mp.seekTo(0)
        startTime.text = formatTime(mediaPlayer.currentPosition)
        endTime.text = formatTime(mp.duration)
        seekBar.max = mp.duration
        seekBar.progress = mp.currentPosition
        playPauseView.visibility = View.VISIBLE
    }

    /**
     * 播放暂停
     */
    private fun play() {
        // Toggles playback; the button is hidden while playing and shown while paused.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            progressHandler.removeMessages(progressMessage)
            playPauseView.visibility = View.VISIBLE
        } else {
            mediaPlayer.start()
            // The first tick comes after 500 ms, and later ticks come every 100 ms.
            progressHandler.sendEmptyMessageDelayed(progressMessage, 500)
            playPauseView.visibility = View.GONE
        }
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {}

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.playOrPause -> play()
        }
    }

    /**
     * 初始化监听事件
     */
    private fun initListeners() {
        playPauseView.setOnClickListener(this)
        seekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * 初始化 Player
     */
    private fun initPlayer() {
        loadingDialog.setLoading(true)
        // Releases any earlier player before replacing it, so only one player is held.
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
        mediaPlayer = MediaPlayer()
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnInfoListener(this)
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnSeekCompleteListener(this)
        mediaPlayer.setOnVideoSizeChangedListener(this)
    }

    override fun onSeekComplete(mp: MediaPlayer?) {}

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags seek the player; refreshProgress also sets the progress, and those calls
        // arrive with fromUser false.
        if (fromUser) {
            mediaPlayer.seekTo(progress)
            // Refreshes the labels at once, without waiting for the next tick.
            progressHandler.sendEmptyMessage(progressMessage)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player; removing the pending ticks stops any further refreshProgress calls
        // on it.
        mediaPlayer.release()
        progressHandler.removeMessages(progressMessage)
    }

    override fun onPause() {
        super.onPause()
        // Pauses when leaving the screen and shows the button, so playback resumes only on a tap.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            progressHandler.removeMessages(progressMessage)
            playPauseView.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViews runs first because initPlayer, initListeners and the callbacks use the fields
        // it sets.
        bindViews(view)
        initSurface(view)
        initPlayer()
        initListeners()
        // Tapping the video surface toggles playback just as the button does.
        videoSurface.setOnClickListener({
            play()
        })

    }
}
