/*
 * Plays one video, whose address comes from the fragment arguments, on a SurfaceView through a
 * MediaPlayer, with a play/pause overlay, a seek bar and elapsed and total time labels.
 * onViewCreated shows a loading dialog, finds the views, registers the surface callback and
 * creates the player. When the surface exists, surfaceCreated attaches it and starts async
 * preparation, and onPrepared fills the labels and seek bar, hides the dialog and starts playback.
 * While playing, a self-reposting Handler message refreshes the position every 100 ms, and play
 * and onPause cancel it. Clicks and lifecycle methods also report to the Sensors analytics
 * helpers.
 */
package com.solnero.imageeffectuisdk.ui.fragment.dressup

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
import com.solnero.imageeffectuisdk.dialog.VideoLoadingDialog
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.JvmStatic

class DressUpVideoPreviewFragment : Fragment(),
    SurfaceHolder.Callback,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnInfoListener, View.OnClickListener,
    MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener,
    SeekBar.OnSeekBarChangeListener {

    private var videoUrl: String? = null
    private lateinit var videoSurfaceView: SurfaceView
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Message code for the progress loop; both posting and removeMessages use it, so they must
     * match.
     */
    private val progressMessage = 1
    private lateinit var playOrPauseView: ImageView
    private lateinit var seekBar: SeekBar
    private lateinit var startTimeView: TextView
    private lateinit var endTimeView: TextView
    private lateinit var loadingDialog: VideoLoadingDialog

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Each
     * handled message posts the next one, so the loop runs until removeMessages cancels it.
     */
    private val progressHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == progressMessage) {
                updateProgressUi()
                this.sendEmptyMessageDelayed(progressMessage, 100)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or no "videoUrl" key; surfaceCreated then prepares
        // nothing.
        videoUrl = arguments?.getString("videoUrl")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_dressup_video_preview, container, false)
        return view
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog stays visible until onPrepared finishes, or until preparePlayer catches an
        // exception.
        loadingDialog = VideoLoadingDialog(requireActivity())
        loadingDialog.setLoading(true)
        initViews(view)
        initSurface(view)
        // surfaceCreated and onPause both use mediaPlayer, so it has to be created here, before
        // either of them can run.
        initPlayer()
        bindListeners()

        // Tapping the video toggles playback just as the overlay button does.
        videoSurfaceView.setOnClickListener {
            onPlayClick(it)
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun bindListeners() {
        playOrPauseView.setOnClickListener(this)
        seekBar.setOnSeekBarChangeListener(this)


    }

    private fun initSurface(view: View) {
        videoSurfaceView = view.findViewById(R.id.surfaceView)

        videoSurfaceView.setZOrderOnTop(false)
        videoSurfaceView.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        // From here on, the surface becoming ready is what triggers player preparation in
        // surfaceCreated.
        videoSurfaceView.holder.addCallback(this)
    }

    private fun initViews(view: View) {
        playOrPauseView = view.findViewById(R.id.playOrPause)
        seekBar = view.findViewById(R.id.tv_progress)
        startTimeView = view.findViewById(R.id.tv_start_time)
        endTimeView = view.findViewById(R.id.tv_end_time)
        val controlView = view.findViewById<ConstraintLayout>(R.id.control_ll)
        val rootView = view.findViewById<RelativeLayout>(R.id.root_rl)
    }

    @SensorsDataInstrumented
    private fun onPlayClick(it: View) {
        play()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Date treats the number as epoch milliseconds, and the formatter shows it in the default
     * zone. Subtracting rawOffset first cancels that zone, so a span is shown as a clock time. For
     * example, at UTC+1, 75000 becomes -3525000, which formats as 00:01:15. Spans of 24 hours or
     * more wrap around to 00.
     */
    private fun formatTime(time: Int): String {
        val shiftedTime = time - TimeZone.getDefault().rawOffset
        val dateFormat = SimpleDateFormat("HH:mm:ss")
        return dateFormat.format(Date(shiftedTime.toLong()))
    }

    /**
     * Exceptions from setDataSource or prepareAsync are printed and the loading dialog is hidden.
     * onPrepared then never runs.
     */
    private fun preparePlayer(url: String) {
        try {
            mediaPlayer.setDataSource(requireContext(), Uri.parse(url))
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            loadingDialog.setLoading(false)
        }
    }

    private fun updateProgressUi() {
        startTimeView.text = formatTime(mediaPlayer.currentPosition)
        // seekBar.max is set to the duration in onPrepared, so progress and position share one
        // unit, milliseconds.
        seekBar.progress = mediaPlayer.currentPosition
    }

    private fun initPlayer() {
        // Releases any earlier player if this runs again on the same instance, so the native
        // player is not leaked.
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

    private fun play() {
        // Toggles between playing and paused. The overlay image is shown only while paused.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            progressHandler.removeMessages(progressMessage)
            playOrPauseView.visibility = View.VISIBLE
        } else {
            mediaPlayer.start()
            // The first refresh comes after 500 ms, and later ones every 100 ms from the handler.
            progressHandler.sendEmptyMessageDelayed(progressMessage, 500)
            playOrPauseView.visibility = View.GONE
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // v!! throws on a null view. Only the overlay button toggles playback here; any other
        // registered view is only tracked.
        if (v!!.id == R.id.playOrPause) {
            play()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onSeekComplete(mp: MediaPlayer?) {

    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {

    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The only effect here is an analytics event; the seek bar position is not passed to the
        // player.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {

    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The display is attached before prepareAsync so that decoded frames go to this surface.
        mediaPlayer.setDisplay(holder)
        videoUrl?.let { preparePlayer(it) }
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning false makes MediaPlayer go on to call onCompletion, so after an error the
        // overlay is shown and a rewind is attempted.
        return false
    }

    override fun onCompletion(mp: MediaPlayer?) {
        playOrPauseView.visibility = View.VISIBLE
        // Rewinds so that the next play() starts from the beginning.
        mp!!.seekTo(0)
    }

    override fun onPrepared(mp: MediaPlayer) {
        // seekTo is asynchronous, and the position read just below is taken without waiting for
        // onSeekComplete.
        mp.seekTo(0)
        startTimeView.text = formatTime(mediaPlayer.currentPosition)
        endTimeView.text = formatTime(mp.duration)
        seekBar.max = mp.duration
        seekBar.progress = mp.currentPosition
        playOrPauseView.visibility = View.VISIBLE
        loadingDialog.setLoading(false)
        // The player is not playing right after preparation, so play() takes the start branch and
        // playback begins without a tap.
        play()
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // Pauses only a running video. onResume does not restart it, so the user must tap to
        // continue.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            progressHandler.removeMessages(progressMessage)
            playOrPauseView.visibility = View.VISIBLE
        }
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only when the fragment is destroyed, not when its view is
        // destroyed.
        mediaPlayer.release()
        progressHandler.removeMessages(progressMessage)
    }

    /**
     * 定义初始化方法，传入视频播放链接
     */
    companion object {
        @JvmStatic
        fun newInstance(
            url: String
        ): DressUpVideoPreviewFragment {
            // The url goes in the arguments, so a fragment recreated by the framework keeps it;
            // onCreate reads it back and surfaceCreated prepares the player with it.
            return DressUpVideoPreviewFragment().apply {
                arguments = Bundle().apply { putString("videoUrl", url) }
            }
        }
    }
}
