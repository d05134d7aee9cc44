/*
 * Shows one stored line, loaded by the id extra, as prompter text that advances in one of two
 * modes: a timed auto-scroll, or highlighting driven by speech that Vosk recognises and matches
 * against the text. Both modes start after a three-second countdown and share the isMoving flag,
 * which the handler loops, the click handlers and the LiveData observer all read. Recognition
 * results reach the UI only as MSG_HIGHLIGHT messages, so every change to the highlight happens in
 * uiHandler. Size, speed and colour edits from the portrait and landscape panels are written into
 * linesBean, which onDestroy saves. The speech model is downloaded and unzipped the first time an
 * AI toggle is used without it.
 */
package com.zaltevio.inscriptionuimodule.activity

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvivik.allcommon.dialog.DownloadProgressDialog
import com.elvivik.allcommon.download.DownloadBinder
import com.elvivik.allcommon.util.ZipUtil
import com.welbetec.framekt.base.BaseViewModel
import com.zaltevio.inscriptionuimodule.InscriptionUitl
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.adapter.ColorAdapter
import com.zaltevio.inscriptionuimodule.base.BaseActivity
import com.zaltevio.inscriptionuimodule.databinding.ActivityInscriptionDetailBinding
import com.zaltevio.inscriptionuimodule.db.LinesBeanDao
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import com.zaltevio.inscriptionuimodule.model.AuthorityEntity
import com.zaltevio.inscriptionuimodule.model.ColorBean
import com.zaltevio.inscriptionuimodule.model.LinesBean
import com.zaltevio.inscriptionuimodule.utils.PermissionInscriUtils
import java.io.File
import java.io.IOException
import org.json.JSONObject
import org.vosk.LibVosk
import org.vosk.LogLevel
import org.vosk.Model
import org.vosk.Recognizer
import org.vosk.android.RecognitionListener
import org.vosk.android.SpeechService
import org.vosk.android.SpeechStreamService

class InscriptionDetailActivity :
    BaseActivity<BaseViewModel, ActivityInscriptionDetailBinding>(), View.OnClickListener,
    RecognitionListener {
    /**
     * One adapter serves both the portrait and the landscape text-colour lists, so a selection
     * shows in both panels.
     */
    lateinit var textColorAdapter: ColorAdapter
    lateinit var bgColorAdapter: ColorAdapter
    lateinit var linesBeanDao: LinesBeanDao
    lateinit var linesDatabase: LinesDatabase
    lateinit var linesBean: LinesBean
    /**
     * Position in text where the next matched segment starts. At 0 nothing has matched yet, and
     * the leading newline at index 0 is skipped, so the first segment is read from index 1.
     */
    var startIndex = 0
    /**
     * Holds the matched text shown in textTwo. It is lateinit and first assigned in resetText.
     */
    lateinit var buffer: StringBuffer
    /**
     * A copy of text that carries the blue highlight span from index 1 to the end of the matched
     * prefix. It is rebuilt by resetText and by the start button.
     */
    lateinit var spannableString: SpannableString
    /**
     * The displayed content including its leading "\n". All of the index arithmetic in the handler
     * and in onResult is measured against this string.
     */
    private lateinit var text: String

    //语音识别API
    private var model: Model? = null
    /**
     * Non-null only while a recognition session exists. toggleSpeech creates the session or tears
     * it down, and iv_reset and onDestroy stop it.
     */
    private var speechService: SpeechService? = null
    private var speechStreamService: SpeechStreamService? = null
    /**
     * Set when the user taps the content during AI mode. The countdown's onFinish then resumes the
     * existing session instead of restarting it, and iv_reset clears the flag.
     */
    var paused = false
        private set
    private lateinit var downloadProgressDialog: DownloadProgressDialog

    /**
     * Stops repeated taps on the AI toggles from starting a second download. It is cleared on
     * cancel, on failure and on success.
     */
    var isDownloading = false

    /**
     * Palettes whose selected flags drive the highlight in ColorAdapter. They are filled in
     * initColors.
     */
    private val textColors = ArrayList<ColorBean>()
    private val bgColors = ArrayList<ColorBean>()

    /**
     * Values restored by the rollback buttons. A size of 13 is a seek-bar offset, so it shows as
     * 13 + 12 = 25.
     */
    private val defaultSpeed = 3
    private val defaultTextSize = 13
    private val defaultTextColor = Color.parseColor("#FFFFFF")
    private val defaultBgColor = Color.parseColor("#000000")

    /**
     * Pixels scrolled on each 50 ms tick of the scroll loop. It equals speed seek-bar progress +
     * 1, so it is never below 1.
     */
    var speed = 3
    /**
     * Flipped on every configuration change and starts as true. This assumes the activity opens in
     * portrait and that every configuration change is a rotation.
     */
    private var isPortrait = true
    /**
     * Run flag for both modes. The handler reads it with !!, so initView sets it to false before
     * any message can arrive. While it is true, the observer disables the size controls and
     * iconSeven.
     */
    var isMoving = MutableLiveData<Boolean>()
        private set

    override fun getLayoutId() = R.layout.activity_inscription_detail


    /**
     * Values of msg.what handled by uiHandler.
     */
    val MSG_SCROLL = 1
    val MSG_STOP = 2
    val MSG_HIGHLIGHT = 3

    //模型下载地址及解压密码
    private var modelUrl = "https://downloads.example/android_cloud_json/com.module.teleprompter/resources/model-en-us.zip"
    private var modelKey = "YOUR_MODEL_ZIP_PASSWORD"

    /**
     * Runs on the main looper, so the scroll loop and the highlight updates both touch views on
     * the UI thread, one message at a time.
     */
    val uiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each tick scrolls by speed pixels and queues the next tick 50 ms later. For example,
            // speed 3 moves 60 px per second. At the bottom the loop ends by sending MSG_STOP.
            if (msg.what == MSG_SCROLL) {
                if (isMoving.value!!) {
                    mBinding.scrollView.scrollBy(0, speed)
                    if (!mBinding.scrollView.isScrolledToBottom()){
                        sendEmptyMessageDelayed(MSG_SCROLL,50)
                    }else{
                        sendEmptyMessage(MSG_STOP)
                    }
                } else {
                    // The user stopped the run, so the loop is not re-queued and iconEight is
                    // shown again.
                    isMoving.value = false
                    mBinding.iconEight.visibility=View.VISIBLE
                }
            } else if (msg.what == MSG_STOP) {
                isMoving.value = false
            } else if (msg.what == MSG_HIGHLIGHT) {
                // msg.obj is the slice of text that onResult matched at startIndex, and its length
                // decides how far the highlight advances.
                if (startIndex <= text.length) {
                    if (isMoving.value!!) {
                        val word = msg.obj as String
                        // First match: skip the leading newline. For text "\nHello world" and word
                        // "Hello", substring(1, 6) gives "Hello", and startIndex later becomes 1 +
                        // 5 = 6. The else branches clamp the end to text.length near the end of
                        // the text.
                        if (startIndex == 0) {
                            if (startIndex + 1 + word.length < text.length) {
                                buffer.append(text.substring(startIndex + 1, startIndex + 1 + word.length))
                            } else {
                                buffer.append(text.substring(startIndex + 1, text.length))
                            }
                        } else {
                            if (startIndex + word.length < text.length) {
                                buffer.append(text.substring(startIndex, startIndex + word.length))
                            } else {
                                buffer.append(text.substring(startIndex, text.length))
                            }
                        }

                        // The span starts at 1 to leave out the newline and covers as many
                        // characters as buffer holds. For example, a buffer of "Hello" spans [1,
                        // 6). Once the buffer would reach past the text, the span is clamped to
                        // text.length.
                        if (buffer.toString().length+1 < text.length) {
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#0084FF")),
                                1,
                                buffer.toString().length+1,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        } else {
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#0084FF")),
                                1,
                                text.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }

                        mBinding.textTwo.text = buffer.toString()

                        // post waits until textTwo has been laid out with its new text, so its
                        // height reflects the matched part and the scroll view follows it.
                        mBinding.textTwo.post { mBinding.scrollView!!.smoothScrollTo(0, mBinding.textTwo.height) }
                        mBinding.textOne.text = spannableString

                        //更新startIndex
                        if (startIndex == 0) {
                            startIndex = 1
                        }
                        startIndex += word.length
                    } else {
                        // A highlight that arrives after the run was stopped pauses the recognizer
                        // instead of applying the highlight.
                        setSpeechPaused(true)
                        uiHandler.sendEmptyMessage(MSG_STOP)
                    }
                } else {
                    // startIndex has passed the end of the text, so recognition is paused and the
                    // run ends.
                    setSpeechPaused(true)
                    uiHandler.sendEmptyMessage(MSG_STOP)
                }
            }
        }
    }

    /**
     * Counts down 3 s in 1 s steps. The label shows (ms + 1000) / 1000; for example, 1999 ms left
     * shows 2. The play, flip and other icons are disabled until onFinish.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mBinding.countDownLabel.text = ((millisUntilFinished + 1000) / 1000).toString()
            mBinding.iconSix.isEnabled = false
            mBinding.iconFour.isEnabled = false
            mBinding.iconSeven.isEnabled = false
            mBinding.iconFive.isEnabled = false
        }

        override fun onFinish() {
            mBinding.iconSix.isEnabled = true
            mBinding.iconFour.isEnabled = true
            mBinding.iconSeven.isEnabled = true
            mBinding.iconFive.isEnabled = true
            mBinding.countDownLabel.visibility = View.GONE
            // Sets the run flag before either mode starts, because both the scroll loop and
            // MSG_HIGHLIGHT check it.
            isMoving.value = true
            if (mBinding.aiSwitch.isChecked) {
                // A session paused by a content tap resumes where it stopped. Otherwise the
                // highlight state is cleared and a new session is started.
                if (paused) {
                    setSpeechPaused(false)
                    mBinding.iconEight.visibility=View.GONE
                } else {
                    resetText()
                    toggleSpeech()
                }
            } else {
                uiHandler.sendEmptyMessage(MSG_SCROLL)
            }
        }
    }

    /**
     * The archive is downloaded to the public Downloads folder and extracted under filesDir/Model.
     * A Model is built here only if that folder already exists; otherwise model stays null until a
     * download succeeds.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val destDir=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        val downloadPath = destDir + "/model-en-us.zip"

        val modelPath = filesDir.toString() + File.separator + "Model" + File.separator + "model-en-us"
        val modelFile = File(modelPath)
        if (modelFile.exists()) {
            model = Model(modelPath)
        }
        LibVosk.setLogLevel(LogLevel.INFO)

        linesDatabase = LinesDatabase.getDatabase(this)
        linesBeanDao = linesDatabase.linesBeanDao


        // A missing id extra defaults to 0. The result is stored in a non-null lateinit field.
        linesBean = linesBeanDao.getLineById(intent.getIntExtra("id", 0))

        mBinding.clickListener = this

        isMoving.value = false

        //设置数据
        mBinding.textOne.text = "\n" + linesBean.content
        // text is read back from the view so that it matches exactly the characters being
        // displayed.
        text=mBinding.textOne.text.toString()

        // If storage permission is missing, both switches are unchecked first. Then the microphone
        // permission is requested, and its callback either starts the model download once or
        // applies the toggle. While a run is active the tap is undone on both switches and a
        // warning toast is shown.
        mBinding.aiSwitch.setOnClickListener {
            if(!PermissionInscriUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                mBinding.aiSwitch.isChecked=false
                mBinding.aiLandSwitch.isChecked=false
            }
            PermissionInscriUtils.checkAndRequest(this, AuthorityEntity.AuthorityName.A_MIC) {
                if (!modelFile.exists()) {
                    if (isDownloading) {
                        return@checkAndRequest
                    }
                    isDownloading = true
                    downloadModel(modelPath, downloadPath)
                } else {
                     if (!isMoving.value!!) {
                        mBinding.aiLandSwitch.isChecked=mBinding.aiSwitch.isChecked
                        // Sends a local broadcast describing the toggle, with the element name,
                        // the new state and the page title as extras.
                        val intent= Intent("action_icp_point_click")
                        intent.putExtra("hd_aname","AI开关")
                        if (mBinding.aiSwitch.isChecked){
                            intent.putExtra("hd_name","开启")
                            Toast.makeText(this, getString(R.string.open_ai), Toast.LENGTH_SHORT).show()
                            mBinding.aiIcon.setImageResource(R.drawable.icon_ai_open)
                        }else{
                            intent.putExtra("hd_name","关闭")
                            Toast.makeText(this, getString(R.string.close_ai), Toast.LENGTH_SHORT).show()
                            mBinding.aiIcon.setImageResource(R.drawable.icon_ai_close)
                        }
                        intent.putExtra("hd_title","提词板-台词设置")
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                        resetText()
                    } else {
                        mBinding.aiSwitch.isChecked=!mBinding.aiSwitch.isChecked
                        mBinding.aiLandSwitch.isChecked=!mBinding.aiLandSwitch.isChecked
                        Toast.makeText(this, getString(R.string.forbid_switch), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // Mirror of the portrait switch handler; it copies the landscape switch state into
        // aiSwitch instead.
        mBinding.aiLandSwitch.setOnClickListener {
            if(!PermissionInscriUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                mBinding.aiSwitch.isChecked=false
                mBinding.aiLandSwitch.isChecked=false
            }
            PermissionInscriUtils.checkAndRequest(this, AuthorityEntity.AuthorityName.A_MIC) {
                if (!modelFile.exists()) {
                    if (isDownloading) {
                        return@checkAndRequest
                    }
                    isDownloading = true
                    downloadModel(modelPath, downloadPath)
                } else {
                    if (!isMoving.value!!) {
                        mBinding.aiSwitch.isChecked=mBinding.aiLandSwitch.isChecked
                        val intent= Intent("action_icp_point_click")
                        intent.putExtra("hd_aname","AI开关")
                        if (mBinding.aiLandSwitch.isChecked){
                            intent.putExtra("hd_name","开启")
                            Toast.makeText(this, getString(R.string.open_ai), Toast.LENGTH_SHORT).show()
                            mBinding.aiIcon.setImageResource(R.drawable.icon_ai_open)
                        }else{
                            intent.putExtra("hd_name","关闭")
                            Toast.makeText(this, getString(R.string.close_ai), Toast.LENGTH_SHORT).show()
                            mBinding.aiIcon.setImageResource(R.drawable.icon_ai_close)
                        }
                        intent.putExtra("hd_title","提词板-台词设置")
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                        resetText()
                    } else {
                        mBinding.aiSwitch.isChecked=!mBinding.aiSwitch.isChecked
                        mBinding.aiLandSwitch.isChecked=!mBinding.aiLandSwitch.isChecked
                        Toast.makeText(this, getString(R.string.forbid_switch), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // The icon has no checked state of its own. It reads aiLandSwitch before flipping both
        // switches, so the toast and icon describe the state after the tap, and its broadcast
        // carries a different page title.
        mBinding.aiIcon.setOnClickListener {
            if(!PermissionInscriUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                mBinding.aiSwitch.isChecked=false
                mBinding.aiLandSwitch.isChecked=false
            }
            PermissionInscriUtils.checkAndRequest(this, AuthorityEntity.AuthorityName.A_MIC) {
                if (!modelFile.exists()) {
                    if (isDownloading) {
                        return@checkAndRequest
                    }
                    isDownloading = true
                    downloadModel(modelPath, downloadPath)
                } else {
                    if (!isMoving.value!!) {
                        val intent= Intent("action_icp_point_click")
                        intent.putExtra("hd_aname","AI开关")
                        if (mBinding.aiLandSwitch.isChecked){
                            intent.putExtra("hd_name","关闭")
                            Toast.makeText(this, getString(R.string.close_ai), Toast.LENGTH_SHORT).show()
                            mBinding.aiIcon.setImageResource(R.drawable.icon_ai_close)
                        }else{
                            intent.putExtra("hd_name","开启")
                            Toast.makeText(this, getString(R.string.open_ai), Toast.LENGTH_SHORT).show()
                            mBinding.aiIcon.setImageResource(R.drawable.icon_ai_open)
                        }
                        intent.putExtra("hd_title","提词板页面")
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                        mBinding.aiLandSwitch.isChecked=!mBinding.aiLandSwitch.isChecked
                        mBinding.aiSwitch.isChecked=!mBinding.aiSwitch.isChecked
                        resetText()
                    } else {
                        Toast.makeText(this, getString(R.string.forbid_switch), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // While a run is active, text size cannot change, because a size change would move the
        // text under the scroll and highlight positions.
        isMoving.observe(this)
        {
            mBinding.iconSeven.isEnabled = !it
            mBinding.sizeSeekBar.isEnabled = !it
            mBinding.sizeLandSeekBar.isEnabled = !it
        }

        mBinding.textSizeLabel.text = linesBean.textSize.toString()
        mBinding.speedLabel.text = linesBean.speed.toString()
        mBinding.textSizeLandLabel.text = linesBean.textSize.toString()
        mBinding.speedLandLabel.text = linesBean.speed.toString()

        speed = linesBean.speed
        mBinding.textOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, linesBean.textSize.toFloat())
        mBinding.textTwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, linesBean.textSize.toFloat())
        mBinding.textOne.setTextColor(Color.parseColor(linesBean.textColor))
        mBinding.baseLayout.setBackgroundColor(Color.parseColor(linesBean.bgColor))

        // The seek bars store offsets from the real values: speed progress is speed - 1, and size
        // progress is textSize - 12. For example, size 25 becomes progress 13. Setting progress
        // here also fires the listeners only if they are already bound, and they are not bound
        // until bindEvent.
        mBinding.speedSeekBar.progress = linesBean.speed - 1
        mBinding.sizeSeekBar.progress = linesBean.textSize - 12
        mBinding.speedLandSeekBar.progress = linesBean.speed - 1
        Log.e("devlog", "当前速度进度值" + (linesBean.speed - 1))
        mBinding.sizeLandSeekBar.progress = linesBean.textSize - 12
        // bindEvent attaches listeners to the adapters created in initColors, so this order is
        // required.
        initColors()
        bindEvent()
    }

    /**
     * Builds two identical palettes and marks the entries whose hex string equals the stored
     * colour. The comparison is an exact string match, so a stored value that differs in case
     * marks nothing. Each RecyclerView gets its own LinearLayoutManager, because one layout
     * manager cannot be attached to two lists.
     */
    private fun initColors() {

        textColors.add(ColorBean("#FFFFFF", R.drawable.shape_bg_color1, false))
        textColors.add(ColorBean("#FFFF80", R.drawable.shape_bg_color2, false))
        textColors.add(ColorBean("#80FFFF", R.drawable.shape_bg_color3, false))
        textColors.add(ColorBean("#81D3F8", R.drawable.shape_bg_color4, false))
        textColors.add(ColorBean("#8080FF", R.drawable.shape_bg_color5, false))
        textColors.add(ColorBean("#B8741A", R.drawable.shape_bg_color6, false))
        textColors.add(ColorBean("#70B603", R.drawable.shape_bg_color7, false))

        bgColors.add(ColorBean("#FFFFFF", R.drawable.shape_bg_color1, false))
        bgColors.add(ColorBean("#FFFF80", R.drawable.shape_bg_color2, false))
        bgColors.add(ColorBean("#80FFFF", R.drawable.shape_bg_color3, false))
        bgColors.add(ColorBean("#81D3F8", R.drawable.shape_bg_color4, false))
        bgColors.add(ColorBean("#8080FF", R.drawable.shape_bg_color5, false))
        bgColors.add(ColorBean("#B8741A", R.drawable.shape_bg_color6, false))
        bgColors.add(ColorBean("#70B603", R.drawable.shape_bg_color7, false))

        for (color in textColors) {
            if (color.color==linesBean.textColor){
                color.selected = true
            }
        }
        for (color in bgColors) {
            if (color.color==linesBean.bgColor){
                color.selected = true
            }
        }
        val linearLayoutManager1 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val linearLayoutManager2 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        textColorAdapter = ColorAdapter(R.layout.item_color, textColors)
        mBinding!!.textColorList.layoutManager = linearLayoutManager1
        mBinding!!.textColorList.adapter = textColorAdapter
        mBinding!!.textColorLandList.layoutManager = linearLayoutManager2
        mBinding!!.textColorLandList.adapter=textColorAdapter

        val linearLayoutManager3 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val linearLayoutManager4 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bgColorAdapter = ColorAdapter(R.layout.item_color, bgColors)
        mBinding!!.bgColorList.layoutManager = linearLayoutManager3
        mBinding!!.bgColorList.adapter=bgColorAdapter
        mBinding!!.bgColorLandList.layoutManager=linearLayoutManager4
        mBinding!!.bgColorLandList.adapter=bgColorAdapter
    }

    /**
     * Portrait and landscape seek bars have matching listeners, so either one updates both labels,
     * the live text size or speed, and linesBean. Setting progress from code, as the rollback
     * buttons do, also runs these listeners.
     */
    private fun bindEvent() {
        mBinding.sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mBinding.textOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (progress + 12).toFloat())
                mBinding.textTwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (progress + 12).toFloat())
                mBinding.textSizeLabel.text = (progress + 12).toString()
                mBinding.textSizeLandLabel.text=(progress + 12).toString()
                // The size is stored as an absolute value: progress 0 gives 12.
                linesBean.textSize = progress + 12
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        mBinding.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                speed = progress + 1
                mBinding.speedLabel.text = speed.toString()
                mBinding.speedLandLabel.text=speed.toString()
                linesBean.speed = speed
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        mBinding.sizeLandSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mBinding.textOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (progress + 12).toFloat())
                mBinding.textTwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (progress + 12).toFloat())
                mBinding.textSizeLabel.text = (progress + 12).toString()
                mBinding.textSizeLandLabel.text=(progress + 12).toString()
                linesBean.textSize = progress + 12
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        mBinding.speedLandSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                speed = progress + 1
                mBinding.speedLabel.text = speed.toString()
                mBinding.speedLandLabel.text=speed.toString()
                linesBean.speed = speed
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Clears every flag and then selects the tapped entry, so exactly one colour is marked in
        // the shared list. notifyDataSetChanged redraws both the portrait and the landscape lists.
        textColorAdapter.setOnItemClickListener { adapter, view, position ->
            mBinding.textOne.setTextColor(Color.parseColor(textColors[position].color))
            linesBean.textColor = textColors[position].color
            for (colorBean in textColors) {
                colorBean.selected = false
            }
            textColors[position].selected = true
            textColorAdapter.notifyDataSetChanged()
        }

        bgColorAdapter.setOnItemClickListener { adapter, view, position ->
            mBinding.baseLayout.setBackgroundColor(Color.parseColor(bgColors[position].color))
            linesBean.bgColor = bgColors[position].color
            for (colorBean in bgColors) {
                colorBean.selected = false
            }
            bgColors[position].selected = true
            bgColorAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Unchecks both switches, shows a progress dialog whose cancel button cancels the binder, and
     * starts the download. On success the zip is extracted into modelPath with modelKey, a Model
     * is loaded, and the zip is deleted; the user must toggle AI again, after which the modelFile
     * check in initView finds the folder.
     */
    fun downloadModel(
        modelPath: String,
        downloadPath: String
    ) {
        //若触发下载则重制此按钮
        mBinding.aiSwitch.isChecked=false
        mBinding.aiLandSwitch.isChecked=false

        val downLoadBinder = DownloadBinder()

        val builder= DownloadProgressDialog.Builder(this)

        // Dismissal and clearing isDownloading happen here, because onCancelled below only shows a
        // toast.
        builder.setCancelListener {
            downLoadBinder.cancelDownload()
            downloadProgressDialog.dismiss()
            isDownloading = false
        }

        downloadProgressDialog=builder.create()
        downloadProgressDialog.show()

        downLoadBinder.setListener(object : DownloadBinder.Listener{
            override fun onProgress(progress: Int) {
                downloadProgressDialog!!.setProgress(progress)
            }

            override fun onFailed() {
                // On failure, anything already at the model path is removed before dismissing, so
                // a later toggle retries the download.
                val file = File(modelPath)
                if (file.exists()) {
                    file.delete()
                }
                downloadProgressDialog.dismiss()
                isDownloading = false
                Toast.makeText(this@InscriptionDetailActivity, "下载异常", Toast.LENGTH_SHORT).show()
            }

            override fun onCancelled() {
                Toast.makeText(this@InscriptionDetailActivity, "下载取消", Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess() {
                val file = File(modelPath)
                // Creates the target directory before extraction.
                if (!file.exists()) {
                    file.mkdirs()
                }
                ZipUtil.unzip(File(downloadPath),modelPath,modelKey)
                model=Model(modelPath)
                val zipFile = File(downloadPath)
                if (zipFile.exists()) {
                    zipFile.delete()
                }
                downloadProgressDialog.dismiss()
                isDownloading = false
                Toast.makeText(this@InscriptionDetailActivity, "资源加载成功，请重新切换AI提词", Toast.LENGTH_SHORT)
                    .show()
            }
        })

        downLoadBinder.startDownload(modelUrl)
    }

    /**
     * Does nothing when no session exists, so callers can use it in any state.
     */
    private fun setSpeechPaused(value: Boolean) {
        if (speechService != null) {
            speechService!!.setPause(value)
        }
    }

    /**
     * Toggles the session. An existing session is stopped, shut down and dropped. Otherwise a
     * Recognizer and a SpeechService are built at a 16 kHz sample rate, and this activity receives
     * their callbacks. If creation throws an IOException, the run flag is reset and the play icon
     * returns.
     */
    private fun toggleSpeech() {
        if (speechService != null) {
            speechService!!.stop()
            speechService!!.shutdown()
            speechService = null
        } else {
            try {
                val rec = Recognizer(model, 16000.0f)
                speechService = SpeechService(rec, 16000.0f)
                speechService!!.startListening(this)
            } catch (e: IOException) {
                Log.e("toggleSpeech", e.message ?: "", e)
                isMoving.value = false
                mBinding.iconEight.visibility=View.VISIBLE
                Toast.makeText(this, e.message ?: "", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Clears all highlight progress: scrolls to the top, sets startIndex to 0, empties textTwo,
     * and starts a new buffer and an unspanned copy of text. buffer and spannableString are first
     * assigned here, so this must run before any MSG_HIGHLIGHT is handled.
     */
    fun resetText() {
        mBinding.scrollView.scrollTo(0, 0)
        startIndex = 0

        mBinding.textTwo.text = ""
        buffer = StringBuffer()
        spannableString = SpannableString(text)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back -> finish()
            R.id.iv_start -> {
                // A fresh spannable removes the highlight from the previous run before the
                // countdown starts.
                spannableString = SpannableString(text)
                mBinding.textOne.text = spannableString
                mBinding.countDownLabel.visibility = View.VISIBLE
                mBinding.iconEight.visibility=View.GONE
                countDownTimer.start()
            }
            R.id.iv_setting -> {
                if (isPortrait) {
                    mBinding.llSetting.visibility = View.VISIBLE
                } else {
                    mBinding.llSettingLand.visibility = View.VISIBLE
                }

            }
            R.id.iv_close, R.id.iv_close_land -> {
                mBinding.llSetting.visibility = View.GONE
                mBinding.llSettingLand.visibility = View.GONE
            }
            R.id.iv_flip -> if (180f == mBinding.textOne.rotationY) {
                mBinding.textOne.rotationY = 0f
            } else {
                mBinding.textOne.rotationY = 180f
            }
            R.id.tv_content -> {
                // Setting isMoving to false ends the scroll loop on its next tick. In AI mode the
                // recognizer is paused and paused is set, so the next countdown resumes the
                // session.
                if (isMoving.value!!) {
                    isMoving.setValue(false)
                    if (mBinding.aiSwitch.isChecked) {
                        setSpeechPaused(true)
                        mBinding.iconEight.visibility=View.VISIBLE
                        paused = true
                    }
                }
            }
            R.id.iv_reset -> {
                // Ends any session and clears paused, so the next start builds a new session
                // through resetText and toggleSpeech. startIndex is left for resetText to clear.
                if (speechService != null) {
                    speechService!!.stop()
                    speechService!!.shutdown()
                    speechService = null
                }
                paused = false
                mBinding.scrollView.scrollTo(0, 0)
                mBinding.iconEight.visibility=View.VISIBLE
                uiHandler.sendEmptyMessage(MSG_STOP)
            }
            R.id.iv_spin -> {
                // Only requests the orientation. The resulting configuration change is handled in
                // onConfigurationChanged, which flips isPortrait.
                requestedOrientation = if (isPortrait) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            R.id.tv_rollback,R.id.tv_rollback_land->{
                // Restores speed 3 and size progress 13, so the listeners set textSize to 13 + 12
                // = 25, the same value written to linesBean below. All colour selection marks are
                // cleared.
                speed = defaultSpeed
                mBinding.textSizeLabel.text = (defaultTextSize + 12).toString()
                mBinding.speedLabel.text = defaultSpeed.toString()

                mBinding.speedSeekBar.progress = speed - 1
                mBinding.sizeSeekBar.progress = defaultTextSize

                mBinding.textSizeLandLabel.text=(defaultTextSize + 12).toString()
                mBinding.speedLandLabel.text=defaultSpeed.toString()

                mBinding.speedLandSeekBar.progress= speed - 1
                mBinding.sizeLandSeekBar.progress=defaultTextSize

                mBinding.textOne.setTextColor(defaultTextColor)
                mBinding.baseLayout.setBackgroundColor(defaultBgColor)

                linesBean.textColor="#FFFFFF"
                linesBean.textSize=25
                linesBean.speed=defaultSpeed
                linesBean.bgColor="#000000"

                for (colorBean in textColors) {
                    colorBean.selected = false
                }
                for (colorBean in bgColors) {
                    colorBean.selected = false
                }
                textColorAdapter.notifyDataSetChanged()
                bgColorAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * isPortrait still holds the old orientation here. An open settings panel is moved to the
     * layout for the new orientation before the flag flips.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isPortrait) {
            if (mBinding.llSetting.visibility==View.VISIBLE){
                mBinding.llSettingLand.visibility=View.VISIBLE
                mBinding.llSetting.visibility=View.GONE
            }
        }else{
            if (mBinding.llSettingLand.visibility==View.VISIBLE){
                mBinding.llSetting.visibility=View.VISIBLE
                mBinding.llSettingLand.visibility=View.GONE
            }
        }
        isPortrait = !isPortrait
    }

    override fun onDestroy() {
        // Saves every edit made to linesBean during the session. The save happens before the
        // speech service and the timer are released.
        linesBeanDao.updateLine(linesBean)
        Log.e(
            "devlog", "当前数据长度3：：："
                    + linesBeanDao.all.size
        )
        if (speechService != null) {
            speechService!!.stop()
            speechService!!.shutdown()
        }
        if (speechStreamService != null) {
            speechStreamService!!.stop()
        }
        countDownTimer.cancel()
        super.onDestroy()
    }

    //语音识别API回调
    override fun onPartialResult(hypothesis: String?) {
    }

    /**
     * Parses the recogniser's JSON and strips whitespace from its "text" field. A slice of the
     * same length is cut from this.text at startIndex, skipping the newline when startIndex is 0.
     * Inside this method, the local text shadows the field, so the field is always read as
     * this.text.
     */
    override fun onResult(hypothesis: String?) {
        val jsonObject = JSONObject(hypothesis)
        val text = jsonObject.optString("text")

        //获取到结果
        val result = text.replace("\\s".toRegex(), "")
        if (startIndex <= this.text.length) {
            var compare: String? = null
            if (startIndex == 0) {
                if (startIndex + 1 + result.length < this.text.length) {
                    compare = this.text.substring(startIndex + 1, startIndex + 1 + result.length)
                } else {
                    compare = this.text.substring(startIndex + 1, this.text.length)
                }
            } else {
                if (startIndex + result.length < this.text.length) {
                    compare =
                        this.text.substring(startIndex, startIndex + result.length)
                } else {
                    compare = this.text.substring(startIndex, this.text.length)
                }
            }

            //统计compare里所有标点字符或特殊字符的个数
            var punctuationCount = 0
            // Counts the characters in the slice that appear in InscriptionUitl.specialSymbols.
            // The slice is then widened by that count, so punctuation does not take the place of
            // spoken characters.
            for (c in compare!!.toCharArray()) {
                for (symbol in InscriptionUitl.specialSymbols) {
                    if (c.toString() == symbol) {
                        punctuationCount++
                    }
                }
            }
            Log.e("punctuationCount",punctuationCount.toString())

            if (punctuationCount>0){
                if (startIndex == 0) {
                    if (startIndex + 1 + result.length + punctuationCount < this.text.length) {
                        compare =
                            this.text.substring(startIndex + 1, startIndex + 1 + result.length + punctuationCount)
                    } else {
                        compare = this.text.substring(startIndex + 1, this.text.length)
                    }
                } else {
                    if (startIndex + result.length + punctuationCount < this.text.length) {
                        compare =
                            this.text.substring(startIndex, startIndex + result.length + punctuationCount)
                    } else {
                        compare = this.text.substring(startIndex, this.text.length)
                    }
                }
            }

            Log.e("result", result)
            Log.e("compare", compare!!)

            // Counts every equal pair of characters, one from the slice and one from the result,
            // so the score can exceed 1. For example, "hello" against "hello" gives 1 + 1 + 4 + 1
            // = 7 pairs, and 7 / 5 = 1.4. An empty result gives 0f / 0, which is NaN, so the test
            // below fails and nothing is posted.
            var finalCount = 0
            for (c in compare.toCharArray()) {
                for (r in result.toCharArray()) {
                    if (c == r) {
                        finalCount++
                    }
                }
            }
            val probability = finalCount.toFloat() / result.length
            // Above the 0.3 threshold the slice is handed to uiHandler, which advances the
            // highlight by the slice's length.
            if (probability > 0.3) {
                val msg = Message()
                msg.obj = compare
                msg.what = MSG_HIGHLIGHT
                uiHandler.sendMessage(msg)
            }
        }
    }

    /**
     * Final results, errors and timeouts are only logged and do not move the highlight.
     */
    override fun onFinalResult(hypothesis: String?) {
        Log.e("onFinalResult", hypothesis + "")
    }

    override fun onError(exception: Exception?) {
        Log.e("onError", "onError")
    }

    override fun onTimeout() {
        Log.e("onFinalResult", "onTimeout")
    }

    /**
     * Passes the outcome on to PermissionInscriUtils, so it can handle the requests made through
     * checkAndRequest.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionInscriUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * No view model is used by this screen.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
