/*
 * Typed lookups for the my-files screen: a close icon, a ViewPager and its TabLayout. Each is
 * found again by findViewById on every read.
 */
package kotlinx.android.synthetic.main.activity_my_file

import android.app.Activity
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.garsalix.teleprompter.R

val Activity.iv_close: ImageView get() = findViewById(R.id.iv_close)
val Activity.vp_my_file: ViewPager get() = findViewById(R.id.vp_my_file)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
