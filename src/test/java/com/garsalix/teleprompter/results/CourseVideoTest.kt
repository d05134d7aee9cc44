/*
 * Starts CourseVideoActivity with the same "course_url" and "course_title" extras the tutorial
 * list sends. It then checks that the GSY player shows the title and is already playing. Two taps
 * on the player's start button must flip the activity's userPaused flag on and then off again.
 */
package com.garsalix.teleprompter.results

import android.content.Intent
import com.garsalix.teleprompter.CourseVideoActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.results.ResultsSupport.app
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tutorial video (CourseVideoActivity): it starts playing with its title, and its start button pauses and resumes. */
@RunWith(RobolectricTestRunner::class)
class CourseVideoTest {

    @Test
    fun playsWithItsTitleAndPausesAndResumes() {
        val intent = Intent(app(), CourseVideoActivity::class.java)
            .putExtra("course_url", "https://media.example/static/prompt/video2.mp4")
            .putExtra("course_title", "拍摄模式")
        val video = Robolectric.buildActivity(CourseVideoActivity::class.java, intent).setup().get()
        val player = video.findViewById<StandardGSYVideoPlayer>(R.id.gsy_course)
        assertEquals("拍摄模式", player.titleTextView.text.toString())
        // Playback begins during setup, with no tap.
        assertTrue(player.isInPlayingState)

        // The first tap pauses and marks the pause as the user's; the second resumes, clears the
        // flag and leaves the player playing again.
        player.startButton.performClick()
        assertTrue(video.userPaused)
        player.startButton.performClick()
        assertFalse(video.userPaused)
        assertTrue(player.isInPlayingState)
    }
}
