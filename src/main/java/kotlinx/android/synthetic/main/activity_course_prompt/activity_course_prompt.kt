/*
 * Typed view lookups for the course prompt screen: a back icon, four RelativeLayout entries and a
 * usage text. Each read calls findViewById on the activity afresh, so reading any of them before
 * the layout is set finds no view.
 */
package kotlinx.android.synthetic.main.activity_course_prompt

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garsalix.teleprompter.R

val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.rl_courseOpenVideo: RelativeLayout get() = findViewById(R.id.rl_courseOpenVideo)
val Activity.rl_courseOpenVideo_camera: RelativeLayout get() = findViewById(R.id.rl_courseOpenVideo_camera)
val Activity.rl_courseOpenVideo_suspen: RelativeLayout get() = findViewById(R.id.rl_courseOpenVideo_suspen)
val Activity.rl_courseOpenVideo_board: RelativeLayout get() = findViewById(R.id.rl_courseOpenVideo_board)
val Activity.tv_course_usage: TextView get() = findViewById(R.id.tv_course_usage)
