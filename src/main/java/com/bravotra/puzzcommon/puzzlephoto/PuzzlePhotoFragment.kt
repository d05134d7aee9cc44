/*
 * Photo picking screen: a child PuzzlePhotoItemFragment found by tag supplies picked Uris, and a
 * horizontal MediaCheckedAdapter collects them. When imageLimit is 1, each pick is added and the
 * list is reported at once. Otherwise picks collect up to imageLimit, with the bottom bar and
 * count hint shown, until the next button reports the list. setOnSelectPhotoListener must be
 * called before either report happens, since the listener is lateinit.
 */
package com.bravotra.puzzcommon.puzzlephoto

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.puzzcommon.R
import com.bravotra.puzzcommon.databinding.FragmentPuzzPhotoBinding
import com.bravotra.puzzcommon.mvvm.BaseMVVMFragment
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzcommon.util.RecycItemTouchHelperCallback
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PuzzlePhotoFragment : BaseMVVMFragment<FragmentPuzzPhotoBinding, BaseMVVMViewModel>(),
    View.OnClickListener {

    private var photoItemFragment: PuzzlePhotoItemFragment? = null

    lateinit var photoAdapter: MediaCheckedAdapter

    private lateinit var onSelectPhotoListener: ((ArrayList<String>) -> Unit)

    var imageLimit = -1

    private var textColor: Int = R.color.black

    fun setTextColor(color: Int) {
        textColor = color
    }

    /**
     * Does nothing if no child fragment was found in initView; otherwise it passes on the text
     * color and clears the child's photos.
     */
    fun resetPhotoItems() {
        photoItemFragment?.run {
            this.setTextColor(textColor)
            this.loadPhotos(arrayListOf())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_puzz_photo
    }

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.clickListener = this
        val array = arrayListOf<String>()
        photoAdapter = MediaCheckedAdapter(array)
        mVDB.checkedMediaList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mVDB.checkedMediaList.adapter = photoAdapter
        val callback = RecycItemTouchHelperCallback(photoAdapter)
        ItemTouchHelper(callback).attachToRecyclerView(mVDB.checkedMediaList)
        // The child must already be in childFragmentManager under this tag when the view is
        // created; if it is not, picks are never delivered.
        val fragment = childFragmentManager.findFragmentByTag("photo_select_item_fragment")
        if (fragment != null && fragment is PuzzlePhotoItemFragment) {
            photoItemFragment = fragment
            fragment.setPhotoListener { uri ->
                if (imageLimit == 1) {
                    photoAdapter.addPhoto(uri.toString())
                    onSelectPhotoListener.invoke(photoAdapter.mData)
                } else {
                    // Rejects a pick once the list is full; with imageLimit 20, a 21st pick is
                    // refused while 20 items remain.
                    if (photoAdapter.itemCount >= imageLimit) {
                        Toast.makeText(
                            requireActivity(),
                            "最多可添加20张",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setPhotoListener
                    }
                    photoAdapter.addPhoto(uri.toString())
                    // Scrolls so the photo just added is visible at the end of the row.
                    mVDB.checkedMediaList.scrollToPosition(photoAdapter.itemCount - 1)
                    mVDB.bottomBar.visibility = View.VISIBLE
                    updateLimitHint(photoAdapter.itemCount)
                }
            }
        }
        photoAdapter.setItemListener(object : MediaCheckedAdapter.ItemActionListener {
            override fun onDelete(position: Int) {
                // Hides the bottom bar when the last photo is deleted, then refreshes the count.
                if (photoAdapter.itemCount == 0) {
                    mVDB.bottomBar.visibility = View.GONE
                }
                updateLimitHint(photoAdapter.itemCount)
            }

            override fun onMove() {

            }

        })
    }

    fun setOnSelectPhotoListener(listener: ((photos: ArrayList<String>) -> Unit)) {
        this.onSelectPhotoListener = listener
    }

    /**
     * Formats the count into the string resource and colors everything after the first colon. For
     * example, with ':' at index 6 in a 10-character text, the span covers indices 7 through 9. If
     * there is no colon, the text is shown plain.
     */
    fun updateLimitHint(imageCount: Int) {
        val color1 = ContextCompat.getColor(requireActivity(), R.color.black)
        val span = ForegroundColorSpan(color1)
        val text = getString(R.string.item_picture_limit, imageCount)
        val indexOf = text.indexOf(":")
        if (indexOf >= 0) {
            val ss = SpannableString(text)
            ss.setSpan(
                span, indexOf + 1, text.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mVDB.importInfoText.text = ss
        } else {
            mVDB.importInfoText.text = text
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_next_photo -> {
                // Passes the adapter's live list, in its current dragged order, rather than a
                // copy.
                onSelectPhotoListener.invoke(photoAdapter.mData)
            }
        }
        // Tracks every click, including ids that this method does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
