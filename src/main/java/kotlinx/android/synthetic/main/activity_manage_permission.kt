/*
 * Fetches the permission list's RecyclerView from the activity each time it is read.
 */
package kotlinx.android.synthetic.main.activity_manage_permission

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.R

val Activity.manage_permission_rv: RecyclerView get() = findViewById(R.id.manage_permission_rv)
