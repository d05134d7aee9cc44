/*
 * Runs a VIP purchase screen that offers three membership plans, a daily countdown and a weekday
 * promo line, and sends the chosen plan to PayRepository. Prices depend on whether UserSession
 * reports a valid VIP; refreshPrices and onClickMoney copy the chosen plan into selectedPrice,
 * productCode, membershipName and payLabel, and startPayment reads those fields. If the user is
 * not logged in, startPayment opens LoginActivity and onActivityResult replays the normal or
 * retain purchase, chosen by payMode. Leaving the screen can show a retain dialog that pays for
 * product 818 at a fixed price, and PaySucceedListener closes the screen after a successful
 * payment.
 */
package com.garsalix.teleprompter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.elvivik.allcommon.util.DateHelper
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.permission.privacy.PrivacyUtils
import com.garsalix.teleprompter.repository.remote.PayRepository
import com.garsalix.teleprompter.repository.remote.RetrofitClient
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.AnalyticsUtil
import com.garsalix.teleprompter.util.DensityUtil
import com.garsalix.teleprompter.util.DialogHelper
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.ValidationUtil
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdTaskResult

import java.util.Date

class OpenVIPActivity : BaseActivity() {
    // 跳转到登录页面的请求码
    private val loginRequestCode: Int = 0

    // 支付入口：0 普通  1 挽留弹窗
    private var payMode = 0

    // 支付方式，wx/zfb
    private var payChannel = "wx"

    // 是否是启动弹窗
    private val isLaunchPopup: Boolean
        get() = "启动弹窗" == pageName

    // 上个页面
    private var pageName = ""

    // 支付场景标记
    private var payLabel = "98元立即开通"

    // 支付仓库
    private val payRepository by lazy {
        // Created on first use, which is the first payment request; the success listener holds
        // this activity so it can close it.
        PayRepository(this, PaySucceedListener(this))
    }

    /**
     * Prices are fixed at construction from the VIP state at that moment: 58/38/28 for a valid
     * VIP, otherwise 98/78/38. refreshPrices recomputes them after a login.
     */
    private var foreverPrice = if (UserSession.isVipValid()) 58f else 98f
    private var yearPrice = if (UserSession.isVipValid()) 38f else 78f
    private var monthPrice = if (UserSession.isVipValid()) 28f else 38f

    // 当前选中套餐的价格
    private var selectedPrice = foreverPrice
    private var membershipName = "永久会员" // 选择的会员类型
    /**
     * One of 818, 819 or 820, set by onClickMoney for forever, year and month; the retain path
     * always sends 818.
     */
    private var productCode = 818 // 选择的产品id
    /**
     * Held so onDestroy can cancel it; otherwise ticks would keep writing to this activity's
     * views.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_open_vip
    }

    override fun initView(savedInstanceState: Bundle?) {
        payLabel = "98元立即开通"
        // CountDownTimer.start returns the timer itself, so the stored reference is the running
        // timer that counts down to the next day.
        countDownTimer = createCountDownTimer(DateHelper.millisUntilNextDay).start()

        val tabAb2 = UserSession.getTAB_AB_DATA2()

        // Groups B and C/D differ only in the countdown row: C and D show it and fill in the
        // weekday promo text, while B and any other value hide it with INVISIBLE, which keeps its
        // layout space.
        when (tabAb2) {
            "B" -> {
                findViewById<LinearLayout>(R.id.ll_count_down).visibility = View.INVISIBLE
            }
            "C" -> {
                findViewById<LinearLayout>(R.id.ll_count_down).visibility = View.VISIBLE
                updateDiscountText()
            }
            "D" -> {
                findViewById<LinearLayout>(R.id.ll_count_down).visibility = View.VISIBLE
                updateDiscountText()
            }
            else -> {
                findViewById<LinearLayout>(R.id.ll_count_down).visibility = View.INVISIBLE
            }
        }

        // At this point no plan card is selected, so refreshPrices only updates prices and labels;
        // the next call then makes the forever plan the default selection.
        refreshPrices()
        onClickMoney(findViewById(R.id.cl_forever))
        startPulseAnimation(findViewById<TextView>(R.id.tv_pay))

        // 安全调用，从Intent中获取参数
        intent.getIntExtra("countCode", 10000)
        // Needed before any back press, because isLaunchPopup and the payment tracking labels read
        // pageName.
        pageName = intent.getStringExtra("pageName") ?: ""
        intent.getBooleanExtra("is_teleprom", false)
        SensorsTrackerFactory.getSensorsTracker().trackHdEventCashier(
            SensorsHelper.createCashier(pageName),
            SensorsHelper.buildContextProperties()
        )

        // Assigning flags replaces the paint's existing flags, so anti-aliasing is set again
        // together with strike-through.
        findViewById<TextView>(R.id.tv_forever_price_old).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        findViewById<TextView>(R.id.tv_year_price_old).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        findViewById<TextView>(R.id.tv_month_price_old).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        findViewById<TextView>(R.id.tv_forever_price_old2).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        findViewById<TextView>(R.id.tv_year_price_old2).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        findViewById<RelativeLayout>(R.id.rl_pay_wechat).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // tryAcquire gates repeated taps; a rejected tap leaves the channel and radio
                // buttons unchanged.
                if (!ValidationUtil.tryAcquire()) { return }
                payChannel = "wx"
                findViewById<RadioButton>(R.id.rb_wechat).isChecked = true
                findViewById<RadioButton>(R.id.rb_alipay).isChecked = false

            }
        })

        findViewById<RelativeLayout>(R.id.rl_pay_alipay).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (!ValidationUtil.tryAcquire()) { return }
                payChannel = "zfb"
                findViewById<RadioButton>(R.id.rb_alipay).isChecked = true
                findViewById<RadioButton>(R.id.rb_wechat).isChecked = false

            }
        })

        // 根据屏幕宽度计算并设置 iv_vippria 的大小
        val resources = resources
        // Image width is the screen width minus 46dp, and height keeps an 840:987 ratio with
        // integer division; for example a 1080px screen where dpToPx(46f) gives 138 yields 942
        // wide and 942*840/987 = 801 high.
        val screenWidth = resources.displayMetrics.widthPixels - DensityUtil.dpToPx(46f).toInt()
        val height = screenWidth * 840 / 987
        val ivVippria = findViewById<ImageView>(R.id.iv_vippria)
        val params = LinearLayout.LayoutParams(screenWidth, height)
        ivVippria.layoutParams = params
    }

    /**
     * 开始支付
     */
    private fun startPayment(isDetain: Boolean) {
        // Steps run in order: login check, lifetime-VIP check, price choice, payment request by
        // channel, then tracking. Each early return skips everything after it.
        val userSession = UserSession

        // 检查用户登录状态
        if (userSession.isUsernameEmpty()) {
            val intent = Intent(this, LoginActivity::class.java)
            // The purchase is not lost: onActivityResult repeats it after a successful login,
            // using payMode to pick the path.
            startActivityForResult(intent, loginRequestCode)
            return
        }

        // 检查用户是否已是终身VIP
        if (userSession.isLongTermVip()) {
            showToast("您已是终身Vip，无需再开通")
            return
        }

        // 处理支付价格
        val price: String
        val commodityCode: String

        // The retain path ignores the selected card: a valid VIP pays "48" and others "98", always
        // for product 818.
        if (isDetain) {
            price = if (userSession.isVipValid()) "48" else "98"
            commodityCode = 818.toString()
        } else {
            // Float.toString gives strings such as "98.0" or "38.0" here, unlike the whole-number
            // strings of the retain path.
            price = selectedPrice.toString()
            commodityCode = productCode.toString()
        }

        // 执行支付
        if (findViewById<RadioButton>(R.id.rb_wechat).isChecked) {
            payRepository.sendPayRequest(
                price,
                commodityCode,
                PayRepository.PayType.WE_CHAT,
                pageName
            )

            // 统计事件
            val eventParams: MutableMap<String, String?> = HashMap<String, String?>()
            eventParams["money"] = price
            eventParams["name"] = userSession.userInfo.nickname
            eventParams["vip"] = if (!userSession.isVipValid()) "新开通" else "续费"
            eventParams["type"] = "微信"
        } else {
            payRepository.sendPayRequest(
                price,
                commodityCode,
                PayRepository.PayType.AIL_PAY,
                pageName
            )

            // 统计事件
            val eventParams: MutableMap<String, String?> = HashMap<String, String?>()
            eventParams["money"] = price
            eventParams["name"] = userSession.userInfo.nickname
            eventParams["vip"] = if (!userSession.isVipValid()) "新开通" else "续费"
            eventParams["type"] = "支付宝"
        }
        // The task name always uses selectedPrice, even on the retain path; for example a launch
        // popup with the forever plan at 98f yields "启动弹窗-98.0元套餐".
        SensorsTrackerFactory.getSensorsTracker().trackTask(
            "" + this.pageName + "-" + this.selectedPrice + "元套餐",
            -1f,
            HdTaskResult.Success,
            HdContextProperties()
        )
        // payLabel is "挽留立即开通" only after a retain dialog choice, so the third argument tells
        // retain purchases apart from normal cashier purchases.
        SensorsHelper.trackClick(
            "立即开通",
            this.membershipName + "-立即开通",
            if (this.payLabel == "挽留立即开通") "挽留弹窗" else "收银台"
        )
    }

    private fun startPulseAnimation(view: View) {
        // 创建缩放动画
        val scaleX =
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.95f, 1f)
        val scaleY =
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.95f, 1f)

        // Each cycle shrinks the view to 95% and back over 1500 ms, repeating without end after a
        // 300 ms delay.
        val pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY)
        pulseAnimator.duration = 1500 // 动画持续时间（毫秒）
        pulseAnimator.repeatCount = ObjectAnimator.INFINITE // 无限重复
        pulseAnimator.interpolator = DecelerateInterpolator() // 平滑减速效果
        pulseAnimator.startDelay = 300 // 初始延迟（毫秒）
        pulseAnimator.start()
    }

    /**
     * Recomputes the three prices from the current VIP state, relabels the cards for VIPs, then
     * re-applies the selected card so selectedPrice picks up the new price. For example, a non-VIP
     * on the year plan at 78 who logs in as a VIP ends up with selectedPrice 38.
     */
    private fun refreshPrices() {
        foreverPrice = if (UserSession.isVipValid()) 58f else 98f
        yearPrice = if (UserSession.isVipValid()) 38f else 78f
        monthPrice = if (UserSession.isVipValid()) 28f else 38f

        // 如果是会员
        if (UserSession.isVipValid()) {
            findViewById<TextView>(R.id.tv_forever_txt)
                .setText("\u5347\u7ea7\u7ec8\u8eab\u4f1a\u5458")
            findViewById<TextView>(R.id.tv_forever_price_month).setText("\u4ec5\u9700 ¥")
            findViewById<TextView>(R.id.tv_forever_price_month2).setText("58")
            findViewById<TextView>(R.id.tv_forever_price_month3).visibility = View.GONE
            findViewById<TextView>(R.id.tv_forever_price_old).visibility = View.GONE
            findViewById<TextView>(R.id.tv_forever_price).visibility = View.GONE
            findViewById<TextView>(R.id.tv_forever_price_old2).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_life_logo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_year_txt)
                .setText("\u7eed\u8d39\u5e74\u5ea6\u4f1a\u5458")
            findViewById<TextView>(R.id.tv_year_price_month).setText("\u4ec5\u9700 ¥")
            findViewById<TextView>(R.id.tv_year_price_month2).setText("38")
            findViewById<TextView>(R.id.tv_year_price_month3).visibility = View.GONE
            findViewById<TextView>(R.id.tv_year_price_old).visibility = View.GONE
            findViewById<TextView>(R.id.tv_year_price).visibility = View.GONE
            findViewById<TextView>(R.id.tv_year_price_old2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_month_txt)
                .setText("\u7eed\u8d39\u6708\u5ea6\u4f1a\u5458")
            findViewById<TextView>(R.id.tv_month_price).setText("\u4ec5\u9700 ¥")
            findViewById<TextView>(R.id.tv_month_price_month2).setText("28")
            findViewById<TextView>(R.id.tv_month_price_month3).visibility = View.GONE
        }

        // 更新当前选中的价格
        if (findViewById<ConstraintLayout>(R.id.cl_forever).isSelected) {
            onClickMoney(findViewById<ConstraintLayout>(R.id.cl_forever))
        } else if (findViewById<ConstraintLayout>(R.id.cl_year).isSelected) {
            onClickMoney(findViewById<ConstraintLayout>(R.id.cl_year))
        } else if (findViewById<ConstraintLayout>(R.id.cl_month).isSelected) {
            onClickMoney(findViewById<ConstraintLayout>(R.id.cl_month))
        }
    }

    /**
     * 创建倒计时器
     */
    private fun createCountDownTimer(
        millisInFuture: Long
    ): CountDownTimer {
        // The 1 ms interval asks for ticks as often as the timer's handler can deliver them, so
        // the last field changes visibly. The timer does not restart by itself after onFinish.
        return object : CountDownTimer(millisInFuture, 1) {
            override fun onTick(millisUntilFinished: Long) {
                var remaining = millisUntilFinished
                // Splits the remaining milliseconds into hours, minutes, seconds and hundredths;
                // for example 3,723,456 ms becomes 01, 02, 03 and 45. The tv_minute view shows
                // hours and the tv_second_* views show the other three parts.
                val hours = remaining / 3600000
                remaining -= hours * 60 * 60 * 1000
                val minutes = remaining / 60000
                remaining -= minutes * 60 * 1000
                val seconds = remaining / 1000
                remaining -= seconds * 1000
                val milliseconds = remaining / 10

                findViewById<TextView>(R.id.tv_minute).text =
                    String.format("%02d", hours)
                findViewById<TextView>(R.id.tv_second_one).text =
                    String.format("%02d", minutes)
                findViewById<TextView>(R.id.tv_second_two).text =
                    String.format("%02d", seconds)
                findViewById<TextView>(R.id.tv_second_there).text =
                    String.format("%02d", milliseconds)
            }

            override fun onFinish() {
                // At midnight only the promo text is refreshed for the new weekday; the countdown
                // digits stay at their final tick.
                updateDiscountText()
            }
        }
    }

    private fun updateDiscountText() {
        // A null weekday name, or one that matches no case below, leaves the default text; for
        // example Wednesday shows "好礼送不停".
        val weekdayName = DateHelper.getWeekdayName(Date())

        var discountText = "新用户专享特惠"
        if (weekdayName != null) {
            when (weekdayName) {
                "星期天" -> {
                    discountText = "会员狂欢日"
                }

                "星期一" -> {
                    discountText = "新用户专享特惠"
                }

                "星期二" -> {
                    discountText = "周年庆特惠"
                }

                "星期三" -> {
                    discountText = "好礼送不停"
                }

                "星期四" -> {
                    discountText = "十万补贴券"
                }

                "星期五" -> {
                    discountText = "瓜分现金红包"
                }

                "星期六" -> {
                    discountText = "周末大放送"
                }
            }
        }

        findViewById<TextView>(R.id.tv_discount_txt).text =
            (if (weekdayName != null) discountText else "新用户专享特惠")
    }

    /**
     * The dialog reports "1" for WeChat, "2" for Alipay and "0" for giving up. Both pay choices
     * switch the page into retain mode and then buy through onVIPClickDetain with the confirm
     * button's id, so the tryAcquire gate there still applies.
     */
    private fun showRetainDialog() {
        DialogHelper().showCountdownPayDialog(
            this,
            0,
            payChannel,
            object : DialogHelper.ItemClickListener {
                override fun onItemClick(pathName: String) {
                    when (pathName) {
                        "1" -> {
                            pageName = "挽留弹窗"
                            payLabel = "挽留立即开通"
                            // Must be set before the purchase starts, so a login detour resumes
                            // through onVIPClickDetain rather than the normal plan path.
                            payMode = 1
                            (findViewById<View>(R.id.rb_wechat) as RadioButton).isChecked =
                                true
                            (findViewById<View>(R.id.rb_alipay) as RadioButton).isChecked =
                                false
                            onVIPClickDetain(findViewById<TextView>(R.id.tv_pay_confirm))
                        }

                        "2" -> {
                            pageName = "挽留弹窗"
                            payLabel = "挽留立即开通"
                            payMode = 1
                            (findViewById<View>(R.id.rb_alipay) as RadioButton).isChecked =
                                true
                            (findViewById<View>(R.id.rb_wechat) as RadioButton).isChecked =
                                false
                            onVIPClickDetain(findViewById<TextView>(R.id.tv_pay_confirm))
                        }

                        "0" -> {
                            val retainAbandon = "放弃优惠"
                            SensorsHelper.trackClick(
                                retainAbandon,
                                retainAbandon,
                                "挽留弹窗"
                            )
                            // Returns the caller's "id" extra, or -1 if it had none, with
                            // RESULT_OK before closing.
                            val resultIntent = Intent()
                            resultIntent.putExtra(
                                "id",
                                getIntent().getIntExtra("id", -1)
                            )
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                }
            })
        SensorsHelper.trackView("挽留弹窗", "挽留弹窗", "挽留弹窗")
    }

    private fun setTextColorRes(textView: TextView, colorRes: Int) {
        textView.setTextColor(ContextCompat.getColor(this, colorRes))
    }

    /**
     * Every plan label is first reset to color_lan and then only the chosen plan is highlighted;
     * the month plan has no current-price view to recolor. The savings line depends on plan and
     * VIP state; for example index 0 for a VIP shows "-¥240", and an index outside 0 to 2 leaves
     * all labels reset and the savings text unchanged.
     */
    fun updatePlanColors(selectedIndex: Int) {
        val foreverTxt = findViewById<TextView>(R.id.tv_forever_txt)
        setTextColorRes(foreverTxt, R.color.color_lan)

        val foreverPriceOld = findViewById<TextView>(R.id.tv_forever_price_old)
        setTextColorRes(foreverPriceOld, R.color.color_lan)

        val foreverPrice = findViewById<TextView>(R.id.tv_forever_price)
        setTextColorRes(foreverPrice, R.color.color_lan)

        val yearTxt = findViewById<TextView>(R.id.tv_year_txt)
        setTextColorRes(yearTxt, R.color.color_lan)

        val yearPriceOld = findViewById<TextView>(R.id.tv_year_price_old)
        setTextColorRes(yearPriceOld, R.color.color_lan)

        val yearPrice = findViewById<TextView>(R.id.tv_year_price)
        setTextColorRes(yearPrice, R.color.color_lan)

        val monthTxt = findViewById<TextView>(R.id.tv_month_txt)
        setTextColorRes(monthTxt, R.color.color_lan)

        val monthPriceOld = findViewById<TextView>(R.id.tv_month_price_old)
        setTextColorRes(monthPriceOld, R.color.color_lan)

        when (selectedIndex) {
            0 -> {
                setTextColorRes(foreverTxt, R.color.qinglv_195)
                setTextColorRes(foreverPriceOld, R.color.qinglv_195)
                setTextColorRes(foreverPrice, R.color.qinglv_195)
                findViewById<TextView>(R.id.tv_discount_price).text =
                    (if (UserSession.isVipValid()) "-¥240" else "-¥200")
            }

            1 -> {
                setTextColorRes(yearTxt, R.color.qinglv_195)
                setTextColorRes(yearPriceOld, R.color.qinglv_195)
                setTextColorRes(yearPrice, R.color.qinglv_195)
                findViewById<TextView>(R.id.tv_discount_price).text =
                    (if (UserSession.isVipValid()) "-¥60" else "-¥20")
            }

            2 -> {
                setTextColorRes(monthTxt, R.color.qinglv_195)
                setTextColorRes(monthPriceOld, R.color.qinglv_195)
                findViewById<TextView>(R.id.tv_discount_price).text =
                    (if (UserSession.isVipValid()) "-¥20" else "-¥10")
            }
        }
    }

    // ---------- 点击事件 ----------
    fun onClickMoney(view: View) {
        // All three cards are cleared first so at most one stays selected; a view with any other
        // id leaves none selected and keeps the previous price, product and label fields.
        findViewById<ConstraintLayout>(R.id.cl_forever).isSelected = false
        findViewById<ConstraintLayout>(R.id.cl_year).isSelected = false
        findViewById<ConstraintLayout>(R.id.cl_month).isSelected = false

        when (view.id) {
            R.id.cl_forever -> {
                // payLabel keeps these fixed texts for tracking, whatever price the VIP state
                // actually gives the plan.
                payLabel = "98元立即开通"
                findViewById<ConstraintLayout>(R.id.cl_forever).isSelected = true
                updatePlanColors(0)
                selectedPrice = foreverPrice
                membershipName = "永久会员"
                productCode = 818
                findViewById<TextView>(R.id.tv_pay).setText("终身使用")
            }

            R.id.cl_year -> {
                payLabel = "78元立即开通"
                findViewById<ConstraintLayout>(R.id.cl_year).isSelected = true
                updatePlanColors(1)
                selectedPrice = yearPrice
                membershipName = "年度会员"
                productCode = 819
                findViewById<TextView>(R.id.tv_pay).setText("立即开通")
            }

            R.id.cl_month -> {
                payLabel = "38元立即开通"
                membershipName = "月度会员"
                findViewById<ConstraintLayout>(R.id.cl_month).isSelected = true
                updatePlanColors(2)
                selectedPrice = monthPrice
                productCode = 820
                findViewById<TextView>(R.id.tv_pay).setText("立即开通")
            }
        }
    }

    /**
     * Uses the same tryAcquire gate as the other click handlers before opening the user agreement.
     */
    fun onPrivacyAgreement(view: View) {
        if (!ValidationUtil.tryAcquire()) { return }
        PrivacyUtils.getInstance().openAction(this, PrivacyUtils.Action.USER_AGREEMENT)
    }

    // ---------- 事件处理 ----------
    fun onVIPClick(view: View) {
        if (!ValidationUtil.tryAcquire()) { return }

        when (view.id) {
            R.id.iv_close -> onBackPressed()
            R.id.tv_pay_confirm -> {
                // Resets payMode so a login detour started from here resumes the normal plan
                // purchase even after an earlier retain choice.
                payMode = 0
                startPayment(false)
            }
        }
    }

    /**
     * Leaves payMode as it is; the retain dialog has already set it to 1 before calling this.
     */
    fun onVIPClickDetain(view: View) {
        if (!ValidationUtil.tryAcquire()) { return }

        when (view.id) {
            R.id.iv_close -> onBackPressed()
            R.id.tv_pay_confirm -> {
                startPayment(true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 在这里处理登录成功的情况
        if (requestCode == loginRequestCode && resultCode == RESULT_OK) {
            // Refreshing first matters: the new login can change VIP state, and the replayed
            // purchase must use the updated selectedPrice. The replay also goes through
            // tryAcquire, which can reject it.
            refreshPrices()

            if (payMode == 0) {
                onVIPClick(findViewById<TextView>(R.id.tv_pay_confirm))
            } else if (payMode == 1) {
                onVIPClickDetain(findViewById<TextView>(R.id.tv_pay_confirm))
            }
        }
    }

    /**
     * When AnalyticsUtil.isHuaWei is true, cloud settings decide whether to show the retain
     * dialog, split by launch popup or normal entry; otherwise the dialog always shows.
     * super.onBackPressed is never called, so the screen only closes through finish.
     */
    override fun onBackPressed() {
        if (AnalyticsUtil.isHuaWei()) {
            Log.e("TAG", "onBackPressed() called " + getPageTitle())

            if (isLaunchPopup) {
                if (UserSession.cloudControlConfigs
                        .showLaunchRetain()
                ) {
                    showRetainDialog()
                } else {
                    super.finish()
                }
            } else {
                if (UserSession.cloudControlConfigs.showNormalRetain()) {
                    showRetainDialog()
                } else {
                    super.finish()
                }
            }
        } else {
            // 显示挽留弹窗
            showRetainDialog()
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no further tick or onFinish touches the views of a
        // destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    protected fun getPageTitle(): String {
        return "购买VIP页面"
    }

    /**
     * 支付成功监听器
     */
    private class PaySucceedListener(private val activity: OpenVIPActivity) :
        RetrofitClient.SucceedCallback {
        /**
         * Shows the success toast and finishes this screen, then starts PaySuccessActivity from
         * the finishing activity, which still has a valid context for the call.
         */
        override fun onSucceed() {
            activity.showToast("支付成功")
            activity.finish()
            activity.startActivity(Intent(activity, PaySuccessActivity::class.java))
        }
    }
}
