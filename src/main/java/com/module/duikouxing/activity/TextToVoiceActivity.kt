/*
 * Turns typed text into speech: the user enters text, picks a voice from a horizontal list and a
 * speed from a seek bar, and asks the view model to synthesise it. The view model's success flag
 * and downloaded file path drive a two-mode button that first creates audio and then plays it
 * back, plus a top-right action that hands the file path to the lip-sync detail screen. Changing
 * the text, voice or speed switches the button back to creation mode. Playback runs on one
 * MediaPlayer that is reset before each use and released when the activity is destroyed.
 */
package com.module.duikouxing.activity

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.R
import com.module.duikouxing.adapter.VoiceListAdapter
import com.module.duikouxing.bean.Voice
import com.module.duikouxing.databinding.DuikouxingActivityTextToVoiceBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.onNotQuickClick
import com.module.duikouxing.utils.ProjectUtil
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.view.AILoadingDialog
import com.module.duikouxing.viewmodel.TextToVoiceViewModel

class TextToVoiceActivity :
    BaseMVVMActivity<DuikouxingActivityTextToVoiceBinding, TextToVoiceViewModel>() {
    private var isFirst = true
    /**
     * Voice whose personselect value is sent with each request; it starts as a stand-alone entry
     * using the same number as the first list item, and is later replaced by the tapped list
     * entry.
     */
    private lateinit var current: Voice
    override fun getLayoutId(): Int? {
        return R.layout.duikouxing_activity_text_to_voice
    }

    private lateinit var list: ArrayList<Voice>
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var voiceAdapter: VoiceListAdapter
    /**
     * True means the main button synthesises new audio; false means it plays downloadFile. Only a
     * successful synthesis sets it false.
     */
    private var isCreate: Boolean = true
    /**
     * Local path of the last synthesised audio; empty means nothing can be exported or played.
     */
    private var downloadFile = ""
    /**
     * Always the opposite of the last showExport argument, so it is true while the export action
     * looks disabled.
     */
    private var isChangebg = false
    /**
     * Created on first use, when the view model first reports a loading state.
     */
    private val loadingDialog: AILoadingDialog by lazy {
        AILoadingDialog(
            this,
            getString(R.string.duikouxing_create_voice)
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(this, LipsynConfings.IS_DARK)
        // Closes this screen whenever the lip-sync flow posts its finish event on the bus.
        LiveEventBus.get<Any>(ProjectUtil.FINISH_LIP_SYNCH).observe(this) {
            finish()
        }
        mediaPlayer = MediaPlayer()
        mVDB.include.tvTitle.text = getString(R.string.duikouxing_text_voice)
        mVDB.include.tvRight.visibility = View.VISIBLE
        mVDB.include.tvRight.text = getString(R.string.finishi)
        showExport(false)

        mVDB.include.tvRight.onNotQuickClick {
            // Export is refused until a file path has arrived from the view model.
            if (TextUtils.isEmpty(downloadFile)) {
                Toast.makeText(
                    this, getString(R.string.duikouxing_no_sound),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@onNotQuickClick
            }
            val intent = Intent(this, LipSynchDetailActivity::class.java)
            intent.putExtra("filepath", downloadFile)
            startActivity(intent)

        }
        current = Voice(getString(R.string.duikouxing_man_voice), R.drawable.duikouxing_ico_camera, 1, true)
        mVDB.include.ivBack.onNotQuickClick {
            finish()
        }
        mVDB.tvCreate.onNotQuickClick {

            // Any running playback is stopped first, so pressing the button never overlaps two
            // plays.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                mediaPlayer.reset()
            }

            if (isCreate) {
                if (TextUtils.isEmpty(mVDB.etContent.text.toString().trim())) {
                    Toast.makeText(
                        this, getString(R.string.duikouxing_input_content),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return@onNotQuickClick
                }
                // The seek bar starts at zero, so speed is progress + 1; for example, progress 4
                // sends 5.
                mVM.textToVoice(
                    mVDB.etContent.text.toString().trim(), mVDB.speed.progress + 1, current.personselect
                )
            } else {
                // Resetting returns the player to its idle state, which allows a new setDataSource
                // call. Because prepare is synchronous, start can follow it immediately.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(downloadFile)
                mediaPlayer.prepare()
                mediaPlayer.start()
                isFirst = false
            }
        }
        list = ArrayList<Voice>()
        list.add(Voice(getString(R.string.duikouxing_man_voice), R.drawable.duikouxing_icon_man, 1, true))
        list.add(Voice(getString(R.string.duikouxing_woman_voice), R.drawable.duikouxing_icon_woman, 0))
        list.add(Voice(getString(R.string.duikouxing_yueyu_woman_voice), R.drawable.duikouxing_icon_woman, 400))
        list.add(Voice(getString(R.string.duikouxing_tianjin_man_voice), R.drawable.duikouxing_icon_man, 401))
        list.add(Voice(getString(R.string.duikouxing_sichuan_woman_voice), R.drawable.duikouxing_icon_woman, 402))
        list.add(Voice(getString(R.string.duikouxing_dongbei_woman_voice), R.drawable.duikouxing_icon_woman, 403))
        list.add(Voice(getString(R.string.duikouxing_dongbei_man_voice), R.drawable.duikouxing_icon_man, 404))
        list.add(Voice(getString(R.string.duikouxing_taiwan_woman_voice), R.drawable.duikouxing_icon_woman, 406))
        list.add(Voice(getString(R.string.duikouxing_hunan_man_voice), R.drawable.duikouxing_icon_man, 408))
        voiceAdapter = VoiceListAdapter(R.layout.duikouxing_item_voice, list)
        val manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mVDB.rvSound.layoutManager = manager
        mVDB.rvSound.adapter = voiceAdapter
        // Only one entry may be selected, so every flag is cleared before the tapped one is set.
        // The full refresh redraws the old and new selection together.
        voiceAdapter.setOnItemClickListener { adapter, view, position ->
            for (voice in list) {
                voice.selected = false
            }
            isCreate = true
            mVDB.tvCreate.text = getString(R.string.duikoutxing_create_voice)
            list[position].selected = true
            current = list[position]
            voiceAdapter.notifyDataSetChanged()
        }

        mVDB.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This check runs before the path is cleared below, so any edit made after a file
                // exists restores creation mode.
                if (!TextUtils.isEmpty(downloadFile)) {
                    isCreate = true
                    mVDB.tvCreate.text = getString(R.string.duikoutxing_create_voice)
                }
                // The file is dropped only while export is enabled. showExport(false) then sets
                // isChangebg to true, so later keystrokes skip this block until a new file
                // arrives.
                if (!isChangebg) {
                    showExport(false)
                    downloadFile = ""
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mVDB.speed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                // A new speed only puts the button back into creation mode; the existing file
                // stays exportable.
                isCreate = true
                mVDB.tvCreate.text = getString(R.string.duikoutxing_create_voice)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }


        })
        mVM.showLoading.observe(this, { show ->
            loadingDialog.setIsShow(show)

        })


        // Success switches the button to playback mode. Failure keeps creation mode so the user
        // can retry.
        mVM.success.observe(this, { success ->
            if (!success) {
                isCreate = true
                mVDB.tvCreate.text = getString(R.string.duikoutxing_create_voice)
                Toast.makeText(this, getString(R.string.duikougixing_create_voice_fail), Toast.LENGTH_SHORT)
                    .show()

            } else {
                isCreate = false
                mVDB.tvCreate.text = getString(R.string.duikouxing_audition)
            }

        })

        // Playback of the previous file is halted before the path is swapped. An empty path
        // disables the export action.
        mVM.downloadFilePath.observe(this, { file ->
            mediaPlayer.stop()
            mediaPlayer.reset()
            downloadFile = file
            showExport(!TextUtils.isEmpty(file))
        })

    }

    /**
     * Stops playback when the screen leaves view; the player stays allocated so it can be reused
     * on return.
     */
    override fun onStop() {
        mediaPlayer.stop()
        mediaPlayer.reset()
        super.onStop()

    }

    override fun onDestroy() {
        // The guard covers destruction before initView assigned the lateinit player.
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
        super.onDestroy()
    }

    /**
     * Switches the top-right action between its enabled and disabled look. It does not block
     * clicks; the click handler checks downloadFile itself.
     */
    public fun showExport(isClick: Boolean) {
        isChangebg = !isClick
        if (isClick) {
            mVDB.include.tvRight.background = getDrawable(R.drawable.duikouxing_shape_bg_use)
            mVDB.include.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            mVDB.include.tvRight.background = getDrawable(R.drawable.duikouxing_shape_bg_nouse)
            mVDB.include.tvRight.setTextColor(ContextCompat.getColor(this, R.color.duikouxing_color_0E1B2E))
        }
    }

}
