/*
 * Typed lookups for three CommItemView rows of the settings screen. Every read calls findViewById
 * again rather than holding a reference.
 */
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import com.solnero.commonalitylibrary.CommItemView
import com.garsalix.teleprompter.R

val Activity.civ_clean_cache: CommItemView get() = findViewById(R.id.civ_clean_cache)
val Activity.civ_about_us: CommItemView get() = findViewById(R.id.civ_about_us)
val Activity.civ_settings: CommItemView get() = findViewById(R.id.civ_settings)
