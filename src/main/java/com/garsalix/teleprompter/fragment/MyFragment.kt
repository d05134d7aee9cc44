/*
 * Wires four entries to their screens once the view exists, and refreshes the name and VIP lines
 * whenever the tab resumes or is unhidden. Whether UserSession has a username decides both which
 * screen the account entry opens and what the two lines say.
 */
package com.garsalix.teleprompter.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garsalix.teleprompter.LoginActivity
import com.garsalix.teleprompter.OpenVIPActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.MyAccountActivity
import com.garsalix.teleprompter.activity.MyFileActivity
import com.garsalix.teleprompter.activity.SettingActivity
import com.garsalix.teleprompter.base.BaseFragment
import com.garsalix.teleprompter.sdk.UserSession

/**
 * The "My" tab: the account entry (sign-in when nobody is signed in, else the account page), my
 * files, the VIP centre and the settings.
 */
class MyFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_my

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        view!!.findViewById<View>(R.id.ll_account).setOnClickListener {
            val target = if (UserSession.isUsernameEmpty()) LoginActivity::class.java else MyAccountActivity::class.java
            startActivity(Intent(context, target))
        }
        view.findViewById<View>(R.id.tv_my_files).setOnClickListener {
            startActivity(Intent(context, MyFileActivity::class.java))
        }
        view.findViewById<View>(R.id.tv_my_vip_centre).setOnClickListener {
            val intent = Intent(context, OpenVIPActivity::class.java)
            // Passes this tab's name as the pageName extra.
            intent.putExtra("pageName", "我的")
            startActivity(intent)
        }
        view.findViewById<View>(R.id.tv_my_setting).setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        refreshAccount()
    }

    /**
     * Showing a hidden fragment does not call onResume, so the refresh also runs here when the tab
     * comes back.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refreshAccount()
    }

    private fun refreshAccount() {
        // Returns without change when the fragment has no view yet or no longer has one.
        val root = view ?: return
        val name = root.findViewById<TextView>(R.id.tv_my_name)
        val vip = root.findViewById<TextView>(R.id.tv_my_vip)
        if (UserSession.isUsernameEmpty()) {
            name.text = getString(R.string.my_login)
            vip.text = ""
        } else {
            val user = UserSession.getUserInfo()
            // An empty nickname falls back to the username.
            name.text = user.nickname.ifEmpty { user.username }
            vip.text = getString(
                when {
                    UserSession.isLongTermVip() -> R.string.my_vip_long
                    UserSession.isVipValid() -> R.string.my_vip
                    else -> R.string.my_not_vip
                }
            )
        }
    }
}
