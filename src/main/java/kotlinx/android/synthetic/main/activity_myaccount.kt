/*
 * Typed lookups for the account screen: four TextViews (logout, cancellation, VIP limit and top
 * name) and an avatar ImageView. Each is fetched anew with findViewById whenever it is read.
 */
package kotlinx.android.synthetic.main.activity_myaccount

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.garsalix.teleprompter.R

val Activity.tv_login_out: TextView get() = findViewById(R.id.tv_login_out)
val Activity.tv_cancellation: TextView get() = findViewById(R.id.tv_cancellation)
val Activity.tv_vip_limit: TextView get() = findViewById(R.id.tv_vip_limit)
val Activity.tv_vip_topname: TextView get() = findViewById(R.id.tv_vip_topname)
val Activity.iv_head_2: ImageView get() = findViewById(R.id.iv_head_2)
