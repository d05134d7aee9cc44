/*
 * Opens the lip-sync flow by showing the picture chosen earlier and letting the user switch
 * between an image panel and a voice panel. From the voice panel, the user goes on to either
 * imported music or text-to-voice. The layout sends view clicks through the binding's
 * clickListener to onClick, which chooses an action by view id. A FINISH_LIP_SYNCH event closes
 * the screen.
 */
package com.module.duikouxing.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.R
import com.module.duikouxing.databinding.DuikouxingActivityLipSynchBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.ProjectUtil
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.utils.onNotQuickClick

class LipSynchActivity :
    BaseMVVMActivity<DuikouxingActivityLipSynchBinding, BaseViewModel>(),
    View.OnClickListener {

    override fun bindEvent() {
        mVDB.include.ivBack.onNotQuickClick {
            finish()
        }
        super.bindEvent()
    }

    override fun getLayoutId(): Int? {
        return R.layout.duikouxing_activity_lip_synch
    }

    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtils.setAndroidNativeLightStatusBar(this, LipsynConfings.IS_DARK)

        mVDB.include.tvTitle.text = getString(R.string.duikouxing_lip_synch)
        // Giving the activity to the binding lets the layout route view clicks to onClick below.
        mVDB.clickListener = this@LipSynchActivity
        // When selectPhoto is false the picture is loaded from ProjectUtil.drawable; otherwise it
        // comes from ProjectUtil.uri.
        if (!ProjectUtil.selectPhoto) {
            Glide.with(this).load(ProjectUtil.drawable).into(mVDB.ivContent)
        } else {
            Glide.with(this)
                .load(ProjectUtil.uri)
                .into(mVDB.ivContent)
        }
        // Any post on FINISH_LIP_SYNCH closes this screen while it is being observed.
        LiveEventBus.get<Any>(ProjectUtil.FINISH_LIP_SYNCH).observe(this, Observer {
            finish()
        })
    }

    override fun onClick(v: View?) {
        // v can be null; a null view or an id not listed here matches no branch, and nothing
        // happens.
        when (v?.id) {
            // Tapping the image panel closes the screen.
            R.id.ll_img_content -> {
                finish()
            }
            // Shows the voice panel and hides the image panel; the iv_back_img branch reverses
            // this.
            R.id.ll_voice_content -> {
                mVDB.llImg.visibility = View.GONE
                mVDB.llVoice.visibility = View.VISIBLE
            }
            R.id.iv_back_img -> {
                mVDB.llVoice.visibility = View.GONE
                mVDB.llImg.visibility = View.VISIBLE
            }
            R.id.ll_import_voice -> {
                startActivity(
                    Intent(
                        this,
                        ChooseMusicActivity::class.java
                    )
                )
            }
            R.id.ll_text_voice -> {
                startActivity(
                    Intent(
                        this,
                        TextToVoiceActivity::class.java
                    )
                )
            }
        }
    }
}
