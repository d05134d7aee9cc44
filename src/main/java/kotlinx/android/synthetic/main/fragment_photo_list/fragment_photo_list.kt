/*
 * Views of the photo list fragment, found through requireView. requireView throws
 * IllegalStateException while the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_photo_list

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.R

val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
val Fragment.tv_no_content: TextView get() = requireView().findViewById(R.id.tv_no_content)
