/*
 * Builds and shows the app's modal dialogs: membership payment, countdown payment, loading, single
 * confirm, file rename, two-button, privacy consent and plain message. Each show method creates a
 * new BottomDialog, inflates a layout, and wires buttons to report a result string or a left/right
 * call to the caller's listener before dismissing. It then shows the dialog and sets its window
 * width. Every show call overwrites the shared dialog field, so dismissDialog and hasDialog act
 * only on the most recently shown dialog, and one instance tracks one dialog at a time.
 */
package com.garsalix.teleprompter.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.elvivik.allcommon.util.UserSession
import com.garsalix.teleprompter.base.BottomDialog
import com.garsalix.teleprompter.permission.privacy.PrivacyUtils
import com.lannovo.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogHelper {
    /**
     * Holds the seconds passed to the last showCountdownPayDialog call; it stays zero until that
     * method runs.
     */
    private var durationSeconds: Long = 0

    /**
     * Reassigned by every show method, so an earlier dialog is no longer reachable through this
     * field once a new one is shown.
     */
    lateinit var dialog: Dialog

    /**
     * Does nothing before the first show call; afterwards it dismisses whichever dialog was
     * created last, whether or not it is still visible.
     */
    fun dismissDialog(){
        if(this::dialog.isInitialized)
            dialog.dismiss()
    }

    /**
     * Turns true on the first show call and never resets, so it tells whether a dialog was ever
     * created, not whether one is on screen.
     */
    fun hasDialog():Boolean{
        return this::dialog.isInitialized
    }

    /**
     * The meaning of msg depends on the dialog: "0", "1" or "2" codes for the payment, privacy and
     * single-choice dialogs, and the typed name for the file-name dialog.
     */
    interface ItemClickListener{
        fun onItemClick(msg:String)
    }

    /**
     * Used only by showTwoButtonDialog, which calls exactly one of these and then dismisses.
     */
    interface TwoButtonListener{
        fun onLeft()
        fun onRight()
    }
    /**
     * Reports "1" when rbWx is checked at confirm time, "2" otherwise, and "0" when closed;
     * swichType only chooses which radio starts checked.
     */
    fun showPayDialog(context: Context,swichType:String, onDialogItemClick: ItemClickListener){
        dialog = BottomDialog(context, com.lannovo.R.style.dialog_style)
        // 获取Dialog布局
        val view = LayoutInflater.from(context).inflate(
            com.garsalix.teleprompter.R.layout.f_dialog_member, null
        )
        //设置Dialog中的内容
        val mVipOpen = view.findViewById(com.garsalix.teleprompter.R.id.mVipOpen) as TextView
        val mClose = view.findViewById(com.garsalix.teleprompter.R.id.mClose) as TextView
        val ivHeader = view.findViewById(com.garsalix.teleprompter.R.id.ivHeader) as ImageView
        val tvServiceAgreement = view.findViewById(com.garsalix.teleprompter.R.id.tvServiceAgreement) as TextView
        val rbWx = view.findViewById(com.garsalix.teleprompter.R.id.rbWx) as RadioButton
        val rbZfb = view.findViewById(com.garsalix.teleprompter.R.id.rbZfb) as RadioButton
        val rlWx = view.findViewById(com.garsalix.teleprompter.R.id.rlWx) as RelativeLayout
        val rlZfb = view.findViewById(com.garsalix.teleprompter.R.id.rlZfb) as RelativeLayout
        val userSession = UserSession
        // The checks run in order, so a user passing isVipActiveWithRule gets the renew header
        // even if the renew-window check would also pass; only users failing both get the open
        // header.
        if(userSession.isVipActiveWithRule(context)){
            ivHeader.setImageResource(com.garsalix.teleprompter.R.drawable.f_ic_dialog_vip_renew)
        }else if(userSession.isVipWithinRenewWindow(context)){
            ivHeader.setImageResource(com.garsalix.teleprompter.R.drawable.f_ic_dialog_vip_expired)
        }else{
            ivHeader.setImageResource(com.garsalix.teleprompter.R.drawable.f_ic_dialog_vip_open)
        }
        //默认显示支付方式
        if(swichType.equals("wx")){
            // Only the exact strings "wx" and "zfb" preselect a radio; any other value leaves the
            // checked state from the layout.
            rbWx.setChecked(true)
            rbZfb.setChecked(false)
        }else if(swichType.equals("zfb")){
            rbZfb.setChecked(true)
            rbWx.setChecked(false)
        }
        tvServiceAgreement.setOnClickListener{
            PrivacyUtils.getInstance().openAction(context, PrivacyUtils.Action.USER_AGREEMENT)
        }
        mVipOpen.setOnClickListener {
            // Anything other than rbWx checked, including neither radio being checked, falls
            // through to "2".
            if(rbWx.isChecked()){
                onDialogItemClick.onItemClick("1")
            }else{
                onDialogItemClick.onItemClick("2")
            }
            dialog.dismiss()
        }

        mClose.setOnClickListener {
            onDialogItemClick.onItemClick("0")
            dialog.dismiss()
        }
        // Tapping either row checks its radio and clears the other, so the two stay mutually
        // exclusive without relying on a group.
        rlWx.setOnClickListener {
            rbWx.setChecked(true)
            rbZfb.setChecked(false)
        }
        rlZfb.setOnClickListener {
            rbZfb.setChecked(true)
            rbWx.setChecked(false)
        }
        // Because back cannot dismiss it, the caller always learns the outcome through one of the
        // button codes.
        dialog.setCancelable(false)
        dialog.setContentView(view)
        dialog.show()
        val layoutParams = dialog.getWindow()!!.getAttributes()
        // Multiplying by 1 gives the full screen width; the width is written after show(),
        // replacing the width the window was shown with.
        layoutParams.width = context.resources.displayMetrics.widthPixels * 1
        dialog.getWindow()!!.setAttributes(layoutParams)
    }
    /**
     * Follows the same flow and result codes as showPayDialog, but checks isVipActive rather than
     * isVipActiveWithRule, and only to replace the promo text.
     */
    fun showCountdownPayDialog(context: Context, seconds: Long, swichType:String, onDialogItemClick: ItemClickListener){
        dialog = BottomDialog(context, com.lannovo.R.style.dialog_style)
        // 获取Dialog布局
        val view = LayoutInflater.from(context).inflate(
            com.garsalix.teleprompter.R.layout.f_dialog_countdown, null
        )
        //设置Dialog中的内容
        val mVipOpen = view.findViewById(com.garsalix.teleprompter.R.id.mVipOpen) as TextView
        val mClose = view.findViewById(com.garsalix.teleprompter.R.id.mClose) as TextView
        val tvText = view.findViewById(com.garsalix.teleprompter.R.id.tvText) as TextView
        val rbWx = view.findViewById(com.garsalix.teleprompter.R.id.rbWx) as RadioButton
        val rbZfb = view.findViewById(com.garsalix.teleprompter.R.id.rbZfb) as RadioButton
        val rlWx = view.findViewById(com.garsalix.teleprompter.R.id.rlWx) as RelativeLayout
        val rlZfb = view.findViewById(com.garsalix.teleprompter.R.id.rlZfb) as RelativeLayout
        val userSession = UserSession
        // Otherwise tvText keeps the text from the layout.
        if(userSession.isVipActive(context)){
            tvText.text = "仅需48元，超值"
        }
        //默认显示支付方式
        if(swichType.equals("wx")){
            rbWx.setChecked(true)
            rbZfb.setChecked(false)
        }else if(swichType.equals("zfb")){
            rbZfb.setChecked(true)
            rbWx.setChecked(false)
        }
        mVipOpen.setOnClickListener {
            if(rbWx.isChecked()){
                onDialogItemClick.onItemClick("1")
            }else{
                onDialogItemClick.onItemClick("2")
            }
            dialog.dismiss()
        }

        mClose.setOnClickListener {
            onDialogItemClick.onItemClick("0")
            dialog.dismiss()
        }
        rlWx.setOnClickListener {
            rbWx.setChecked(true)
            rbZfb.setChecked(false)
        }
        rlZfb.setOnClickListener {
            rbZfb.setChecked(true)
            rbWx.setChecked(false)
        }

        // Initialize duration values
        durationSeconds = seconds
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60


        dialog.setCancelable(false)
        dialog.setContentView(view)
        dialog.show()
        val layoutParams = dialog.getWindow()!!.getAttributes()
        layoutParams.width = context.resources.displayMetrics.widthPixels * 1
        dialog.getWindow()!!.setAttributes(layoutParams)
    }
    /**
     * showLoadingDialog passes its tip TextView here, so any tip text would have to be set inside
     * this hook.
     */
    fun setMessageView(mTvTips: TextView) {
        // 什么都不执行
    }

    // 发起等待的Dialog
    @SuppressLint("InflateParams")
    @JvmOverloads
    fun showLoadingDialog(context: Context, cancel: Boolean = false) {
        // Uses a different style and layout resource set from the other dialogs and sizes its
        // window before calling show().
        dialog = BottomDialog(context, com.pelvovik.R.style.loading_dialog)
        val inflater = LayoutInflater.from(context)
        //产生等待的加载DIALOG
        val v = inflater.inflate(
            com.pelvovik.R.layout.dialog_loading_layout,
            null
        )
        val mTvTips = v.findViewById<View>(com.pelvovik.R.id.tx_empty) as TextView
        setMessageView(mTvTips)
        // 加载布局
        dialog!!.setContentView(v)
        // 设置不是点击区域外关闭
        if (!cancel) {
            // With cancel false, both back and outside taps are blocked; with cancel true, only
            // outside taps are blocked and back still dismisses, e.g. showLoadingDialog(ctx, true)
            // can be closed with the back key.
            dialog!!.setCancelable(cancel)
        } else {
            dialog!!.setCanceledOnTouchOutside(false)
        }
        //设置Dialog等待框时动态的高和宽度
        val win = dialog!!.window
        var lp: WindowManager.LayoutParams? = null
        if (win != null) {
            lp = win.attributes
        }
        // Fixes the loading box at a 150 by 150 dp square whatever the screen size.
        lp!!.width = DensityUtil.dpToPxInt(150f)
        lp.height = DensityUtil.dpToPxInt(150f)
        val window = dialog!!.window
        window?.setAttributes(lp)
        dialog!!.show()
    }
    //显示单选弹框
    fun showSingleChoiceDialog(context: Context, onDialogItemClick: ItemClickListener) {
        // A one-button dialog: confirm reports "1" and dismisses, and back is disabled, so "1" is
        // the only outcome.
        dialog = BottomDialog(context, com.lannovo.R.style.dialog_style)
        // 获取Dialog布局
        val view = LayoutInflater.from(context).inflate(
            com.garsalix.teleprompter.R.layout.f_dialog_single_choice, null
        )
        //设置Dialog中的内容
        val mConfirm = view.findViewById(com.garsalix.teleprompter.R.id.mConfirm) as TextView

        //设置Dialog中的按钮蓝
        mConfirm.setBackground(
            ShapeFactory.createSolid(
                Color.parseColor("#158DFF"),
                DimenUtil.dpToPx(context, 10f)
            )
        )
        mConfirm.setOnClickListener {
            onDialogItemClick.onItemClick("1")
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.setContentView(view)
        dialog.show()

        //设置Dialog的宽高
        val layoutParams = dialog.getWindow()!!.getAttributes()
        // Uses 80 percent of screen width, truncated to whole pixels, e.g. 1080 px wide gives 864
        // px.
        layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.getWindow()!!.setAttributes(layoutParams)
    }
    //显示文件名设置弹框
    fun showFileNameDialog(context: Context, pathName: String,onDialogItemClick: ItemClickListener,arrListFileName:ArrayList<String>) {
        // The listener receives the new name without its extension; arrListFileName must hold full
        // names with extensions for the duplicate check to match.
        dialog = BottomDialog(context, com.lannovo.R.style.dialog_style)
        // 获取Dialog布局
        val view = LayoutInflater.from(context).inflate(
            com.garsalix.teleprompter.R.layout.f_dialog_filename, null
        )
        //设置Dialog中的内容
        val editFileName = view.findViewById(R.id.editFileName) as EditText
        // The editor shows the part before the last dot, and the last part is kept as the
        // extension. For example, "take1.mp4" becomes "take1" and "mp4".
        val pathList = pathName.split(".")
        // substringBeforeLast keeps earlier dots, so "my.take.mp4" shows "my.take" while
        // pathList's last element is "mp4".
        editFileName.setText(pathName.substringBeforeLast("."))
        val mClose = view.findViewById(R.id.tv_left) as TextView
        val mConfirm = view.findViewById(R.id.tv_right) as TextView
        //监听输入框
        editFileName!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 输入之前调用
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 输入过程中调用
            }

            override fun afterTextChanged(s: Editable?) {
                // Only warns: the text is not truncated and confirm is not blocked; the toast
                // repeats on each edit while the length stays at 20 or more.
                if (s!!.length >= 20) {
                    Toast.makeText(
                        context,
                        "文件名长度不能超过20个字符", Toast.LENGTH_SHORT
                    ).show()


                }
            }
        })
        mClose.setOnClickListener {
            dialog.dismiss()
        }
        mConfirm.setOnClickListener {
            // Rebuilds the full name from the edited text plus the original extension, e.g.
            // "take2" with "mp4" looks up "take2.mp4" by exact string match.
            val isExists = arrListFileName.contains(editFileName!!.getText().toString() + "." + pathList[pathList.size-1])
            // Accepts only a non-empty name that FileHelper.containsSpecialChar rejects nothing in
            // and that does not already exist.
            if (editFileName!!.getText().toString().length > 0 && !FileHelper.containsSpecialChar(editFileName!!.getText().toString())&&!isExists) {
                onDialogItemClick.onItemClick(editFileName!!.getText().toString())
                dialog.dismiss()

            } else {
                // A duplicate gets its own message; an empty name or one with special characters
                // shares the string-resource message.
                if(isExists){
                    Toast.makeText(
                        context,
                        "文件名已存在，请重新命名", Toast.LENGTH_SHORT
                    ).show()
                }else{
                    Toast.makeText(
                        context,
                        context.getString(com.garsalix.teleprompter.R.string.please_enter_your_nick_name), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // Back is disabled, so the dialog ends only through confirm with a valid name or through
        // tv_left, which sends no callback.
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        //设置Dialog的宽高
        val layoutParams = dialog.getWindow()!!.getAttributes()
        layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.getWindow()!!.setAttributes(layoutParams)
    }
    //显示双按钮弹框
    fun showTwoButtonDialog(context: Context,title:String,left:String,right:String, onDialogItemClick: TwoButtonListener){
        // Cancelable is left at its default, so the back key can close this dialog without calling
        // onLeft or onRight.
        dialog = BottomDialog(context, com.lannovo.R.style.dialog_style)
        // 获取Dialog布局
        val view = LayoutInflater.from(context).inflate(
            com.garsalix.teleprompter.R.layout.f_dialog_two_button, null
        )
        //设置Dialog中的内容
        val mTitle = view.findViewById(R.id.tv_title) as TextView
        val mLeft =  view.findViewById(R.id.tv_left) as TextView
        val mRight =  view.findViewById(R.id.tv_right) as TextView
        mTitle.text = title
        mLeft.text = left
        mRight.text = right
        mLeft.setOnClickListener {
            onDialogItemClick.onLeft()
            dialog.dismiss()
        }
        mRight.setOnClickListener {
            onDialogItemClick.onRight()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
        //设置Dialog的宽高
        val layoutParams = dialog.getWindow()!!.getAttributes()
        layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.getWindow()!!.setAttributes(layoutParams)
    }

    //隐私协议弹框
    @RequiresApi(Build.VERSION_CODES.M)
    fun showPrivacyDialog(context: Context, onDialogItemClick: ItemClickListener){
        // Reports "0" when declined and "1" when agreed; back is disabled, so one of these is
        // always reported through the buttons.
        dialog = BottomDialog(context, com.lannovo.R.style.dialog_style)
        // 获取Dialog布局
        val view = LayoutInflater.from(context).inflate(
            com.garsalix.teleprompter.R.layout.f_dialog_privacy, null
        )
        // 隐私协议内容
        val tvContent = view.findViewById<View>(com.garsalix.teleprompter.R.id.tvContent) as TextView
        // 不同意
        val tvCancel = view.findViewById<View>(com.dalrivio.lite.R.id.tv_cancel) as TextView
        // 同意
        val tvConfirm  = view.findViewById<View>(com.garsalix.teleprompter.R.id.tvConfirm) as TextView
        // 获取应用名称
        val appName = ValidationUtil.getAppLabel(context) ?: "提词全能王"
        // If getAppLabel returns null, a fixed fallback label is used, and every span offset below
        // shifts by that label's length.
        val content = appName + "APP非常重视用户隐私的保护，请阅读并同意《用户协议》和《隐私政策》，我们会竭诚保护您的权益"
        val agreementStart = content.indexOf("《用户协议》")
        val agreementEnd = agreementStart + 6
        val privacyStart = content.indexOf("《隐私政策》")
        val privacyEnd = privacyStart + 6
        val ss = SpannableString(content)
        // The fixed text before 《用户协议》 is 21 characters after appName, and each bracketed title is
        // 6 characters long; with a 5-character appName, this span covers 26 to 32 and the next
        // covers 33 to 39.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyUtils.getInstance().openWebPage(
                    context, PrivacyUtils.Action.USER_AGREEMENT,context.getString(
                        com.garsalix.teleprompter.R.string.mn_user_service_agreement
                    )
                )
                // Reports the link tap to the SensorsData auto-track helper after opening the
                // page.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
        }, 21 + appName.length, 27 + appName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyUtils.getInstance()
                    .openWebPage(context, PrivacyUtils.Action.PRIVACY,context.getString(
                        com.garsalix.teleprompter.R.string.home_vip_privacy_policy
                    ))
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
        }, 28 + appName.length, 34 + appName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // These colour ranges come from indexOf and, with the appName offsets above, cover the
        // same characters as the clickable spans.
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, com.garsalix.teleprompter.R.color.teal_200)), agreementStart, agreementEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, com.garsalix.teleprompter.R.color.teal_200)), privacyStart, privacyEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvContent.text = ss
        // ClickableSpan only receives taps when the TextView uses a link movement method.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvCancel.setBackground(
            ShapeFactory.createSolid(
                Color.parseColor("#efefef"),
                DimenUtil.dpToPx(context, 10f)
            )
        )
        tvCancel.setOnClickListener {
            onDialogItemClick.onItemClick("0")
            dialog.dismiss()
        }
        tvConfirm.setBackground(
            ShapeFactory.createSolid(
                Color.parseColor("#158dff"),
                DimenUtil.dpToPx(context, 10f)
            )
        )
        tvConfirm.setOnClickListener{
            onDialogItemClick.onItemClick("1")
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog!!.setContentView(view)
        dialog.show()
        //设置宽度
        val layoutParams = dialog.getWindow()!!.getAttributes()
        layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.getWindow()!!.setAttributes(layoutParams)
    }
    //显示信息弹框
    fun showMessageDialog(context: Context, body: String) {
        // Has no buttons and stays cancelable, so the user closes it with back; nothing is
        // reported to any listener.
        dialog = BottomDialog(context, com.lannovo.R.style.dialog_style)
        // 获取Dialog布局
        val view = LayoutInflater.from(context).inflate(
            com.garsalix.teleprompter.R.layout.f_dialog_net_error, null
        )
        //设置Dialog中的内容
        val mTvTxt = view.findViewById(com.garsalix.teleprompter.R.id.tv_txt) as TextView
        mTvTxt.setText(body)

        dialog!!.setContentView(view)
        dialog.show()
        //设置Dialog的宽高
        val layoutParams = dialog.getWindow()!!.getAttributes()
        layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.getWindow()!!.setAttributes(layoutParams)
    }
}
