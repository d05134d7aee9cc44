/*
 * Shows a demo screen with two tabs, each looping a bundled raw video in its own VideoView, and
 * lets the user start making a video of the matching kind. currentType records which tab is
 * active, so tapping the active tab again does nothing. chooseNakedEye and chooseTowColor each
 * hide and suspend the other player before loading and starting their own. Both make buttons open
 * VideoListActivity with type 2 and a 3dType for their tab, but only after canNest turns true at
 * the end of the asset copies. A "finishVideoListActivity" event also closes this screen.
 */
package com.module.duikouxing.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.R
import com.module.duikouxing.databinding.DuikouxingActivityDemoThreeDvideoBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.CopyAssetsToSd
import com.module.duikouxing.utils.ProjectUtil
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.utils.onNotQuickClick

class DemoThreeDVideoActivity :
    BaseMVVMActivity<DuikouxingActivityDemoThreeDvideoBinding, BaseViewModel>() {

    /**
     * 0 means the naked-eye tab is shown and 1 means the two-color tab; the tab click handlers
     * compare against it to avoid reloading the video that is already playing.
     */
    private var currentType = 0
    private val urlNakedEye: Uri by lazy { Uri.parse("android.resource://" + packageName + "/raw/naked_eye") }
    private val urlTowColor: Uri by lazy { Uri.parse("android.resource://" + packageName + "/raw/tow_color") }
    /**
     * Starts false and is set to true only in the innermost copy callback; until then, taps on
     * both make buttons are ignored.
     */
    private var canNest = false

    override fun getLayoutId(): Int {
        return R.layout.duikouxing_activity_demo_three_dvideo
    }

    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtils.setAndroidNativeLightStatusBar(this, LipsynConfings.IS_DARK)

        mVDB.ivBack.onNotQuickClick {
            finish()
        }

        mVDB.tvNakedEye.onNotQuickClick {
            if (currentType != 0) {
                chooseNakedEye()
            }
        }

        mVDB.tvTowColor.onNotQuickClick {
            if (currentType != 1) {
                chooseTowColor()
            }
        }
        mVDB.tvMake.onNotQuickClick {
            if (canNest) {
                Intent(this, VideoListActivity::class.java).apply {
                    putExtra("type", 2)
                    // 3dType 0 goes with the naked-eye make button, while the two-color button
                    // below sends 1.
                    putExtra("3dType", 0)
                    startActivity(this)
                }
            }
        }
        mVDB.tvMakeTowColor.onNotQuickClick {
            if (canNest) {
                Intent(this, VideoListActivity::class.java).apply {
                    putExtra("type", 2)
                    putExtra("3dType", 1)
                    startActivity(this)
                }
            }
        }
        // Closes this screen whenever that event is posted; this activity is the lifecycle owner.
        LiveEventBus.get<Any>("finishVideoListActivity").observe(this,
            Observer {
                finish()
            })
        // Copy the filter assets one after the other; making videos is allowed only once both are copied
        CopyAssetsToSd(this, "filter/eyes", ProjectUtil.SAVE_PATH) {
            CopyAssetsToSd(this, "filter/redblue", ProjectUtil.SAVE_PATH) {
                canNest = true
            }
        }

        // Shows the naked-eye tab first. currentType is already 0 here, so the tab's click handler
        // would skip this call and it has to be made directly.
        chooseNakedEye()

    }

    private fun chooseNakedEye() {
        currentType = 0

        with(mVDB) {
            videoTowColor.visibility = View.GONE
            // Clearing the URI and suspending the hidden player means only one video keeps
            // playing.
            videoTowColor.setVideoURI(null)
            videoTowColor.suspend()
            tvNakedEye.isSelected = true
            tvTowColor.isSelected = false
            llTowColor.visibility = View.GONE
            llNakedEye.visibility = View.VISIBLE
            video.visibility = View.VISIBLE
            video.setVideoURI(urlNakedEye)
            video.requestFocus()
            // Playback begins only once the player is prepared, and the completion listener below
            // restarts it, so the clip loops.
            video.setOnPreparedListener {
                video.start()
            }
            video.setOnCompletionListener {
                // 播放结束,重新开始播放
                video.start()
            }
        }

    }

    private fun chooseTowColor() {
        // Same as chooseNakedEye with the roles of the two VideoViews and panels swapped.
        currentType = 1
        with(mVDB) {
            video.visibility = View.GONE
            video.setVideoURI(null)
            video.suspend()
            tvTowColor.isSelected = true
            tvNakedEye.isSelected = false
            llNakedEye.visibility = View.GONE
            llTowColor.visibility = View.VISIBLE
            videoTowColor.visibility = View.VISIBLE
            videoTowColor.setVideoURI(urlTowColor)
            videoTowColor.requestFocus()
            videoTowColor.setOnPreparedListener {
                videoTowColor.start()
            }
            videoTowColor.setOnCompletionListener {
                // 播放结束,重新开始播放
                videoTowColor.start()
            }
        }
    }
}
