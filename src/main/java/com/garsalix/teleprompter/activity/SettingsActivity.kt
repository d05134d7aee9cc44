/*
 * Lower-level settings screen with an account sign-out row and a permission management row. Both
 * rows go through onClick, which is gated by ValidationUtil.tryAcquire.
 */
package com.garsalix.teleprompter.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.permission.privacy.PrivacyUtils
import com.garsalix.teleprompter.util.ValidationUtil
import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_settings

    override fun initView(savedInstanceState: Bundle?) {
        civ_login_out.setOnClickListener(this)
        civ_manage_permission.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (!ValidationUtil.tryAcquire()) return;
        // v is nullable, so a null view gives a null id, matches no branch and does nothing.
        when (v?.id) {
            R.id.civ_login_out -> {
                // Opens the LOGIN_OUT web page through PrivacyUtils, titled with the zhuxiao
                // string.
                PrivacyUtils.getInstance().openWebPage(this, PrivacyUtils.Action.LOGIN_OUT,getString(R.string.zhuxiao))
            }
            R.id.civ_manage_permission -> {
                startActivity(Intent(this, ManagePermissionActivity::class.java))
            }
        }
    }
}
