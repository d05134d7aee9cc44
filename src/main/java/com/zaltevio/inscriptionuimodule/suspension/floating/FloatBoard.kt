/*
 * Shows a teleprompter script in a movable, resizable overlay window and advances it either by
 * timed auto-scroll or by following Vosk speech recognition. show adds the view to the
 * WindowManager, wires the buttons and touch handlers, and unpacks the speech model in the
 * background. startRecognition then takes a snapshot of the script text, resets the highlight
 * state, and either posts the scroll tick or starts a SpeechService. In speech mode each accepted
 * onResult posts one scriptTick that extends a blue highlight and scrolls, while in scroll mode
 * scriptTick reposts itself every 50 ms. The shared recognizing flag stops either loop, and the
 * settings callbacks restyle the board and write the chosen colours back to floatBgColor3 and
 * floatTextColor3.
 */
package com.zaltevio.inscriptionuimodule.suspension.floating

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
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
import android.view.WindowManager
import android.widget.ImageView
import com.bravotra.vecamerateleprompter.utils.MyTextView
import com.elvivik.allcommon.util.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lihang.ShadowLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.zaltevio.inscriptionuimodule.InscriptionUitl
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.suspension.FloatingControlService
import com.zaltevio.inscriptionuimodule.suspension.LiveDataBusEntity
import com.zaltevio.inscriptionuimodule.suspension.SmartScrollView
import com.zaltevio.inscriptionuimodule.suspension.floatBgAlpha3
import com.zaltevio.inscriptionuimodule.suspension.floatBgColor3
import com.zaltevio.inscriptionuimodule.suspension.floatDistanceProgress3
import com.zaltevio.inscriptionuimodule.suspension.floatTextColor3
import com.zaltevio.inscriptionuimodule.suspension.floatTextSizeProgress3
import com.zaltevio.inscriptionuimodule.suspension.switchAi3
import com.zaltevio.inscriptionuimodule.suspension.listener.SuspensionListener
import com.zaltevio.inscriptionuimodule.utils.ColorAlphaHelper
import org.json.JSONObject
import org.vosk.Model
import org.vosk.Recognizer
import org.vosk.android.RecognitionListener
import org.vosk.android.SpeechService
import org.vosk.android.StorageService
import java.io.IOException

class FloatBoard(context: Context, windowManager: WindowManager) :
    FloatBaseWindow(context, windowManager),
    SuspensionListener,
    RecognitionListener {

    private val rootView: View = LayoutInflater.from(context)
        .inflate(R.layout.floating_borad_gloable, null)

    /**
     * The default window width is the screen width minus a dp_19 margin on each side.
     */
    private val contentWidth =
        context.resources.displayMetrics.widthPixels - context.resources.getDimension(R.dimen.dp_19)
            .toInt() * 2
    private val floatHeight = context.resources.getDimension(R.dimen.dp_281).toInt()
    private val minSize = context.resources.getDimension(R.dimen.dp_167).toInt()
    /**
     * This is the upper bound on window height used by scaleFloat. It is applied after the minSize
     * clamp, so it wins if the two conflict.
     */
    private val maxHeight by lazy {
        statusBarHeight - context.resources.getDimension(R.dimen.dp_66).toInt()
    }

    /**
     * Ticks are posted to the looper of the constructing thread, so the board must be built on a
     * thread that has a Looper, or the !! throws.
     */
    private val handler = Handler(Looper.myLooper()!!)

    /**
     * This is read lazily from rootView, which has no layout params until show adds it to the
     * window. The first access must therefore come after show.
     */
    val floatBoardLayoutParams: ViewGroup.LayoutParams by lazy { rootView.layoutParams }

    private var scriptContent: MyTextView? = null
    private var invisibleText: MyTextView? = null
    private lateinit var floatWindowLayoutParams: WindowManager.LayoutParams
    private var rotateButton: View? = null
    private var closeButton: View? = null
    private var homeButton: View? = null
    private var scaleButton: View? = null
    private var settingsButton: View? = null
    private var invisibleButton: View? = null
    private var pauseButton: View? = null
    private var scrollView: SmartScrollView? = null
    private var parentLayout: View? = null
    var lineHeight: Int = 0
    var position = 0
    /**
     * buffer holds the part of the script already matched by speech, and its length sets how far
     * the blue highlight reaches.
     */
    lateinit var buffer: StringBuffer
    lateinit var spannableString: SpannableString

    /**
     * These are quarter turns applied to parentLayout. Index 0, 1 and 2 give 0°, 90° and 270°.
     */
    private val rotationSteps = listOf(0, 1, 3)
    private var rotationIndex = 0
    private var model: Model? = null
    private var speechService: SpeechService? = null
    private lateinit var text: String
    /**
     * compare is the slice of the script that the latest recognition result is checked against. It
     * is set only in onResult, which is the only place that posts a speech-mode tick, so
     * scriptTick can rely on it.
     */
    private lateinit var compare: String
    private var cachedWidth = 0
    private var cachedHeight = 0

    companion object {
        /**
         * This flag lives in the companion, so every board shares it. It is true while the script
         * is auto-scrolling or following speech, and clearing it makes the next scriptTick stop.
         */
        private var recognizing = false

        fun isRecognizing(): Boolean = recognizing

        /**
         * The AI switch may not change while the board scrolls or follows speech.
         */
        val isSwitchForbidden: Boolean
            get() = recognizing
    }

    /**
     * The window must be added before the posted callbacks run, because those callbacks read
     * floatWindowLayoutParams and the laid-out views.
     */
    override fun show() {
        floatWindowLayoutParams = createLayoutParams().apply {
            width = contentWidth
            height = floatHeight
            // The window is centred horizontally, with navigationBarHeight used as the span. For
            // example, 1080 with a width of 1042 gives x = 19.
            x = (navigationBarHeight - width) / 2
        }
        windowManager.addView(rootView, floatWindowLayoutParams)
        rootView.post { applyStoredColor(this) }
        scriptContent = rootView.findViewById(R.id.script_content)
        invisibleText = rootView.findViewById(R.id.tv_invisible)
        // These are posted so that the text size and colour are applied after the views are
        // attached.
        scriptContent?.post { applyTextStyle(scriptContent!!, this) }
        invisibleText?.post { applyTextSize(invisibleText!!, this) }
        closeButton = rootView.findViewById(R.id.iv_close)
        homeButton = rootView.findViewById(R.id.iv_home)
        scaleButton = rootView.findViewById(R.id.iv_scale)
        settingsButton = rootView.findViewById(R.id.iv_settings)
        invisibleButton = rootView.findViewById(R.id.iv_invisible)
        pauseButton = rootView.findViewById(R.id.iv_pause)
        rotateButton = rootView.findViewById(R.id.iv_rotate)
        scrollView = rootView.findViewById(R.id.smart_scrollview)
        // Restart clears the highlight and moves back to the top. Clearing recognizing makes an
        // auto-scroll tick that is already queued stop on its next run instead of continuing.
        rootView.findViewById<ImageView>(R.id.iv_restart)?.setOnClickListener { view ->
            resetState()
            recognizing = false
            scrollView?.scrollTo(0, 0)
            pauseButton?.visibility = View.VISIBLE
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        parentLayout = rootView.findViewById(R.id.ll_parent)
        parentLayout?.post { applyLayoutWidth(parentLayout!!, this) }
        // The model is unpacked asynchronously, so model stays null until the success callback
        // stores it through setModel. Failures are only logged.
        StorageService.unpack(context,
            "model-en-us",
            "model",
            { setModel(this, it) },
            { logException(it) })
        setupListeners()
    }

    override fun hide() {
        // The view is removed at once rather than on the next frame.
        windowManager.removeViewImmediate(rootView)
    }

    /**
     * Visibility here is driven by updateContent.
     */
    fun isShowing(): Boolean = rootView.visibility == View.VISIBLE

    /**
     * The Runnable is created on first access and also stored in runnable. Until then, runnable is
     * null, so the detach and tap handlers have nothing to cancel.
     */
    val scrollRunnable: Runnable by lazy {
        Runnable { scriptTick(this) }.also {
            runnable = it
        }
    }
    var runnable: Runnable? = null

    fun stopRecognition() {
        // This stops and shuts down the service but keeps the reference. toggleRecognition is what
        // nulls it before creating a new one.
        speechService?.run {
            stop()
            shutdown()
        }
    }

    /**
     * This resets the highlight for a new run. position returns to 0, buffer is emptied, and the
     * script is replaced with a fresh SpannableString that has no spans. lineHeight is the average
     * line height, for example 1200 px over 20 lines gives 60. It expects the script view to be
     * laid out with at least one line.
     */
    fun resetState() {
        position = 0
        invisibleText!!.text = ""
        buffer = StringBuffer()
        lineHeight = scriptContent!!.height / scriptContent!!.lineCount
        text = scriptContent!!.text.toString()
        spannableString = SpannableString(text)
        spannableString = SpannableString(scriptContent!!.text.toString())
        scriptContent!!.text = spannableString
    }

    private fun toggleRecognition() {
        val currentService = speechService
        if (currentService != null) {
            currentService.stop()
            currentService.shutdown()
            speechService = null
        }
        try {
            // The recognizer and the service both use a 16000 Hz sample rate. A second call
            // stops and drops the running service, then starts a new one.
            val recognizer = Recognizer(model, 16000.0f)
            speechService = SpeechService(recognizer, 16000.0f)
            speechService?.startListening(this)
        } catch (e: IOException) {
            Log.e("e", e.toString())
            recognizing = false
            pauseButton?.visibility = View.VISIBLE
        }
    }

    /**
     * This is called from scriptTick once recognizing has been cleared, so the microphone stops
     * feeding results while the board is idle.
     */
    private fun setPaused(paused: Boolean) {
        speechService?.setPause(paused)
    }

    private fun setupListeners() {
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
            }

            // Pending scroll ticks are removed so that none run against a window that has been
            // taken down.
            override fun onViewDetachedFromWindow(v: View?) {
                runnable?.let { handler.removeCallbacks(it) }
            }
        })

        rotateButton?.setOnClickListener { view ->
            val layout = parentLayout ?: run {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            // The measured size is cached only on the first rotation click.
            if (cachedWidth == 0) {
                cachedWidth = layout.measuredWidth
                cachedHeight = parentLayout!!.measuredHeight
            }

            rotationIndex++
            if (rotationIndex >= rotationSteps.size) rotationIndex = 0
            parentLayout!!.rotation = rotationSteps[rotationIndex] * 90f

            val layoutParams = parentLayout!!.layoutParams
            when (rotationIndex) {
                0 -> {
                    floatWindowLayoutParams.gravity = Gravity.START or Gravity.TOP
                    layoutParams.width = floatWindowLayoutParams.width
                    layoutParams.height = floatWindowLayoutParams.height
                }

                // At a quarter turn the inner layout swaps sides so that the rotated content fills
                // the window. For example, a 1042×600 window gives a 600×1042 layout.
                1 -> {
                    floatWindowLayoutParams.gravity = Gravity.END or Gravity.TOP
                    layoutParams.width = floatWindowLayoutParams.height
                    layoutParams.height = floatWindowLayoutParams.width
                }

                3 -> {
                    floatWindowLayoutParams.gravity = Gravity.START or Gravity.BOTTOM
                    layoutParams.width = floatWindowLayoutParams.height
                    layoutParams.height = floatWindowLayoutParams.width
                }
            }
            parentLayout!!.layoutParams = layoutParams
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        closeButton?.setOnClickListener { view ->
            stopRecognition()
            launchAppMain()
            FloatingControlService.stop(context)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        homeButton?.setOnClickListener { view ->
            launchAppMain()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The buttons hand work to other components by posting a code on the FloatingCode
        // LiveEventBus channel rather than calling them directly.
        invisibleButton?.setOnClickListener { view ->
            LiveEventBus.get<Int>("FloatingCode")
                .post(LiveDataBusEntity.SHOW_FLOATING_BUTTON)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        settingsButton?.setOnClickListener { view ->
            LiveEventBus.get<Int>("FloatingCode")
                .post(LiveDataBusEntity.SHOW_FLOATING_SETTINGS)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Tapping the script stops the run. It clears the flag and removes any queued tick so that
        // auto-scroll halts immediately.
        scriptContent?.setOnClickListener { view ->
            pauseButton?.visibility = View.VISIBLE
            recognizing = false
            runnable?.let { handler.removeCallbacks(it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        pauseButton?.setOnClickListener { view ->
            if (!UserSession.isVipActive(context)) {
                if (!UserSession.shouldShowSusToday(context)) {
                    UserSession.enableFlag = true
                    stopRecognition()
                    launchAppMain()
                    FloatingControlService.stop(context)
                } else {
                    UserSession.markSusShown(context)
                    LiveEventBus.get<Int>("FloatingCode")
                        .post(LiveDataBusEntity.SHOW_COUNT_DOWN)
                    view.visibility = View.GONE
                }
            } else {
                LiveEventBus.get<Int>("FloatingCode")
                    .post(LiveDataBusEntity.SHOW_COUNT_DOWN)
                view.visibility = View.GONE
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Dragging the scale handle resizes the window by steps. The down point is reset after
        // every move, so each ACTION_MOVE scales by only its own delta.
        scaleButton?.setOnTouchListener(object : View.OnTouchListener {
            private var downRawX = 0f
            private var downRawY = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downRawX = event.rawX
                        downRawY = event.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val deltaX = rawX - downRawX
                        val deltaY = rawY - downRawY

                        when (rotationIndex) {
                            0 -> {
                                // In this branch, moving the handle 50 px right on a 1000 px
                                // content width gives a width scale of 1.05.
                                val scale = 1 + deltaX / contentWidth
                                val vScale = 1 + deltaY / floatHeight
                                scaleFloat(scale, vScale, Gravity.START or Gravity.TOP, false)
                            }
                            1 -> {
                                // The sign flips to match the rotated orientation. In branch 1 a
                                // leftward drag grows the width, and in the other branch an upward
                                // drag grows the height.
                                val scale = 1 - deltaX / contentWidth
                                val vScale = 1 + deltaY / floatHeight
                                scaleFloat(scale, vScale, Gravity.END or Gravity.TOP, true)
                            }
                            else -> {
                                val scale = 1 + deltaX / contentWidth
                                val vScale = 1 - deltaY / floatHeight
                                scaleFloat(scale, vScale, Gravity.START or Gravity.BOTTOM, true)
                            }
                        }
                        downRawX = rawX
                        downRawY = rawY
                    }
                }
                // Returning true consumes the whole gesture, so the drag listener on rootView does
                // not also move the window.
                return true
            }
        })

        // The drag moves the window by 1/2.5 of the finger offset from the down point. For
        // example, 25 px of movement shifts x by 10.
        rootView.setOnTouchListener(object : View.OnTouchListener {
            private var downX = 0f
            private var downY = 0f
            private var dragState = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val action = event.action
                val x = event.x
                val y = event.y
                var startX = 0
                var startY = 0

                if (dragState == 0) {
                    startX = floatWindowLayoutParams.x
                    startY = floatWindowLayoutParams.y
                }

                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = x
                        downY = y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Horizontal drag direction is reversed once the board is rotated
                        if (rotationIndex == 0) {
                            floatWindowLayoutParams.x += ((x - downX) / 2.5).toInt()
                        } else {
                            floatWindowLayoutParams.x += ((x - downX) / -2.5).toInt()
                        }

                        // x is clamped to the range 0 to navigationBarHeight minus the board
                        // width. The zero clamp comes last, so if the board is wider than that
                        // span, x ends at 0.
                        floatWindowLayoutParams.x = minOf(
                            floatWindowLayoutParams.x,
                            navigationBarHeight - floatBoardLayoutParams.width
                        )
                        if (floatWindowLayoutParams.x < 0) {
                            floatWindowLayoutParams.x = 0
                        }

                        floatWindowLayoutParams.y += ((y - downY) / 2.5).toInt()
                        // y is clamped to the range 0 to statusBarHeight minus the board height,
                        // in the same order as x.
                        floatWindowLayoutParams.y = minOf(
                            floatWindowLayoutParams.y,
                            statusBarHeight - floatBoardLayoutParams.height
                        )
                        if (floatWindowLayoutParams.y < 0) {
                            floatWindowLayoutParams.y = 0
                        }

                        dragState = 1
                        windowManager.updateViewLayout(rootView, floatWindowLayoutParams)
                    }

                    // dragState returns to 0 so that the next gesture starts fresh.
                    MotionEvent.ACTION_UP -> {
                        startX = floatWindowLayoutParams.x
                        startY = floatWindowLayoutParams.y
                        dragState = 0
                    }
                }
                return true
            }
        })
    }

    /**
     * The size is state plus 13 sp, so state 5 gives 18 sp. The invisible text gets the same size
     * so that its height stays in step with the script's lines.
     */
    override fun onStateChanged(state: Int) {
        scriptContent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, state + 13f)
        invisibleText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, state + 13f)
    }

    /**
     * The stored background alpha is applied to the chosen colour before parsing. The raw colour
     * without alpha is saved, so a later alpha change can reapply it.
     */
    override fun onTextChanged(color: String) {
        val adjustedColor = ColorAlphaHelper.applyAlpha(floatBgAlpha3, color)
        (rootView as ShadowLayout).setLayoutBackground(Color.parseColor(adjustedColor))
        floatBgColor3 = color
    }

    override fun onTitleChanged(color: String) {
        scriptContent?.setTextColor(Color.parseColor(color))
        floatTextColor3 = color
    }

    /**
     * The argument is not used. The background is rebuilt from the saved colour and the current
     * floatBgAlpha3.
     */
    override fun onAlphaChanged(alpha: Float) {
        onTextChanged(floatBgColor3)
    }

    /**
     * visibile sets the whole board's visibility, which isShowing reads. A null content keeps the
     * current script, and title is not used.
     */
    fun updateContent(visibile: Int, title: String?, content: String?) {
        rootView.visibility = visibile
        content?.let { scriptContent?.text = it }
    }

    /**
     * This resizes the overlay by the given factors. Width is kept between minSize and the space
     * right of x. Height is kept between minSize and the space below y, then capped at maxHeight.
     */
    private fun scaleFloat(
        widthScale: Float,
        heightScale: Float,
        gravity: Int,
        needsSizeAdjust: Boolean
    ) {
        val scaledWidth = (floatWindowLayoutParams.width * widthScale).toInt()
        val scaledHeight = (floatWindowLayoutParams.height * heightScale).toInt()
        var newWidth = scaledWidth
        var newHeight = scaledHeight

        // For example, if navigationBarHeight is 1080 and x is 100, the width can grow to at most
        // 980.
        if (newWidth > navigationBarHeight - floatWindowLayoutParams.x) {
            newWidth = navigationBarHeight - floatWindowLayoutParams.x
        }
        if (newWidth < minSize) {
            newWidth = minSize
        }

        if (newHeight > statusBarHeight - floatWindowLayoutParams.y) {
            newHeight = statusBarHeight - floatWindowLayoutParams.y
        }
        if (newHeight < minSize) {
            newHeight = minSize
        }

        // This runs after the minSize clamp, so maxHeight takes priority. With maxHeight 2024, a
        // scaled height of 2100 becomes 2024.
        if (newHeight > maxHeight) {
            newHeight = maxHeight
        }

        floatWindowLayoutParams.gravity = gravity
        floatWindowLayoutParams.width = newWidth
        floatWindowLayoutParams.height = newHeight
        windowManager.updateViewLayout(rootView, floatWindowLayoutParams)

        // The inner layout takes the scaled size before clamping; rotated layouts swap the sides
        val layoutParams = parentLayout?.layoutParams
        layoutParams?.apply {
            if (needsSizeAdjust) {
                width = scaledHeight
                height = scaledWidth
            } else {
                width = scaledWidth
                height = scaledHeight
            }
        }

        // Assigning the same params object back makes the view request a new layout.
        rootView.layoutParams = floatBoardLayoutParams
        layoutParams?.let { parentLayout?.layoutParams = it }
    }

    private fun launchAppMain() {
        // The main screen is opened through an implicit intent with this custom action and the
        // DEFAULT category, wrapped in an immutable PendingIntent and sent. The hook calls report
        // the intent to the analytics SDK.
        val intent = Intent("garsalix.android.myaction.appmain").apply {
            addCategory("android.intent.category.DEFAULT")
        }
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetActivity(activity, context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        activity.send()
    }

    fun startRecognition() {
        // Speech mode starts from the top of the script because highlighting begins at position 0.
        if (switchAi3) {
            scrollView?.scrollTo(0, 0)
        }
        text = scriptContent!!.text.toString()
        recognizing = true
        // recognizing is already set when this returns early, so a board without a scroll view
        // stays flagged as running.
        scrollView ?: return
        resetState()
        if (switchAi3) {
            toggleRecognition()
        } else {
            // The scroll tick runs immediately and then reposts itself every 50 ms.
            handler.post(scrollRunnable)
        }
    }

    private fun setModel(floatBoard: FloatBoard, model: Model) {
        floatBoard.model = model
    }

    private fun applyLayoutWidth(view: View, floatBoard: FloatBoard) {
        val layoutParams = view.layoutParams
        layoutParams.width = floatBoard.floatWindowLayoutParams.width
        view.layoutParams = layoutParams
    }

    private fun applyTextSize(textView: MyTextView, floatBoard: FloatBoard) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, floatBoard.toTextSize(floatTextSizeProgress3))
    }

    private fun applyTextStyle(textView: MyTextView, floatBoard: FloatBoard) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, floatBoard.toTextSize(floatTextSizeProgress3))
        floatBoard.scriptContent?.setTextColor(Color.parseColor(floatTextColor3))
    }

    private fun applyStoredColor(floatBoard: FloatBoard) {
        floatBoard.onTextChanged(floatBgColor3)
    }

    private fun logException(exception: IOException) {
        Log.e("exception", exception.toString())
    }

    /**
     * A slider value of 0 maps to 13 sp, and each step adds 1 sp.
     */
    private fun toTextSize(progress: Int): Float = progress.toFloat() + 13f

    // Speech mode highlights the recognised part of the script; otherwise the script auto-scrolls
    private fun scriptTick(floatBoard: FloatBoard) {
        if (switchAi3) {
            val pos = floatBoard.position
            val textLen = floatBoard.text.length
            if (pos <= textLen && recognizing) {
                floatBoard.lineHeight = floatBoard.scriptContent!!.height / floatBoard.scriptContent!!.lineCount
                // The slice is cut off at the end of the script. With text length 100, position 95
                // and a compare length of 10, only characters 95 to 99 are appended.
                if (floatBoard.position + floatBoard.compare.length < floatBoard.text.length) {
                    floatBoard.buffer.append(
                        floatBoard.text.substring(
                            floatBoard.position,
                            floatBoard.position + floatBoard.compare.length
                        )
                    )
                } else {
                    floatBoard.buffer.append(
                        floatBoard.text.substring(
                            floatBoard.position,
                            floatBoard.text.length
                        )
                    )
                }

                // The span is capped at the script length once buffer has caught up with the whole
                // text.
                if (floatBoard.buffer.toString().length < floatBoard.text.length) {
                    floatBoard.spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#0084FF")),
                        0,
                        floatBoard.buffer.toString().length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    floatBoard.spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#0084FF")),
                        0,
                        floatBoard.text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                floatBoard.invisibleText!!.text = floatBoard.buffer.toString()
                // The scroll is posted so that it uses the invisible text's height after relayout.
                floatBoard.invisibleText!!.post { scrollToBottom(this) }
                floatBoard.scriptContent!!.text = floatBoard.spannableString
                floatBoard.position = floatBoard.position + floatBoard.compare.length
            } else if (!recognizing) {
                floatBoard.setPaused(true)
                floatBoard.scrollView?.scrollTo(0, 0)
                floatBoard.pauseButton?.visibility = View.VISIBLE
            }
        } else {
            // Scrolling stops on its own at the bottom. In that case the run ends and the pause
            // button returns, without jumping back to the top.
            if (!floatBoard.scrollView!!.isScrolledToBottom && recognizing) {
                floatBoard.scrollView!!.scrollBy(0, floatDistanceProgress3 + 1)
                floatBoard.runnable?.let { floatBoard.handler.postDelayed(it, 50L) }
            } else if (!recognizing) {
                floatBoard.scrollView?.scrollTo(0, 0)
                floatBoard.pauseButton?.visibility = View.VISIBLE
            } else {
                recognizing = false
                floatBoard.pauseButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This scrolls to the matched text's height minus one line, so the newest highlighted line
     * stays in view. For example, a height of 600 with a lineHeight of 60 scrolls to 540.
     */
    private fun scrollToBottom(floatBoard: FloatBoard) {
        floatBoard.scrollView!!.smoothScrollTo(
            0,
            floatBoard.invisibleText!!.height - floatBoard.lineHeight
        )
    }

    /**
     * Partial and final results are ignored, so only full onResult results move the highlight.
     */
    override fun onPartialResult(hypothesis: String?) {
    }

    // Compares the recognised words with the next part of the script and advances when enough characters match
    override fun onResult(hypothesis: String?) {
        // Vosk results are JSON objects whose text field holds the words. Whitespace is removed so
        // the words can be compared character by character with the script.
        val result = JSONObject(hypothesis).optString("text")
        val filteredResult = result.replace("\\s".toRegex(), "")
        if (position <= text.length) {
            // The comparison window is as long as the spoken characters, starting at position and
            // cut off at the script end. For example, "hello world" gives a 10-character window.
            compare = if (position + filteredResult.length < text.length) {
                text.substring(position, position + filteredResult.length)
            } else {
                text.substring(position, text.length)
            }

            // Each character in the window that appears in InscriptionUitl.specialSymbols widens
            // the window by one. Spoken words carry no punctuation, so this keeps the window
            // aligned with the spoken text.
            var punctuationCount = 0
            compare.toCharArray().forEach { char ->
                InscriptionUitl.specialSymbols.forEach { symbol ->
                    if (char.toString() == symbol) {
                        punctuationCount++
                    }
                }
            }
            Log.e("punctuationCount", punctuationCount.toString())
            if (punctuationCount > 0) {
                compare = if (position + filteredResult.length + punctuationCount < text.length) {
                    text.substring(
                        position,
                        position + filteredResult.length + punctuationCount
                    )
                } else {
                    text.substring(position, text.length)
                }
            }

            Log.e("result", filteredResult)
            Log.e("compare", compare)
            // Every equal pair of characters is counted, case-sensitively, so repeated letters
            // count more than once. For example, "aa" against "aa" gives 4 matches and a ratio of
            // 2.
            var matchCount = 0
            compare.forEach { char ->
                filteredResult.forEach { char2 ->
                    if (char == char2) {
                        matchCount++
                    }
                }
            }

            // If the result is empty, this is 0/0, which is NaN, so the comparison fails and
            // nothing is posted.
            val matchRatio = matchCount.toFloat() / filteredResult.length
            if (matchRatio > 0.3) {
                Log.e("post", "post")
                handler.post(scrollRunnable)
            }
        }
    }

    override fun onFinalResult(hypothesis: String?) {
    }

    /**
     * Errors and timeouts are only logged, and the recognizing flag and service are left as they
     * are.
     */
    override fun onError(exception: Exception?) {
        Log.e("onError", "onError")
    }

    override fun onTimeout() {
        Log.e("onTimeout", "onTimeout")
    }
}
