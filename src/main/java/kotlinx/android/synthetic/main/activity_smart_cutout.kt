/*
 * Typed lookups for the smart cutout screen's title bar, list and sticker view. titleBarView also
 * exists in the course package, so a file that imports both needs an alias.
 */
package kotlinx.android.synthetic.main.activity_smart_cutout

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.view.TitleBarView
import com.garsalix.teleprompter.view.sticker.StickerView

val Activity.titleBarView: TitleBarView get() = findViewById(R.id.titleBarView)
val Activity.smart_recycler_view: RecyclerView get() = findViewById(R.id.smart_recycler_view)
val Activity.stickerView: StickerView get() = findViewById(R.id.stickerView)
