/*
 * Builds a full-screen overlay panel that sets the floating board's text size, background alpha,
 * scroll speed, text and background colors and an AI switch. show2 adds the inflated view to the
 * window manager and only then wires each control, seeding it from the saved values
 * (floatTextSizeProgress3, floatBgAlpha3, floatDistanceProgress3, switchAi3). Each control change
 * is saved through the matching set function and also sent to settingListener, which bindListener
 * hands to both color adapters as well. Closing the panel only hides the view; dismiss removes it
 * from the window manager.
 */
package com.zaltevio.inscriptionuimodule.suspension.floating

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.zaltevio.inscriptionuimodule.InscriptionUitl
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.suspension.ColorAdapter
import com.zaltevio.inscriptionuimodule.suspension.floatBgAlpha3
import com.zaltevio.inscriptionuimodule.suspension.floatDistanceProgress3
import com.zaltevio.inscriptionuimodule.suspension.floatTextSizeProgress3
import com.zaltevio.inscriptionuimodule.suspension.switchAi3
import com.zaltevio.inscriptionuimodule.suspension.listener.SpacesItemDecoration
import com.zaltevio.inscriptionuimodule.suspension.listener.SuspensionListener

/**
 * The panel view is inflated once, when the object is built, and reused, so show2, setVisibility
 * and dismiss all act on that same view.
 */
class FloatGlobalSetting(context: Context, windowManager: WindowManager) :
    FloatBaseWindow(context, windowManager) {
    //持有悬浮菜单UI引用
    private val floatSetting: View =
        LayoutInflater.from(context).inflate(R.layout.floating_borad_gloable_setting, null)
    /**
     * Assigned only in show2. It starts from createLayoutParams and is widened there to fill the
     * screen.
     */
    private lateinit var floatMenuLayoutParams: LayoutParams
    /**
     * The seekbar and text fields stay null until their init method runs, and also stay null if
     * the layout lacks the id. Every use is null-checked.
     */
    private var textSizeSeekBar //字体大小调节
            : SeekBar? = null
    private var alphaSeekBar //透明度调节seekbar
            : SeekBar? = null
    private var textSizeProgressText //显示字体大小文本的控件
            : TextView? = null
    private var speedSeekBar //滚动速度调节SeekBar
            : SeekBar? = null
    private var scrollSpeedText //滚动速度显示v
            : TextView? = null
    /**
     * Both adapters are created in initColorLists over InscriptionUitl's color lists. Clearing
     * isSelected on those lists and then notifying an adapter redraws its selection.
     */
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var bgColorAdapter: ColorAdapter
    private var textColorList //字体颜色view
            : RecyclerView? = null
    private var bgColorList //背景颜色view
            : RecyclerView? = null
    /**
     * Assigned in initColorLists, which show2 calls before anything reads this switch.
     */
    private lateinit var switchAiLand //台词开关
            : Switch
    /**
     * Receives every text, title, size and alpha change. AlphaSeekListener reads it on each
     * change, so a listener set later still takes effect.
     */
    var settingListener: SuspensionListener? = null


    /**
     * 初始化字体颜色、背景颜色及辅助开关
     */
    private fun initColorLists() {
        textColorList = floatSetting.findViewById(R.id.rv_text_color)
        bgColorList = floatSetting.findViewById(R.id.rv_bg_color)
        switchAiLand = floatSetting.findViewById(R.id.switch_ai_land)
        textColorAdapter = ColorAdapter(1, InscriptionUitl.textColorList)
        if (null != textColorList) {
            textColorList!!.adapter = textColorAdapter
        }
        bgColorAdapter = ColorAdapter(2, InscriptionUitl.bgColorList)
        if (null != bgColorList) {
            bgColorList!!.adapter = bgColorAdapter
        }
        val textColorLm = LinearLayoutManager(context)
        textColorLm.orientation = LinearLayoutManager.HORIZONTAL
        if (null != textColorList) {
            textColorList!!.layoutManager = textColorLm
        }
        val bgColorLm = LinearLayoutManager(context)
        bgColorLm.orientation = LinearLayoutManager.HORIZONTAL
        if (null != bgColorList) {
            bgColorList!!.layoutManager = bgColorLm
        }
        // Each list gets spacing from the dp_10 dimension. That value is in pixels as a float and
        // is truncated to an int.
        if (null != textColorList && textColorList!!.itemDecorationCount == 0) {
            textColorList!!.addItemDecoration(
                SpacesItemDecoration(
                    context.resources.getDimension(R.dimen.dp_10).toInt()
                )
            )
        }
        if (null != bgColorList && bgColorList!!.itemDecorationCount == 0) {
            bgColorList!!.addItemDecoration(
                SpacesItemDecoration(
                    context.resources.getDimension(R.dimen.dp_10).toInt()
                )
            )
        }
        // The switch is set from the saved switchAi3 value before the listener is attached, so
        // this first set neither broadcasts nor shows a toast.
        switchAiLand.isChecked = switchAi3
        switchAiLand.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                val isSwitchForbidden = FloatBoard.isSwitchForbidden
                if (!isSwitchForbidden) {
                    switchAi3 = isChecked
                    // When the toggle is allowed, the new state is saved first. A local broadcast
                    // then carries the control name, an on/off label and the panel title, and only
                    // receivers registered with LocalBroadcastManager in this process get it.
                    val icpIntent = Intent("action_icp_point_click")
                    icpIntent.putExtra(
                        "hd_aname",
                        "AI开关"
                    )
                    if (isChecked) {
                        icpIntent.putExtra(
                            "hd_name",
                            "开启"
                        )
                        Toast.makeText(
                            context,
                            context.getString(R.string.open_ai),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        icpIntent.putExtra(
                            "hd_name",
                            "关闭"
                        )
                        Toast.makeText(
                            context,
                            context.getString(R.string.close_ai),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    icpIntent.putExtra(
                        "hd_title",
                        "悬浮窗-台词设置"
                    )
                    LocalBroadcastManager.getInstance(context).sendBroadcast(icpIntent)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.forbid_switch),
                        Toast.LENGTH_SHORT
                    ).show()
                    // When the toggle is forbidden, nothing is saved, and the switch is flipped
                    // back so it still shows the stored state.
                    switchAiLand.isChecked = !isChecked
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
    }

    /**
     * 初始化字号SeekBar、进度文本及监听
     */
    private fun initTextSizeSlider() {
        textSizeSeekBar = floatSetting.findViewById(R.id.seekbar_text_size)
        if (null != textSizeSeekBar) {
            // Progress 0..23 maps to a displayed size of 12..35, because the label adds 12. For
            // example, progress 13 shows 25.
            textSizeSeekBar!!.max = 23
            textSizeSeekBar!!.progress = floatTextSizeProgress3
            textSizeSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Every step, including each one while dragging, updates the label, notifies
                    // the listener and then saves the progress.
                    updateTextSize(progress)
                    floatTextSizeProgress3 = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                @SensorsDataInstrumented
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
                }
            })
        }
        // The label is looked up only when the seekbar exists. Without the seekbar,
        // textSizeProgressText stays null and updateTextSize skips the label.
        if (null != textSizeSeekBar) {
            textSizeProgressText = floatSetting.findViewById(R.id.progress_text_size)
            textSizeProgressText?.text = (floatTextSizeProgress3 + 12).toString()
        }
    }

    /**
     * 初始化透明度SeekBar、进度文本及监听
     */
    private fun initAlphaSlider() {
        alphaSeekBar = floatSetting.findViewById(R.id.sb_alpha)
        if (null != alphaSeekBar) {
            alphaSeekBar?.max = 100
            // The saved alpha is a 0..1 fraction scaled onto 0..100. For example, 0.5 gives
            // progress 50.
            alphaSeekBar?.progress = (alphaSeekBar!!.max * floatBgAlpha3).toInt()
            // The listener is attached after the progress is set, so seeding neither saves the
            // alpha nor calls onAlphaChanged.
            alphaSeekBar?.setOnSeekBarChangeListener(AlphaSeekListener(alphaSeekBar!!, this))
        }
        val progressAlpha =
            floatSetting.findViewById<TextView>(R.id.progress_alpha)
        // Uses the same scaling as the progress, so 0.5 shows "50%".
        progressAlpha?.text = (floatBgAlpha3 * 100).toInt().toString() + "%"
    }

    /**
     * 初始化滚动速度SeekBar、进度文本及监听
     */
    private fun initSpeedSlider() {
        speedSeekBar = floatSetting.findViewById(R.id.sb_speed)
        scrollSpeedText =
            floatSetting.findViewById(R.id.progress_scroll_speed)
        if (null != speedSeekBar) {
            // The label shows progress plus one, so steps 0..9 read as 1..10.
            speedSeekBar?.max = 9
            speedSeekBar?.progress = floatDistanceProgress3
            speedSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    updateScrollSpeedText(progress)
                    floatDistanceProgress3 = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                @SensorsDataInstrumented
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
                }
            })
        }
        // Runs outside the null check, so the label shows the saved speed even when the seekbar is
        // absent.
        updateScrollSpeedText(floatDistanceProgress3)
    }

    /**
     * 查找控件并初始化顶部操作按钮与点击行为
     */
    private fun bindClickListeners() {
        // The root fills the screen, so a tap on its backdrop hides the panel. Taps on controls
        // that handle clicks themselves do not reach it.
        floatSetting.setOnClickListener { v: View ->
            setVisibility(View.GONE)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        val close = floatSetting.findViewById<ImageView>(R.id.iv_close_setting)
        close?.setOnClickListener { v: View ->
            setVisibility(View.GONE)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // The defaults button acts only when a listener is set. It sends fixed text and title
        // colors, then moves each seekbar to its default. When the progress actually changes, the
        // seekbar's change listener saves and notifies just as a user drag does.
        val bestSet = floatSetting.findViewById<TextView>(R.id.tv_best)
        bestSet?.setOnClickListener { v: View ->
            if (null != settingListener) {
                //float board 设置
                settingListener!!.onTextChanged("#FF000000")
                settingListener!!.onTitleChanged("#FFFFFFFF")
                if (null != textSizeSeekBar) {
                    // Progress 13 shows size 25, alpha goes to 70 of 100, and speed goes to 0,
                    // which is shown as 1.
                    textSizeSeekBar?.progress = 13
                }
                if (null != alphaSeekBar) {
                    alphaSeekBar!!.progress = (alphaSeekBar!!.max * 0.7f).toInt()
                }
                if (null != speedSeekBar) {
                    speedSeekBar?.progress = 0
                }
                // Clearing every isSelected flag leaves no color marked, and the adapters then
                // redraw from those same lists.
                for (bean in InscriptionUitl.textColorList) {
                    bean.selected = false
                }
                for (bean in InscriptionUitl.bgColorList) {
                    bean.selected = false
                }
                textColorAdapter.notifyDataSetChanged()
                bgColorAdapter.notifyDataSetChanged()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 更新滚动速度显示文本
     * @param step 速度档位
     */
    private fun updateScrollSpeedText(step: Int) {
        // Shows the step plus one. For example, step 4 shows "5".
        if (null != scrollSpeedText) scrollSpeedText!!.text = (step + 1).toString()
    }

    /**
     * 更新字号显示并回调文字大小变更
     * @param step 字号档位
     */
    private fun updateTextSize(step: Int) {
        // The label shows the step plus 12, while onStateChanged gets the raw step. For example,
        // step 13 shows "25" on screen but arrives as 13 at the listener.
        if (null != textSizeProgressText) textSizeProgressText!!.text =
            (step + 12).toString()
        if (null != settingListener)
            settingListener!!.onStateChanged(step)
    }

    /**
     * Needs show2 first, because the adapters are attached to the lists there; before that the
     * lists are null and the casts cannot succeed. A null argument leaves the current listener in
     * place.
     */
    fun bindListener(suspensionListener: SuspensionListener?) {
        if(null != suspensionListener) {
            ((textColorList?.adapter as ColorAdapter).setListener(suspensionListener))
            ((bgColorList?.adapter as ColorAdapter).setListener(suspensionListener))
            settingListener = suspensionListener
        }
    }

    /**
     * Removes the view synchronously. It is valid only after show2 has added the view.
     */
    fun dismiss() {
        windowManager.removeViewImmediate(floatSetting)
    }

    fun show2() {
        // Starts from the base parameters, then fills the screen anchored bottom-centre, so the
        // root view can catch taps outside the controls.
        floatMenuLayoutParams = createLayoutParams()
        floatMenuLayoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        floatMenuLayoutParams.width = LayoutParams.MATCH_PARENT
        floatMenuLayoutParams.height = LayoutParams.MATCH_PARENT
        windowManager.addView(floatSetting, floatMenuLayoutParams)
        // The controls are wired only after addView. Each init reads the saved values at this
        // moment, so each show2 reflects the latest settings.
        initColorLists()
        initTextSizeSlider()
        initAlphaSlider()
        initSpeedSlider()
        bindClickListeners()
    }

    /**
     * Hiding keeps the view attached to the window manager; only dismiss removes it.
     */
    fun setVisibility(visibility: Int) {
        floatSetting.visibility = visibility
    }

    /**
     * Reads settingListener from the outer panel on each change instead of keeping its own copy.
     */
    internal class AlphaSeekListener(
        private val alphaSeekBar: SeekBar,
        private val floatGlobalSetting: FloatGlobalSetting
    ) :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress is divided by max as a float. For example, 35 of 100 gives 0.35, which is
            // saved and passed to onAlphaChanged.
            floatBgAlpha3 = progress.toFloat() / alphaSeekBar.max
            val listener: SuspensionListener? =
                floatGlobalSetting.settingListener
            listener?.onAlphaChanged(progress.toFloat() / alphaSeekBar.max)

            // The TextView is looked up again on every change. The label prints the raw progress
            // as a percent, which matches the fraction because max is 100.
            val progressAlpha =
                floatGlobalSetting.floatSetting.findViewById<TextView>(R.id.progress_alpha)
            progressAlpha?.text = progress.toString() + "%"
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        @SensorsDataInstrumented
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        }
    }

}
