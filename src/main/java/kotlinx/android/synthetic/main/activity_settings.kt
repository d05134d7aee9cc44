/*
 * Two CommItemView rows, fetched with findViewById on each read. The activity must have its layout
 * set first.
 */
package kotlinx.android.synthetic.main.activity_settings

import android.app.Activity
import com.solnero.commonalitylibrary.CommItemView
import com.garsalix.teleprompter.R

val Activity.civ_login_out: CommItemView get() = findViewById(R.id.civ_login_out)
val Activity.civ_manage_permission: CommItemView get() = findViewById(R.id.civ_manage_permission)
