/*
 * Plays one audio file, given by path, with a play/pause button, a seek bar and elapsed and total
 * time labels. When the view is created, the views are bound, a new MediaPlayer is created with
 * this fragment as its listener, and the file is prepared asynchronously. onPrepared then fills in
 * the duration and starts playback. While playing, a Handler message repeats every 100 ms to move
 * the seek bar and the elapsed label, and pausing removes it. The seek bar's max is the duration
 * in milliseconds, so bar progress and player position share one unit.
 */
package com.garsalix.teleprompter.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.lannovo.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * @Description 音频编辑成功的fragment
 */
class EditAudioSucceedFragment : Fragment(), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
    View.OnClickListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener,
    SeekBar.OnSeekBarChangeListener {
    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
    }

    override fun onSeekComplete(mp: MediaPlayer?) {
        Log.e("Amity","seek、jiesu?")
    }

    private lateinit var startTime: TextView
    private lateinit var endTime: TextView
    private lateinit var mSeekBar: SeekBar

    // 音频路径
    private var audioPath: String = ""

    private lateinit var mPlayer: MediaPlayer
    private val progressMsgWhat = 0x01


    /**
     * Each handled message refreshes the progress and posts the next one 100 ms later, so the loop
     * runs until removeMessages is called for progressMsgWhat.
     */
    private val progressHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == progressMsgWhat) {
                refreshProgress()
                this.sendEmptyMessageDelayed(progressMsgWhat, 100)
            }
        }
    }

    /**
     * Progress set here from code reports fromUser as false to onProgressChanged, so it does not
     * seek the player back onto itself.
     */
    private fun refreshProgress() {
        startTime.text = formatTime(mPlayer.currentPosition)
        mSeekBar.progress = mPlayer.currentPosition
    }

    /**
     * Rewinds to 0 and shows the play icon, so the next click on the button plays the file again
     * from the start.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        mp!!.seekTo(0)
        mSeekBar.progress = 0
        requireView().findViewById<ImageView>(R.id.playOrPause).setImageResource(R.mipmap.icon_audio_play)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty path when no argument was supplied.
        audioPath = arguments?.getString(ARG_AUDIO_PATH) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_audio_succeed, container, false)

    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer.release()
        // Pending progress messages are removed so the loop stops calling into the player after it
        // is released.
        progressHandler.removeMessages(progressMsgWhat)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning false means the error is not handled here, so MediaPlayer goes on to call
        // onCompletion.
        return false
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        // Pauses only if audio is playing. The icon and the progress loop change only in that
        // case.
        if (mPlayer.isPlaying) {
            mPlayer.pause()
            requireView().findViewById<ImageView>(R.id.playOrPause).setImageResource(R.mipmap.icon_audio_play)
            progressHandler.removeMessages(progressMsgWhat)
        }

    }

    /**
     * The duration is used both for the end label and as the seek bar's max. The player is not
     * playing yet, so play() starts it and preparation leads straight into autoplay.
     */
    override fun onPrepared(mp: MediaPlayer) {
        mp.seekTo(0)
        startTime.text = formatTime(mPlayer.currentPosition)
        endTime.text = formatTime(mp.duration)
        mSeekBar.max = mp.duration
        mSeekBar.progress = mp.currentPosition
        play()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only the seek bar and the two time labels are kept in fields; the play button is looked up
     * again wherever it is needed.
     */
    private fun bindViews(view: View) {
        val playOrPause: ImageView = view.findViewById(R.id.playOrPause)
        mSeekBar = view.findViewById(R.id.tv_progress)
        startTime = view.findViewById(R.id.tv_start_time)
        endTime = view.findViewById(R.id.tv_end_time)
        val controlLayout: ConstraintLayout = view.findViewById(R.id.control_ll)
        val rootLayout: ConstraintLayout = view.findViewById(R.id.root_rl)
    }

    /**
     * Must run after bindViews, because it uses mSeekBar.
     */
    private fun setupListeners() {
        requireView().findViewById<ImageView>(R.id.playOrPause)
            .setOnClickListener { onClick(it) }

        mSeekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * prepareAsync returns at once and playback continues in onPrepared. If any step throws, the
     * exception is printed and onPrepared is never called.
     */
    private fun preparePlayer(path: String) {
        try {
            mPlayer.setDataSource(path)
            mPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)

            mPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: 75000 ms formats as "01:15".
     */
    private fun formatTime(ms: Int): String {
        // Remove the default zone offset so the date formats as a plain duration
        val second = ms - TimeZone.getDefault().rawOffset
        val format = SimpleDateFormat("mm:ss")
        return format.format(Date(second.toLong()))
    }




    private fun initPlayer() {
        // A view rebuilt (back from the back stack) gets a new player, so the old view's one is released.
        if (::mPlayer.isInitialized) mPlayer.release()
        mPlayer = MediaPlayer()
        mPlayer.setOnSeekCompleteListener(this)
        mPlayer.setOnCompletionListener(this)
        mPlayer.setOnErrorListener(this)
        mPlayer.setOnInfoListener(this)
        mPlayer.setOnPreparedListener(this)
        mPlayer.setOnVideoSizeChangedListener(this)
    }


    /**
     * Toggles playback. Starting delays the first progress refresh by 500 ms, and pausing cancels
     * the pending refresh.
     */
    private fun play() {
        if (mPlayer.isPlaying) {
            mPlayer.pause()
            requireView().findViewById<ImageView>(R.id.playOrPause).setImageResource(R.mipmap.icon_audio_play)
            progressHandler.removeMessages(progressMsgWhat)
        } else {
            mPlayer.start()
            progressHandler.sendEmptyMessageDelayed(progressMsgWhat, 500)
            requireView().findViewById<ImageView>(R.id.playOrPause).setImageResource(R.mipmap.icon_audio_pause)
        }
    }

    /**
     * The order matters: the views must be bound before setupListeners uses mSeekBar, and the
     * player must exist before preparePlayer uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        initPlayer()
        setupListeners()
        preparePlayer(audioPath)
    }

    override fun onClick(v: View?) {

        if (v!!.id == R.id.playOrPause) {
            play()
        }
    }

    /**
     * Only user drags move the player, and the immediate message updates the elapsed label without
     * waiting for the next tick.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            mPlayer.seekTo(progress)
            progressHandler.sendEmptyMessage(progressMsgWhat)

        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    //把其他数据传进来
    companion object {
        /**
         * Use this factory so that the path goes into the arguments bundle.
         */
        @JvmStatic
        fun newInstance(url: String): EditAudioSucceedFragment {
            val fragment = EditAudioSucceedFragment()
            // Kept in the arguments, which survive recreation through the default constructor;
            // onCreate reads it back before onViewCreated uses it.
            fragment.arguments = Bundle().apply { putString(ARG_AUDIO_PATH, url) }
            return fragment
        }

        private const val ARG_AUDIO_PATH = "audioPath"
    }
}
