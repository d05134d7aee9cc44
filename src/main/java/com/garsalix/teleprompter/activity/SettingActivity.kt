/*
 * Settings screen with rows for the cache size, about and further settings. The cache row shows
 * the current size and asks for confirmation before clearing it. The other two rows only open
 * activities.
 */
package com.garsalix.teleprompter.activity

import android.content.Intent
import android.os.Bundle

import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.util.CacheUtils
import com.garsalix.teleprompter.util.DialogHelper
import kotlinx.android.synthetic.main.activity_setting.*

/**
 * 设置页面
 */
class SettingActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initView(savedInstanceState: Bundle?) {
        // The size text is computed once when the screen opens and again only after a clear.
        civ_clean_cache.setItem_right(CacheUtils.getCacheSizeText(this))
        civ_clean_cache.setOnClickListener {
            val dialogHelper = DialogHelper()
            dialogHelper.showTwoButtonDialog(
                this,
                getString(R.string.clear_cache_title),
                getString(com.dalrivio.lite.R.string.cancel),
                getString(R.string.ok),
                object : DialogHelper.TwoButtonListener {
                    // The right button is the OK label, given after cancel in the argument order.
                    override fun onRight() {
                        CacheUtils.clearAppCache(this@SettingActivity)
                        // The size is read again after clearing so that the row shows what
                        // remains.
                        civ_clean_cache.setItem_right(CacheUtils.getCacheSizeText(this@SettingActivity))
                        showToast(getString(R.string.clear_succeed))
                    }

                    // Cancel leaves the cache untouched.
                    override fun onLeft() {
                    }
                })
        }
        civ_about_us.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        civ_settings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
    }
}
