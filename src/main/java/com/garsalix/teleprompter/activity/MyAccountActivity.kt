/*
 * Shows the signed-in user's avatar, display name and VIP status, and handles sign-out and account
 * cancellation. initView wires the clicks and then calls refreshUserInfo, which reads UserSession
 * and picks one of four display cases: signed out, long-term VIP, VIP with an expiry date, or not
 * a VIP. Both account actions go through onClick, which first checks ValidationUtil.tryAcquire and
 * then clears the stored gender and birthday. Cancellation resets two separate session objects:
 * this app's UserSession and the shared one imported as AmityUserSession.
 */
package com.garsalix.teleprompter.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.elvivik.allcommon.util.PrefUtils
import com.elvivik.allcommon.util.SpObjectUtils
import com.elvivik.allcommon.util.UserSession as AmityUserSession
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.permission.privacy.PrivacyUtils
import com.garsalix.teleprompter.permission.privacy.RectificationLauncher
import com.elvivik.allcommon.config.ApiConfig
import com.hd.rectificationlib.config.RectificationConfig
import com.garsalix.teleprompter.util.ValidationUtil
import kotlinx.android.synthetic.main.activity_myaccount.*

/**
 * 个人中心页面
 */
class MyAccountActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_myaccount

    override fun initView(savedInstanceState: Bundle?) {
        // Both buttons call onClick so that they share its tryAcquire gate and the branch on view
        // id.
        tv_login_out.setOnClickListener {
            onClick(it)
        }
        tv_cancellation.setOnClickListener {
            onClick(it)
        }
        // The avatar opens the profile edit (nickname, gender, birthday, avatar) of the signed-in user.
        iv_head_2.setOnClickListener {
            val user = UserSession.getUserInfo()
            // An accounttype of 1 selects phone-number login, and any other value selects WeChat;
            // the token and username come from the same user snapshot.
            RectificationLauncher.create(this)
                .setLoginType(if (user.accounttype == 1) RectificationConfig.LoginType.PHONE_NUMBER else RectificationConfig.LoginType.WE_CHAT)
                .setCredentials("452", "", user.usertoken, user.username)
                .setBaseUrl(ApiConfig.appUrl)
                .launchEditData()
        }
        refreshUserInfo()
    }

    fun refreshUserInfo() {
        val userSession = UserSession
        // An empty username counts as signed out. The screen then shows the default avatar and
        // default title, hides the limit text and removes any VIP badge an earlier refresh may
        // have set.
        if (userSession.isUsernameEmpty()) {
            tv_vip_limit.text = getString(R.string.e444)
            tv_vip_limit.visibility = View.INVISIBLE
            tv_vip_topname.text = getString(R.string.vip11)
            Glide.with(this).load(R.drawable.ico_defaul).apply(RequestOptions.circleCropTransform()).into(iv_head_2)
            tv_vip_topname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            val options = RequestOptions.circleCropTransform()
            // If head_portrait fails to load, Glide shows the default avatar instead, cropped to a
            // circle.
            Glide.with(this).load(userSession.getUserInfo().head_portrait).apply(options).error(R.drawable.ico_defaul).into(iv_head_2)
            // The nickname is preferred, and the username is the fallback when the nickname is
            // empty.
            if (userSession.getUserInfo().nickname.isNotEmpty()) {
                tv_vip_topname.text = userSession.getUserInfo().nickname
            } else {
                tv_vip_topname.text = userSession.getUserInfo().username
            }
            // The long-term check runs before the validity check, so a long-term member never sees
            // an expiry date.
            if (userSession.isLongTermVip()) {
                tv_vip_limit.text = getString(R.string.vip_long_time)
            } else if (userSession.isVipValid()) {
                val str = StringBuffer().append(getString(R.string.vip_expire_date)).append(userSession.getVipExpireDateCn()).toString()
                val spanName = SpannableStringBuilder()
                // The span colours exactly the last four characters of label plus date, whatever
                // the date format; the exclusive flags keep text added at either edge uncoloured.
                spanName.append(str)
                // Highlight the trailing part of the expiry text
                spanName.setSpan(
                    ForegroundColorSpan(Color.parseColor("#D79259")), str.length - 4, str.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tv_vip_limit.text = spanName
                tv_vip_limit.movementMethod = LinkMovementMethod.getInstance()
            } else {
                tv_vip_limit.text = getString(R.string.e444)
                tv_vip_limit.visibility = View.INVISIBLE;
                // Non-VIP users get the vip drawable at the end of the name; it is loaded through
                // MyApplication.contextProperty, which must be set by then or the !! throws.
                tv_vip_topname.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        MyApplication.contextProperty!!, R.drawable.vip
                    ), null
                )
            }
        }
    }

    override fun onClick(view: View) {
        if (!ValidationUtil.tryAcquire()) return;
        when (view.id) {
            R.id.tv_login_out -> {
                // Sign-out and cancellation both reset Gender to -1 and Birthday to empty in
                // preferences before doing anything else.
                PrefUtils.putInt2("Gender", -1)
                PrefUtils.putString2("Birthday", "")
                // Sign-out itself is handed to PrivacyUtils with the LOGIN_OUT action.
                PrivacyUtils.getInstance().openAction(context, PrivacyUtils.Action.LOGIN_OUT)
            }
            R.id.tv_cancellation -> {
                PrefUtils.putInt2("Gender", -1)
                PrefUtils.putString2("Birthday", "")
                // Both sessions are replaced with empty UserInfo objects, the shared one is stored
                // under "userinfo", and then the screen closes and shows a toast.
                UserSession.setUserInfo(com.garsalix.teleprompter.model.UserInfo())
                val userSession = AmityUserSession
                userSession.userInfo = com.elvivik.allcommon.bean.UserInfo()
                SpObjectUtils.putObject(context,"userinfo",userSession.userInfo)
                onBackPressed()
                showToast(getString(R.string.close_login))
            }
        }
    }
}
