/*
 * Typed view lookups for the course screen. Each read runs findViewById again, so nothing is
 * cached and the activity's content view must already be set.
 */
package kotlinx.android.synthetic.main.activity_course

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.view.LollipopFixedWebView
import com.garsalix.teleprompter.view.TitleBarView

val Activity.titleBarView: TitleBarView get() = findViewById(R.id.titleBarView)
val Activity.web_course: LollipopFixedWebView get() = findViewById(R.id.web_course)
/**
 * These three search the view they are read on and its children.
 */
val View.iv_left: ImageView get() = findViewById(R.id.iv_left)
val View.tv_title: TextView get() = findViewById(R.id.tv_title)
val View.tv_right: TextView get() = findViewById(R.id.tv_right)
