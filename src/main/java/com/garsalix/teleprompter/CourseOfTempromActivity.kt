/*
 * Tutorial screen listing teleprompter lesson videos. Back and the four video rows share one click
 * handler, which drops a click when ValidationUtil.tryAcquire refuses it and otherwise maps the
 * view id to an action. Each video row logs an analytics click and starts CourseVideoActivity with
 * the URL and title as extras, under keys from CourseKeys. The usage link opens CourseActivity
 * directly, bypassing the handler.
 */
package com.garsalix.teleprompter

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garsalix.teleprompter.activity.home.CourseActivity
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.sdk.CourseKeys
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.ValidationUtil
import com.pelvovik.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_course_prompt.*

/**
 * 提词器教程
 */
class CourseOfTempromActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_course_prompt
    }

    override fun initView(savedInstanceState: Bundle?) {
        iv_back.setOnClickListener {
            // The handler runs first, and the auto-track helper then records the click even when
            // the handler dropped it.
            onClickView(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        rl_courseOpenVideo.setOnClickListener {
            onClickView(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        rl_courseOpenVideo_camera.setOnClickListener {
            onClickView(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        rl_courseOpenVideo_suspen.setOnClickListener {
            onClickView(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        rl_courseOpenVideo_board.setOnClickListener {
            onClickView(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tv_course_usage.setOnClickListener {
            // Unlike the other views, this link is neither gated by tryAcquire nor sent through
            // trackViewOnClick.
            startActivity(Intent(this, CourseActivity::class.java))
        }
    }

    private fun onClickView(view: View) {
        if (!ValidationUtil.tryAcquire()) {
            return
        }

        // A view id not matched here does nothing, so a newly wired view also needs a branch.
        when (view.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.rl_courseOpenVideo -> {
                // The same text is passed twice: title is shown by the player, while hdaName only
                // goes to analytics.
                openVideo("https://media.example/static/prompt/video1.mp4", "创建台词", "创建台词")
            }
            R.id.rl_courseOpenVideo_camera -> {
                openVideo("https://media.example/static/prompt/video2.mp4", "拍摄模式", "拍摄模式")
            }
            R.id.rl_courseOpenVideo_suspen -> {
                openVideo("https://media.example/static/prompt/video3.mp4", "悬浮模式", "悬浮模式")
            }
            R.id.rl_courseOpenVideo_board -> {
                openVideo("https://media.example/static/prompt/video4.mp4", "提词版模式", "提词版模式")
            }
        }
    }

    fun openVideo(url: String, title: String, hdaName: String) {
        SensorsHelper.trackClick("教程视频", hdaName, "教程页")

        // These extra keys must be the same ones CourseVideoActivity reads, which is why both
        // sides take them from CourseKeys.instance.
        val intent = Intent(context, CourseVideoActivity::class.java).putExtra(CourseKeys.instance.courseUrlKey, url).putExtra(
            CourseKeys.instance.courseTitleKey, title
        )
        startActivity(intent)
    }

}
