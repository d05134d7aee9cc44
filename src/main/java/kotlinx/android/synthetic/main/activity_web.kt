/*
 * The web screen's toolbar and WebView, each looked up again with findViewById whenever it is
 * read.
 */
package kotlinx.android.synthetic.main.activity_web

import android.app.Activity
import android.webkit.WebView
import com.garsalix.teleprompter.R
import com.solnero.commonalitylibrary.MyToolbar

val Activity.app_toolbar: MyToolbar get() = findViewById(R.id.app_toolbar)
val Activity.webView: WebView get() = findViewById(R.id.webView)
