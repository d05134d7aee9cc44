/*
 * Looks up the course video player with findViewById on each read.
 */
package kotlinx.android.synthetic.main.activity_course_video

import android.app.Activity
import com.garsalix.teleprompter.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

val Activity.gsy_course: StandardGSYVideoPlayer get() = findViewById(R.id.gsy_course)
