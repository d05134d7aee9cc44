/*
 * Typed lookups for the video extract screen: the toolbar, the URL input and the tv_extract text.
 * Each is found by findViewById on every read.
 */
package kotlinx.android.synthetic.main.activity_video_extract

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.garsalix.teleprompter.R
import com.solnero.commonalitylibrary.MyToolbar

val Activity.app_toolbar: MyToolbar get() = findViewById(R.id.app_toolbar)
val Activity.et_extract_url: EditText get() = findViewById(R.id.et_extract_url)
val Activity.tv_extract: TextView get() = findViewById(R.id.tv_extract)
