/*
 * Plays one tutorial video whose URL and title come in as intent extras. initView sets up the
 * player: title and back button shown, fullscreen button hidden. It then starts playback at once.
 * userPaused is shared between the start button and onResume, so a video the user paused stays
 * paused when the activity returns. onDestroy releases every player through GSYVideoManager.
 */
package com.garsalix.teleprompter

import android.os.Bundle
import android.view.View
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.sdk.CourseKeys
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.android.synthetic.main.activity_course_video.*

class CourseVideoActivity : BaseActivity() {

    private var videoUrl: String = ""
    private var videoTitle: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_course_video
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A string template turns a missing extra into the text "null" rather than a null value,
        // so both fields are always non-null strings.
        videoUrl = "${intent.getStringExtra(CourseKeys.instance.courseUrlKey)}"

        videoTitle = "${intent.getStringExtra(CourseKeys.instance.courseTitleKey)}"

        gsy_course.setUp(videoUrl, false, videoTitle)
        //增加title
        gsy_course.titleTextView.visibility = View.VISIBLE
        //设置返回键
        gsy_course.backButton.visibility = View.VISIBLE

        gsy_course.setIsTouchWiget(true)
        //关闭进入全屏
        gsy_course.fullscreenButton.visibility = View.GONE

        //设置返回按键功能
        gsy_course.backButton.setOnClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        //暂停播放功能
        gsy_course.startButton.setOnClickListener {
            // If playing and not paused by the user, it pauses and sets the flag. If playing and
            // paused by the user, it resumes and clears the flag. If not in a playing state, it
            // restarts playback and clears the flag.
            if (gsy_course.isInPlayingState) {
                if (!userPaused) {
                    userPaused = true
                    gsy_course.onVideoPause()
                } else {
                    userPaused = false
                    gsy_course.onVideoResume()
                }
            } else {
                userPaused = false
                gsy_course.startPlayLogic()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        gsy_course.startPlayLogic()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Callbacks are cleared after super.onBackPressed has started finishing the activity, so
        // the player stops reporting to a screen that is closing.
        gsy_course.setVideoAllCallBack(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases all videos held by the manager, not only this activity's player.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Playback follows the activity lifecycle. It is paused here and resumed in onResume unless the user paused it.
        gsy_course.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        // If the user paused, went to the background and came back, the flag is true and the video
        // stays paused. Without a user pause, playback resumes.
        if (!userPaused) {
            gsy_course.onVideoResume()
        }
    }

    // Set only by the start button handler and read in onResume.
    var userPaused = false
}
