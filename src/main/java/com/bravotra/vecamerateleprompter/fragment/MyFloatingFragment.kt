/*
 * Shows a movable, resizable, rotatable teleprompter panel whose script either scrolls on a timer
 * or follows the reader's speech through an offline Vosk recognizer. In timed mode, startScroll
 * runs a main-thread coroutine that nudges the SmartScrollView every 50 ms. In speech mode,
 * onResult matches each recognized phrase against the next slice of the script, stores that slice
 * in compare and posts a message to scrollHandler, which highlights the read prefix and scrolls to
 * it. charIndex, buffer, compare and spannableString are shared between those two steps, and
 * resetScript rebuilds them before either mode starts. A bottom settings dialog edits colors,
 * opacity, speed, text size and the speech switch, saving each through FloatSettings and applying
 * it to the live panel.
 */
package com.bravotra.vecamerateleprompter.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.vecamerateleprompter.R
import com.bravotra.vecamerateleprompter.adapter.ColorAdapter
import com.bravotra.vecamerateleprompter.listener.ColorSelectListener
import com.bravotra.vecamerateleprompter.listener.SpacesItemDecoration
import com.bravotra.vecamerateleprompter.utils.ColorAlphaUtil
import com.bravotra.vecamerateleprompter.utils.FloatSettings
import com.bravotra.vecamerateleprompter.utils.InscriptionUitl
import com.bravotra.vecamerateleprompter.utils.SmartScrollView
import com.lihang.ShadowLayout
import com.vecore.base.lib.utils.CoreUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.vosk.Model
import org.vosk.Recognizer
import org.vosk.android.RecognitionListener
import org.vosk.android.SpeechService

/**
 * Implements ColorSelectListener so the color adapters call back into it, and RecognitionListener
 * so SpeechService delivers recognized phrases to onResult on this instance.
 */
class MyFloatingFragment: Fragment(), ColorSelectListener, RecognitionListener {
    private var rootView: View? = null
    private var scaleView: ImageView? = null
    private var scrollView: SmartScrollView? = null
    private var pauseView: View? = null
    private var settingsView: View? = null
    private var scriptText: TextView? = null
    private var textColorList: RecyclerView? = null
    private var bgColorList: RecyclerView? = null
    /**
     * Host hooks for pause and restart; null until setCallback, and every call site uses a safe
     * call, so a missing host is simply skipped.
     */
    private var callback: ScriptCallback? = null
    interface ScriptCallback {
        fun onPause2()
        fun onRestart()
    }
    private var parentLayout: View? = null
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var bgColorAdapter: ColorAdapter
    /**
     * Loaded in onCreateView only when the model folder exists, or later by loadModel; each load
     * closes the previous model first, and onDestroy closes and clears it.
     */
    private var voskModel: Model? = null
    /**
     * Non-null only while a recognition session exists; toggleSpeech creates or tears it down,
     * while setSpeechPaused pauses or resumes it without rebuilding it.
     */
    private var speechService: SpeechService? = null
    /**
     * Average pixel height of one script line, from total text height divided by line count; the
     * speech scroll subtracts it so the last read line stays in view.
     */
    private var lineHeight: Int = 0
    /**
     * Index in script of the first character not yet matched by speech; it advances by each
     * handled slice's length and returns to 0 in resetScript.
     */
    private var charIndex: Int = 0
    /**
     * Holds the matched prefix of script, so after each handled message its length equals
     * charIndex.
     */
    lateinit var buffer: StringBuffer
    /**
     * Hidden copy of the script view kept at the same text size; showing only the read prefix in
     * it makes its height the scroll offset of the read position.
     */
    private var invisibleScriptText: TextView? = null
    /**
     * Script slice matched by the latest recognition result; onResult writes it and scrollHandler
     * reads it to know how many characters to advance.
     */
    private lateinit var compare: String
    lateinit var spannableString: SpannableString
    /**
     * The only message code scrollHandler acts on; other codes are ignored.
     */
    private val messageWhat: Int = 3
    /**
     * Marks counted inside the candidate script slice; the slice is widened by that many
     * characters before matching.
     */
    private val punctuation: ArrayList<String> = arrayListOf("~", "!", "@", "#", "$", "^", "&", "*", "(", ")", "_", "+", "`", "！", "￥", "%", "……", "（", "）", "——", ",", ".", "/",
        "，", "。", "、", "|", "《", "》", "<", ">", "“", "'", "’")
    /**
     * Timed auto-scroll coroutine; cancelScrollJob and onDestroy cancel it.
     */
    private var scrollJob: Job? = null

    // 面板尺寸参数
    private var panelWidth: Int = 0
    /**
     * panelWidth and panelHeight are the initial size and also the divisors that turn a drag
     * distance into a scale ratio in resizeTouchListener; minPanelHeight is the lower bound for
     * both width and height.
     */
    private var panelHeight: Int = 0
    private var minPanelHeight: Int = 0
    /**
     * Screen height less a fixed margin, set in onCreateView; it caps only the resized height.
     */
    private var maxPanelHeight: Int = 0
    /**
     * Layout params of rootView: its margins place the panel and its size is copied, swapped when
     * rotated, onto parentLayout. Null until onCreateView, and rotatePanel skips the size step
     * while it is null.
     */
    private var panelParams: ViewGroup.MarginLayoutParams? = null
    /**
     * True while a timed scroll or speech session is active; the AI switch refuses changes while
     * it is true, and the timed loop ends once it turns false.
     */
    private var running: Boolean = false
    /**
     * Chooses the analytics title sent when the AI switch changes: 1 and 2 pick their own titles,
     * and any other value, including the default -1, picks the third.
     */
    private var initialShowPageMode = -1
    /**
     * Each entry is a quarter-turn count; rotationIndex walks these entries in order.
     */
    private val rotationSteps = listOf(0, 1, 3) // 0°, 90°, 270°
    private var rotationIndex = 0

    private var speedLabel: TextView? = null
    private var textSizeLabel: TextView? = null
    private var speedSeekBar: SeekBar? = null
    private var textSizeSeekBar: SeekBar? = null
    /**
     * Pauses or resumes the current speech session; does nothing when none exists.
     */
    private fun setSpeechPaused(paused: Boolean) {
        speechService?.setPause(paused)
    }


    /**
     * Maps progress to an opacity fraction, for example 70 of max 100 gives 0.7, saves it and
     * repaints the panel background with it.
     */
    inner class AlphaSeekListener(private val bar: SeekBar, private val fragment: MyFloatingFragment): SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            val value = progress.toFloat()
            FloatSettings.setFloatBgAlpha(value / bar.max)
            fragment.onAlphaChanged(value / bar.max)
            // The percentage label is looked up in rootView, so it updates only if the panel
            // layout contains progress_alpha.
            fragment.rootView?.findViewById<TextView>(R.id.progress_alpha)?.text = "$progress%"
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }
    }

    /**
     * Scales the panel by the drag distance relative to the initial panel size rather than by raw
     * pixels: with panelWidth 1000, a 50 px drag to the right gives ratio 1.05, so an 800 px wide
     * panel becomes 840 px.
     */
    private val resizeTouchListener = object : View.OnTouchListener {
        private var lastRawX = 0f
        private var lastRawY = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    val rawX = event.rawX
                    val rawY = event.rawY
                    val deltaXRatio = (rawX - lastRawX) / panelWidth + 1
                    val deltaYRatio = (rawY - lastRawY) / panelHeight + 1
                    // Scales the current size, and lastRawX/Y are updated after each move, so
                    // every step applies only its own delta on top of the previous result.
                    var newW = (rootView!!.width * deltaXRatio).toInt()
                    var newH = (rootView!!.height * deltaYRatio).toInt()
                    // Width is clamped to the screen width and to at least minPanelHeight; height
                    // is clamped to the screen height, then raised to minPanelHeight, then capped
                    // at maxPanelHeight, in that order.
                    if(newW> CoreUtils.getMetrics().widthPixels){
                        newW = CoreUtils.getMetrics().widthPixels
                    }
                    if(newW<minPanelHeight){
                        newW = minPanelHeight
                    }
                    if(newH> CoreUtils.getMetrics().heightPixels){
                        newH = CoreUtils.getMetrics().heightPixels
                    }
                    if(newH<minPanelHeight){
                        newH = minPanelHeight
                    }
                    if (newH > maxPanelHeight){
                        newH = maxPanelHeight
                    }
                    panelParams = rootView!!.layoutParams as ViewGroup.MarginLayoutParams
                    // Runs last, so keeping the right and bottom edges on screen at the panel's
                    // current position wins over the minimum size.
                    if (rootView!!.left + newW > CoreUtils.getMetrics().widthPixels) {
                        newW = CoreUtils.getMetrics().widthPixels - rootView!!.left
                    }

                    if (rootView!!.top + newH > CoreUtils.getMetrics().heightPixels) {
                        newH = CoreUtils.getMetrics().heightPixels - rootView!!.top
                    }
                    panelParams!!.width = newW
                    panelParams!!.height = newH
                    rootView!!.layoutParams = panelParams
                    // While rotated (not portrait), the rotating parent takes the new size with
                    // width and height swapped, matching rotatePanel.
                    parentLayout!!.layoutParams.width = if( isPortrait()) newW else newH
                    parentLayout!!.layoutParams.height = if( isPortrait()) newH else newW
                    lastRawX = rawX
                    lastRawY = rawY
                }
            }
            // Consumes every event on the scale handle, so the gesture is not passed on to
            // rootView's move listener.
            return true
        }
    }

    /**
     * Moves the panel by changing rootView's margins, keeping it wholly on screen: left and top
     * are at least 0, and right and bottom stop at the screen size.
     */
    private val moveTouchListener = object : View.OnTouchListener {
        private var lastTouchX = 0
        private var lastTouchY = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val x = event.x.toInt()
            val y = event.y.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = x
                    lastTouchY = y
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = x - lastTouchX
                    val dy = y - lastTouchY
                    var newLeft = rootView!!.left + dx
                    var newTop = rootView!!.top + dy

                    if (newLeft < 0) {
                        newLeft = 0
                    }
                    if (newLeft + rootView!!.width > CoreUtils.getMetrics().widthPixels) {
                        newLeft = CoreUtils.getMetrics().widthPixels - rootView!!.width
                    }

                    if (newTop < 0) {
                        newTop = 0
                    }
                    if (newTop + rootView!!.height > CoreUtils.getMetrics().heightPixels) {
                        newTop = CoreUtils.getMetrics().heightPixels - rootView!!.height
                    }
                    // Writes into the shared panelParams, which onCreateView must already have
                    // set.
                    panelParams!!.leftMargin = newLeft
                    panelParams!!.topMargin = newTop
                    rootView!!.layoutParams = panelParams
                }
            }
            return true
        }
    }

    /**
     * Only the unrotated step counts as portrait; both 90° and 270° count as landscape.
     */
    fun isPortrait(): Boolean{
        return rotationIndex == 0
    }

    fun setPageModeValue(pageMode: Int){
        initialShowPageMode = pageMode
    }

    /**
     * The label shows progress + 12, for example 25 for progress 13.
     */
    private fun updateTextSize(size: Int) {
        textSizeLabel?.text = (size + 12).toString()
        applyTextSize(size)
    }

    /**
     * Keeps both script views at the same size; the hidden view must match, or its height would no
     * longer give the scroll offset of the read text.
     */
    fun applyTextSize(textSize: Int) {
        scriptText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, toTextSize(textSize))
        invisibleScriptText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, toTextSize(textSize))
    }

    /**
     * Shows the 0-based speed progress as 1..10.
     */
    private fun setSpeedLabel(speed: Int) {
        speedLabel?.text = (speed + 1).toString()
    }

    /**
     * Maps slider progress 0..23 to 13..36 dip.
     */
    private fun toTextSize(progress: Int): Float = progress.toFloat() + 13

    fun showPauseView() {
        pauseView?.visibility = View.VISIBLE

    }

    fun hidePauseView() {
        pauseView?.visibility = View.GONE
    }

    /**
     * Same effect as showPauseView, reached through an explicit fragment reference from the scroll
     * coroutine's Runnable.
     */
    private fun showPauseView(fragment: MyFloatingFragment) {
        fragment.pauseView?.visibility = View.VISIBLE
    }

    private var settingsDialog: Dialog? = null

    /**
     * Builds a new dialog on each call and returns without showing it if the fragment has no
     * context. initColorLists must run before initSettingButtons, because the preset button uses
     * the lateinit adapters it creates.
     */
    private fun showSettingsDialog() {
        val context = context ?: return

        settingsDialog = Dialog(context, R.style.bottom_dialogTheme)
        val sheetView = View.inflate(context, R.layout.floating_borad_gloable_setting_vecameratemp, null)
        settingsDialog?.setContentView(sheetView)
        val window = settingsDialog?.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        initColorLists(sheetView)
        initAlphaSlider(sheetView)
        initSpeedSlider(sheetView)
        initSettingButtons(sheetView)
        initTextSizeSlider( sheetView)
        settingsDialog?.show()
    }

    private fun initColorLists( sheetView: View) {
        // 初始化文字颜色列表和背景颜色列表
        textColorList = sheetView.findViewById<RecyclerView>(R.id.rv_text_color)
        bgColorList =  sheetView.findViewById<RecyclerView>(R.id.rv_bg_color)
        // The adapters are created anew with each dialog and replace the previous lateinit values.
        textColorAdapter = ColorAdapter(1, InscriptionUitl.textColorList)
        bgColorAdapter = ColorAdapter(2, InscriptionUitl.bgColorList)
        textColorList?.adapter = textColorAdapter
        bgColorList?.adapter = bgColorAdapter

        context?.let { ctx ->
            // 设置水平排列的LinearLayoutManager
            val textLayoutManager = LinearLayoutManager(ctx)
            textLayoutManager.orientation = RecyclerView.HORIZONTAL
            textColorList?.layoutManager = textLayoutManager

            val bgLayoutManager = LinearLayoutManager(ctx)
            bgLayoutManager.orientation = RecyclerView.HORIZONTAL
            bgColorList?.layoutManager = bgLayoutManager

            // 设置item间距
            textColorList?.addItemDecoration(
                SpacesItemDecoration(
                    ctx.resources.getDimension(R.dimen.q30).toInt()
                )
            )

            bgColorList?.addItemDecoration(
                SpacesItemDecoration(
                    ctx.resources.getDimension(R.dimen.q30).toInt()
                )
            )


        }

        // Must come after the adapters are attached, since setColorListeners casts each list's
        // adapter.
        setColorListeners(this)

    }

    /**
     * Besides opacity, this wires the AI switch. A new switch value is saved only when the model
     * folder exists; without it the switch still moves but the saved setting stays as it was.
     */
    private fun initAlphaSlider( sheetView: View) {
        //初始化Vosk模型文件路径
        val modelPath = context!!.filesDir.toString() + File.separator + "Model" + File.separator + "model-en-us"
        val modelFile = File(modelPath)
        //初始化开关控件
        this.aiSwitch = sheetView.findViewById<Switch>(R.id.switch_ai_land)
        this.aiSwitch!!.isChecked = FloatSettings.getSwitchAi2()

        //设置开关控件状态改变时的监听器
        this.aiSwitch!!.setOnCheckedChangeListener { _, isChecked ->
            //如果不在运行状态中
            if (!running) {
                //发送广播
                val intent = Intent("action_icp_point_click")
                val title =
                    if (initialShowPageMode == 1) "悬浮窗-台词设置" else if (initialShowPageMode == 2) "提词版-台词设置" else "拍摄-台词设置"
                intent.putExtra("hd_aname", "AI开关")
                if(modelFile.exists()){
                    FloatSettings.setSwitchAi(isChecked)
                }
                if (isChecked) {
                    intent.putExtra("hd_name", "开启")
                    if(modelFile.exists()){
                        Toast.makeText(context, context!!.getString(R.string.open_ai), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    intent.putExtra("hd_name", "关闭")
                    Toast.makeText(context, context!!.getString(R.string.close_ai), Toast.LENGTH_SHORT).show()
                }
                intent.putExtra("hd_title", title)
                // The broadcast, listener call, scroll and reset happen even when the model is
                // missing, so aiSwitchListener must be set beforehand or the !! throws.
                LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                //回调监听器
                aiSwitchListener!!.onAiSwitched()
                //滚动到0
                scrollView!!.scrollTo(0, 0)
                //重置脚本
                resetScript()
            } else {
                // While a session is running, the change is refused and the switch is set back to
                // its previous state.
                Toast.makeText(context, context!!.getString(R.string.forbid_switch), Toast.LENGTH_SHORT).show()
                this.aiSwitch!!.isChecked = !isChecked
            }
        }
        // 透明度滑块
        alphaSeekBar = sheetView.findViewById(R.id.sb_alpha)
        alphaSeekBar?.apply {
            max = 100
            // Saved opacity is a fraction, so 0.7 shows as progress 70.
            progress = (FloatSettings.getFloatBgAlpha2() * max).toInt()
            setOnSeekBarChangeListener(AlphaSeekListener(this, this@MyFloatingFragment))
        }
        rootView?.findViewById<TextView>(R.id.progress_alpha)?.text = "${(FloatSettings.getFloatBgAlpha2() * 100).toInt()}%"
    }

    private var alphaSeekBar: SeekBar? = null

    /**
     * If the switch was checked, unchecking it fires its listener, so when not running this also
     * broadcasts, calls aiSwitchListener and resets the script.
     */
    fun clearAiSwitch() {
        aiSwitch?.isChecked = false
    }


    private var aiSwitch: Switch? = null


    /**
     * Reloads the switch from saved settings only when the model folder exists; otherwise the
     * switch keeps its current state.
     */
    fun syncAiSwitch() {
        //初始化Vosk模型文件路径
        val modelPath = context!!.filesDir.toString() + File.separator + "Model" + File.separator + "model-en-us"
        val modelFile = File(modelPath)
        if(modelFile.exists()){
            aiSwitch?.isChecked = FloatSettings.getSwitchAi2()
        }
    }

    private var aiSwitchListener : AiSwitchListener? = null

    interface AiSwitchListener {
        fun onAiSwitched()
    }

    /**
     * Speed progress 0..9 becomes a scroll step of progress + 1 pixels every 50 ms; for example, 4
     * gives 5 px per tick, about 100 px per second.
     */
    private fun initSpeedSlider( sheetView: View) {
        // 速度滑块
        speedSeekBar = sheetView.findViewById(R.id.sb_speed)
        speedLabel = sheetView.findViewById(R.id.progress_scroll_speed)
        speedSeekBar?.apply {
            max = 9
            progress = FloatSettings.getFloatDistanceProgress2()
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    setSpeedLabel(progress)
                    FloatSettings.setFloatDistanceProgress(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })
        }
        setSpeedLabel(FloatSettings.getFloatDistanceProgress2())
    }

    /**
     * Every progress change resizes both script views at once and saves the progress.
     */
    private fun initTextSizeSlider(sheetView: View) {
        textSizeSeekBar = sheetView.findViewById(R.id.seekbar_text_size)
        textSizeLabel = sheetView.findViewById(R.id.progress_text_size)
        textSizeSeekBar?.apply {
            max = 23
            progress = FloatSettings.getFloatTextSizeProgress2
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    updateTextSize(progress)
                    FloatSettings.setFloatTextSizeProgress(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })
        }
        textSizeLabel!!.text = (FloatSettings.getFloatTextSizeProgress2+12).toString()
    }

    private fun initSettingButtons( sheetView: View) {
        val closeView = sheetView.findViewById<ImageView>(R.id.iv_close_setting)
        closeView?.setOnClickListener {
            settingsDialog?.dismiss()
        }
        // Default preset: black panel background, white text, text size progress 13 (26 dip),
        // opacity 70% and the slowest speed. Setting a slider's progress fires its listener when
        // the value changes, and that listener saves and applies the value.
        sheetView.findViewById<TextView>(R.id.tv_best)?.setOnClickListener {
            onTextColorSelected("#FF000000")
            onBgColorSelected("#FFFFFFFF")
            textSizeSeekBar?.progress = 13
            alphaSeekBar?.let { it.progress = (it.max * 0.7f).toInt() }
            speedSeekBar?.progress = 0
            // Clears every selection flag, so neither list shows a chosen swatch after the preset.
            for (item in InscriptionUitl.textColorList) {
                item.selected = false
            }
            for (item in InscriptionUitl.bgColorList) {
                item.selected = false
            }
            textColorAdapter.notifyDataSetChanged()
            bgColorAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Paints the panel background: the color is combined with the saved opacity, applied to
     * rootView and saved as the background color. rootView must be a ShadowLayout, or the cast
     * throws.
     */
    override fun onTextColorSelected(color: String) {
        val backgroundColor = Color.parseColor(ColorAlphaUtil.applyAlpha(FloatSettings.getFloatBgAlpha2(), color))
        (rootView as ShadowLayout).setLayoutBackground(backgroundColor)
        FloatSettings.setFloatBgColor(color)
    }

    /**
     * Applies the color to the visible script text only and saves it as the text color.
     */
    override fun onBgColorSelected(color: String) {
        scriptText?.let {
            it.setTextColor(Color.parseColor(color))
        }
        FloatSettings.setFloatTextColor(color)
    }

    /**
     * Acts as a toggle: with a live session it stops and shuts it down; otherwise it starts a new
     * 16 kHz recognizer on voskModel with this fragment as listener. If starting throws
     * IOException, the panel returns to the paused state.
     */
    private fun toggleSpeech() {
        if (speechService != null) {
            speechService!!.stop()
            speechService!!.shutdown()
            speechService = null
        } else {
            try {
                val rec = Recognizer(voskModel, 16000.0f)
                speechService = SpeechService(rec, 16000.0f)
                speechService!!.startListening(this)
            } catch (e: IOException) {
                Log.e("e",e.toString())
                running = false
                showPauseView()
            }
        }
    }

    /**
     * Advances speech tracking by one phrase. Whitespace is removed from the recognized text; the
     * next script slice of the same length from charIndex is taken and widened by its punctuation
     * count; then equal character pairs are counted. More than 0.3 matches per recognized
     * character posts the slice. Example: script "ok, go" and result "okgo" (4 chars): the slice
     * "ok, " holds one comma, so it widens to "ok, g"; o matches twice and k and g once each, so
     * count is 4, the ratio is 1 and the slice is posted.
     */
    override fun onResult(hypothesis: String?) {
        val json = JSONObject(hypothesis)
        val result = Regex("\\s").replace(json.optString("text"), "")

        // Once charIndex reaches the end, compare becomes empty and the test below posts anyway,
        // letting the handler pause speech and scroll to the top.
        if (charIndex <= script.length) {
            compare = if (charIndex + result.length < script.length) {
                script.substring(charIndex, charIndex + result.length)
            } else {
                script.substring(charIndex, script.length)
            }
            var punctuationCount = 0
            for (c in compare.toCharArray()) {
                for (mark in punctuation) {
                    if (c.toString() == mark) {
                        punctuationCount++
                    }
                }
            }
            Log.e("punctuationCount", punctuationCount.toString())
            if (punctuationCount > 0) {
                compare = if (charIndex + result.length + punctuationCount < script.length) {
                    script.substring(charIndex, charIndex + result.length + punctuationCount)
                } else {
                    script.substring(charIndex, script.length)
                }
            }
            Log.e("result", result)
            Log.e("compare", compare)

            // Counts every equal pair, so a character repeated in both strings counts more than
            // once and the ratio can exceed 1.
            var count = 0
            // 遍历第一个数组的每个元素
            for (element1 in compare.toCharArray()) {
                // 遍历第二个数组的每个元素
                for (element2 in result.toCharArray()) {
                    // 如果两个元素相等，则计数加1
                    if (element1 == element2) {
                        count++
                    }
                }
            }
            // An empty result gives 0/0, which is NaN and fails the comparison, so nothing is
            // posted unless the script is finished.
            if(charIndex >= script.length || count.toFloat() / result.length > 0.3){
                Log.e("post", "post")
                //发送Handler消息
                val msg = Message()
                msg.obj = compare
                scrollHandler.sendEmptyMessage(messageWhat)
            }

        }
    }

    /**
     * Always starts from the beginning, because resetScript clears progress first. It needs
     * scriptText laid out, since resetScript divides by the line count.
     */
    fun startScroll() {
        hidePauseView()
        resetScript()
        running = true
        val runnable = Runnable() {
            showPauseView(this)
        }
        if (scrollView == null) return
        if (FloatSettings.getSwitchAi2()){
            scrollView!!.scrollTo(0, 0)
            // Resumes a paused session rather than creating a second one.
            if (speechService == null) toggleSpeech() else setSpeechPaused(false)
        }else{
            // Each tick is one smoothScrollBy step on the main thread; the loop stops at the
            // bottom or once running is false.
            scrollJob = GlobalScope.launch(Dispatchers.Main) {
                delay(50)
                while (!scrollView!!.isAtBottom() && running) {
                        scrollView!!.smoothScrollBy(0, FloatSettings.getFloatDistanceProgress2() + 1)
                        delay(50)
                }
                // Runs only when the loop ends by itself; a cancel during delay throws
                // CancellationException and skips this block. Reaching the bottom with running
                // still true leaves the panel where it is.
                withContext(Dispatchers.Main) {
                    if (!running) {
                        scrollView?.scrollTo(0, 0)
                        runnable.run()
                    }
                }
            }
        }
    }

    fun cancelScrollJob(){
        scrollJob?.cancel()
    }

    fun scrollToTop() {
        scrollView?.scrollTo(0, 0)
    }

    /**
     * Reads the script back from scriptText and replaces its text with a fresh SpannableString,
     * which drops any earlier highlight. Requires both script views to exist and scriptText to
     * have at least one line, since lineHeight is height divided by lineCount.
     */
    fun resetScript() {
        charIndex = 0
        invisibleScriptText!!.text = ""
        buffer = StringBuffer()
        lineHeight = scriptText!!.height / scriptText!!.lineCount//单行文字高度
        script = scriptText!!.text.toString()
        spannableString = SpannableString(scriptText!!.text.toString())

        scriptText!!.text = spannableString
    }

    // 依次把面板旋转到 rotationSteps 中的角度，并按方向交换宽高
    fun rotatePanel() {
        parentLayout?.rotation
        // The index wraps after the last entry: 0→1→2→0 gives 0°, 90°, 270° and back to 0°.
        if (++rotationIndex >= rotationSteps.size) {
            rotationIndex = 0
        }
        parentLayout!!.rotation = rotationSteps[rotationIndex].toFloat() * 90f
        // The rotation is applied even before panelParams exists; only the size swap needs it.
        if (panelParams == null) return
        val layoutParams = parentLayout!!.layoutParams
        when (rotationIndex) {
            0 -> {
                layoutParams.width = panelParams!!.width
                layoutParams.height = panelParams!!.height
            }
            // A quarter turn puts the panel's height along the container's width, so the two
            // values are swapped.
            1 -> {
                layoutParams.width = panelParams!!.height
                layoutParams.height = panelParams!!.width
            }
            3 -> {
                layoutParams.width = panelParams!!.height
                layoutParams.height = panelParams!!.width
            }
        }
        parentLayout!!.layoutParams = layoutParams
    }

    /**
     * Sets the initial size and position, wires touch and click handlers, defers style and width
     * updates with post until the views are attached, and loads the speech model if its folder
     * exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fragment布局
        rootView = inflater.inflate(R.layout.solnero_floating_board, container, false)
        // 初始化面板尺寸参数
        panelWidth = resources.displayMetrics.widthPixels - resources.getDimension(R.dimen.q58).toInt() * 2
        // The initial width leaves a q58 margin on each side; centering below then gives the same
        // left margin.
        panelHeight = resources.getDimension(R.dimen.q714).toInt()
        minPanelHeight = resources.getDimension(R.dimen.q500).toInt()
        maxPanelHeight = CoreUtils.getMetrics().heightPixels - resources.getDimension(R.dimen.q200).toInt()

        // 初始化面板尺寸
        panelParams = rootView?.layoutParams as FrameLayout.LayoutParams
        // The cast needs the inflated root to carry FrameLayout params, which come from the
        // container passed to inflate.
        panelParams!!.width = panelWidth
        panelParams!!.height = panelHeight


        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels


        // (screen width − panelWidth) / 2 centers the panel horizontally.
        panelParams!!.leftMargin = (screenWidth - panelWidth) / 2
        panelParams!!.topMargin = resources.getDimension(R.dimen.dp_47).toInt()
        rootView?.layoutParams = panelParams

        scriptText = rootView?.findViewById(R.id.script_content)
        invisibleScriptText = rootView?.findViewById(R.id.script_content_invisible)
        scriptText?.text = script
        // Tapping the text pauses either mode: it shows the pause icon, notifies the host, clears
        // running, cancels the timed scroll and pauses speech.
        scriptText?.setOnClickListener {
            pauseView?.visibility = View.VISIBLE
            callback?.onPause2()
            running = false
            cancelScrollJob()
            setSpeechPaused(true)
        }
        // Style is applied after layout through post, reading the saved size and color.
        scriptText?.let { text ->
            text.post {
                applyScriptStyle(text, this)
            }
        }
        invisibleScriptText?.let { invisible ->
            invisible.post {
                applyScriptSize(invisible, this)
            }
        }
        rootView?.post { applySavedBgColor(this) }
        scaleView = rootView?.findViewById(R.id.iv_scale)
        scrollView = rootView?.findViewById(R.id.smart_scrollview)
        pauseView = rootView?.findViewById(R.id.iv_pause)
        settingsView = rootView?.findViewById(R.id.iv_settings)
        settingsView?.setOnClickListener {
            showSettingsDialog()
        }

        // Only notifies the host; it changes neither running nor the scroll job.
        pauseView?.setOnClickListener {
            callback?.onPause2()
        }
        scaleView?.setOnTouchListener(resizeTouchListener)
        // Drags on the panel body move it; the scale handle consumes its own touches for resizing.
        rootView?.setOnTouchListener(moveTouchListener)
        val ivRestart = rootView?.findViewById<View>(R.id.iv_restart)
        // Clears running and resets progress. The timed job is not cancelled here, but its loop
        // ends on the next tick, then scrolls to the top and shows the pause icon.
        ivRestart?.setOnClickListener {
            running = false
            callback?.onRestart()
            resetScript()
        }
        parentLayout = rootView?.findViewById(R.id.ll_parent)
        // Sets the rotating container to the panel width after layout.
        parentLayout?.let { parent -> parent.post { applyPanelWidth(parent, this) } }
        val modelPath = StringBuilder().append(context?.filesDir)
            .append(File.separator).append("Model").append(File.separator).append("model-en-us")
            .toString()
        val modelFile = File(modelPath)
        // Closes any previous model before loading, so a recreated view does not keep two models
        // open.
        if(modelFile.exists()){
            voskModel?.close()
            voskModel = Model(modelPath)
        }
        return rootView
    }

    /**
     * Closes the current model before loading the new one from modelPath.
     */
    fun loadModel(modelPath: String?) {
        voskModel?.close()
        voskModel = Model(modelPath)
    }

    fun setAiSwitchListener(switchAi: AiSwitchListener) {
        aiSwitchListener = switchAi
    }

    /**
     * Releases the scroll coroutine, any speech session and the model.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理资源
        scrollJob?.let { job ->
            if (!job.isCancelled || !job.isActive) {
                job.cancel()
            }
        }
        speechService?.let {
            it.stop()
            it.shutdown()
        }
        voskModel?.close()
        voskModel = null
    }

    /**
     * Bound to the main looper, so its view changes run on the UI thread.
     */
    private val scrollHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(m: Message) {
            super.handleMessage(m)
            if (m.what == messageWhat) {
                // Appends the slice to the read prefix, highlights that prefix, shows it in the
                // hidden view and, once the hidden view is laid out, scrolls to its height minus
                // one line. Example: hidden height 600 and lineHeight 40 scroll to 560, which puts
                // the last read line at the top.
                if (charIndex < script.length) {
                    //更新单行文字高度
                    lineHeight =
                        scriptText!!.height / scriptText!!.lineCount

                    if (charIndex + compare.length < script.length) {
                        buffer.append(
                            script.substring(
                                charIndex,
                                charIndex + compare.length
                            )
                        )
                    } else {
                        buffer.append(
                            script.substring(
                                charIndex,
                                script.length
                            )
                        )
                    }
                    // Caps the span end at the script length.
                    if (buffer.toString().length < script.length) {
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#0084FF")),
                            0,
                            buffer.toString().length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#0084FF")),
                            0,
                            script.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    invisibleScriptText!!.text = buffer.toString()
                    invisibleScriptText!!.post {
                        scrollView!!.smoothScrollTo(
                            0,
                            invisibleScriptText!!.height - lineHeight
                        )
                    }
                    // The span is set on the same SpannableString, so reassigning it redraws the
                    // text with the highlight.
                    scriptText!!.text = spannableString
                    charIndex += compare.length
                } else {
                    Log.e("pause","pause")
                    setSpeechPaused(true)
                    scrollView?.scrollTo(0, 0)
                }
            }
        }
    }

    /**
     * Accessors for the speech-tracking state and the message code used by scrollHandler.
     */
    fun setLineHeight(height: Int){
        lineHeight = height
    }

    fun getMessageWhat(): Int{
        return messageWhat
    }

    fun getLineHeight(): Int{
        return lineHeight
    }
    fun getCharIndex(): Int{
        return charIndex
    }

    fun setCharIndex(index: Int){
        charIndex = index
    }

    /**
     * Shows the pause icon and cancels the timed job; running and the speech session are left as
     * they are.
     */
    fun resetPauseState() {
        showPauseView()
        cancelScrollJob()
    }

    private fun applyPanelWidth(parent: View, fragment: MyFloatingFragment) {
        val layoutParams = parent.layoutParams
        layoutParams.width = fragment.panelWidth
        parent.layoutParams = layoutParams
    }

    /**
     * Both helpers set the size from the saved progress; only the visible view also gets the saved
     * text color.
     */
    private fun applyScriptStyle(scriptText: TextView, fragment: MyFloatingFragment) {
        scriptText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fragment.toTextSize(FloatSettings.getFloatTextSizeProgress2))
        fragment.scriptText?.setTextColor(Color.parseColor(FloatSettings.getFloatTextColor2()))
    }

    private fun applyScriptSize(invisible: TextView, fragment: MyFloatingFragment) {
        invisible.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fragment.toTextSize(FloatSettings.getFloatTextSizeProgress2))
    }

    /**
     * Restores the saved background through the same path the color list uses.
     */
    private fun applySavedBgColor(fragment: MyFloatingFragment) {
        fragment.onTextColorSelected(FloatSettings.getFloatBgColor2())
    }


    fun setScript(string: String) {
        script = string
    }

    /**
     * Text shown in scriptText at creation; resetScript later replaces it with scriptText's
     * current text, which speech matching then uses.
     */
    private var script: String = ""

    /**
     * A null listener leaves the adapters unchanged. Both lists must already have a ColorAdapter
     * set, or the casts throw.
     */
    fun setColorListeners(listener: ColorSelectListener?) {
        if(listener != null) {
            (textColorList?.adapter as ColorAdapter).apply {
                setListener(listener)
            }
            (bgColorList?.adapter as ColorAdapter).apply {
                setListener(listener)
            }
        }

    }

    fun setCallback(callback: ScriptCallback) {
        this.callback = callback
    }

    /**
     * Only onResult advances the script; the partial, final, error and timeout callbacks do
     * nothing.
     */
    override fun onPartialResult(hypothesis: String?) {

    }

    override fun onFinalResult(hypothesis: String?) {
    }

    override fun onError(exception: Exception?) {

    }

    override fun onTimeout() {

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Ignores its argument and repaints from the saved background color and the saved opacity,
     * which AlphaSeekListener has just stored.
     */
    fun onAlphaChanged(alpha: Float) {
        onTextColorSelected(FloatSettings.getFloatBgColor2())
    }

}
