/*
 * Shows device photos in a grid grouped under full-width date headers, with paged loading and an
 * optional multi-select mode capped at nine photos. The view model's items list mixes date Strings
 * and ImageItem2 entries, and the adapter wraps that same list. Whenever loadingState emits true,
 * the fragment refreshes the whole grid and records the new size. Loading starts with loadPhotos,
 * which needs the storage read permission and resets the view model's paging; later pages are
 * requested when scrolling stops at the last bound item. onBindViewHolder also tags each view so
 * PhotoItemDecoration can space headers and photos differently.
 */
package com.bravotra.puzzcommon.puzzlephoto

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bravotra.puzzcommon.R
import com.bravotra.puzzcommon.databinding.FragmentPuzzlePhotoItemBinding
import com.bravotra.puzzcommon.media.ImageItem2
import com.bravotra.puzzcommon.mvvm.BaseMVVMPhotoFragment
import com.bravotra.puzzcommon.util.DateUtils2
import com.bravotra.puzzcommon.util.UriUtils2
import com.bravotra.puzzcommon.view.ManageDialog
import java.util.Locale

/**
 * photoSpanCount sets the number of grid columns and is also the span a date header takes, so each
 * header fills a whole row.
 */
class PuzzlePhotoItemFragment(private val photoSpanCount: Int = 3) :
    BaseMVVMPhotoFragment<FragmentPuzzlePhotoItemBinding, PuzzlePhotoItemMVVMViewModel>() {

    /**
     * Item count recorded at the last completed load; the scroll listener compares it with
     * currentPosition to detect the end of the list.
     */
    private var photoCount = 0
    /**
     * Position most recently bound by the adapter, which is not necessarily the last visible one.
     */
    private var currentPosition: Int = 0
    /**
     * Time of the last accepted photo click; clicks within clickIntervalMs of it are dropped.
     */
    private var lastClickTime: Long = 0

    private val clickIntervalMs = 500 //点击间隔500毫秒

    private var selectMode = false     //是否多选模式

    /**
     * Holds a color resource id, not a color value; the adapter resolves it through
     * resources.getColor for date headers.
     */
    private var textColor = R.color.black



    /**
     * Selected photos keyed by adapter position, in the order they were checked. Its size enforces
     * the nine-photo limit, and the whole map is passed to photosListener on every change.
     */
    private val selectedMap = LinkedHashMap<Int, ImageItem2>()

    /**
     * Created on first use, so the fragment must be attached to an activity by then.
     */
    private val manageDialog by lazy {
        ManageDialog(requireActivity(), getString(R.string.loading))
    }


    /**
     * Returns true only if every permission in the array is granted, so an empty array gives true.
     * Denied permissions are collected, but only whether that list is empty is used.
     */
    fun hasPermissions(permissions: Array<String>): Boolean {
        val mPermissionsDeniedList = mutableListOf<String>()
        for (permission in permissions) {
            val hasPermission = ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
            if (!hasPermission) {
                mPermissionsDeniedList.add(permission)
            }
        }

        return mPermissionsDeniedList.isEmpty()
    }

    /**
     * Get text color
     *
     * @return 文字颜色
     */
    fun getTextColor() :Int {
        return textColor
    }

    /**
     * Get photo span count
     *
     * @return Int 大小
     */
    fun getPhotoSpanCount() : Int {
        return photoSpanCount
    }

    /**
     * Is supported image
     */
    fun isSupportedImage(path: String): Boolean {
        // Matching is on the lowercased suffix, so IMG_1.JPG matches .jpg. A path without one of
        // these endings is rejected.
        val supportedExtension = arrayOf(".jpg", ".png", ".bmp", ".jpeg", ".webp", ".heic", ".cr2", ".heif")
        return supportedExtension.any { path.lowercase(Locale.ROOT).endsWith(it) }
    }

    /**
     * Load photos
     *
     * @param demoList 模板列表
     */
    fun loadPhotos(demoList: ArrayList<ImageItem2>) {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        // If the permission is denied, nothing happens: no dialog and no load. Otherwise paging
        // restarts from offset zero and the dialog stays up until loadingState emits true.
        if (hasPermissions(permissions)) {
            mVM.offset = 0
            mVM.hasMore = true
            manageDialog.setVisible(true)
            mVM.loadPhoto(requireContext(), demoList)
        }
    }

    fun setTextColor(color: Int) {
        textColor = color
    }

    override fun getLayoutId(): Int = R.layout.fragment_puzzle_photo_item

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), photoSpanCount)
        mVDB.recyclerView.addItemDecoration(PhotoItemDecoration())
        // The adapter holds mVM.items itself, so items the view model adds appear after
        // notifyDataSetChanged without a new adapter.
        mVDB.recyclerView.adapter = PhotoSelectAdapter2(mVM.items)

        mVDB.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Requests the next page only when scrolling has stopped, the last bound position
                // is the final item of the previous load, and the view model reports more data.
                // For example, with 40 items, binding position 39 sets currentPosition to 39,
                // which equals photoCount - 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && currentPosition == photoCount-1
                    && mVM.hasMore) {
                    mVM.loadPhoto(requireContext())
                    // The dialog appears only if hasMore is still true once the call returns.
                    if (mVM.hasMore)
                        manageDialog.setVisible(true)
                }
            }
        })


        mVM.loadingState.observe(viewLifecycleOwner) {
            // Hiding the dialog, updating photoCount and refreshing go together, so the next
            // end-of-list check uses the new size.
            if (it) {
                manageDialog.setVisible(false)
                photoCount = mVM.items.size
                mVDB.recyclerView.adapter!!.notifyDataSetChanged()
            }
        }
    }

    inner class PhotoSelectAdapter2(private var mPhotoList: ArrayList<Any>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Header Strings equal to this value show the localized today label instead of the date
         * and weekday.
         */
        private val todayLabel = DateUtils2.today()
        /**
         * Bounds of the last group found by updateRange. The range -1..-1 holds no valid position,
         * so the first call always scans.
         */
        private var rangeStart = -1
        private var rangeEnd = -1

        private val maxSelectCount = 9

        /**
         * Any entry that is not an ImageItem2 is treated as a date header (type 0) and is cast to
         * String when bound.
         */
        override fun getItemViewType(position: Int): Int {
            return when (mPhotoList[position]) {
                is ImageItem2 -> 1
                else -> 0
            }
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            val manager = recyclerView.layoutManager
            if (manager is GridLayoutManager) {
                // Type 0 rows span all photoSpanCount columns, so each date starts its own row;
                // photos take one column.
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (getItemViewType(position) == 0) {
                            photoSpanCount
                        } else {
                            1
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return mPhotoList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            // Every bind overwrites currentPosition, which the scroll listener uses as its
            // end-of-list signal.
            currentPosition = position
            when (holder) {
                is DateHolder -> {
                    holder.dateText.setTextColor(activity!!.resources.getColor(textColor))
                    val date = mPhotoList[position] as String
                    if (date == todayLabel) {
                        holder.dateText.text = requireContext().getString(R.string.string_today)
                    } else {
                        val weekday = DateUtils2.getWeekdayName(date)
                        holder.dateText.text = "$date $weekday"
                    }
                    // Tag 0 marks a header for PhotoItemDecoration; photos get -1 below.
                    holder.view.tag = 0

                }
                is PhotoHolder -> {
                    val item =  mPhotoList[position] as ImageItem2
                    holder.photoView.tag = item
                    val newPath = item.uri.toString()
                    // Items whose uri contains android.resource: show the demo label.
                    if (newPath.contains("android.resource:")) {
                        holder.demoText.visibility = View.VISIBLE
                    } else {
                        holder.demoText.visibility = View.GONE
                    }
                    if (selectMode) {//多选模式
                        holder.checkBox.visibility = View.VISIBLE
                    } else {
                        holder.checkBox.visibility = View.GONE
                    }
                    holder.photoView.setOnClickListener {
                        if (selectMode) {//多选模式
                            val path = UriUtils2.getFilePath(requireContext(), item.uri)
                            // A path that can't be resolved (null) is treated as supported.
                            if (path != null && !isSupportedImage(path)) {
                                Toast.makeText(requireContext(), "暂不支持此格式", Toast.LENGTH_SHORT).show()
                            } else {
                                holder.checkBox.isChecked = !holder.checkBox.isChecked
                            }
                        } else {
                            val clickTime = System.currentTimeMillis()
                            // Accepts the click if more than clickIntervalMs has passed or the
                            // clock has gone backwards. For example, a second tap 300 ms after the
                            // last accepted one is ignored.
                            if (clickTime - lastClickTime > clickIntervalMs || clickTime - lastClickTime < 0) {
                                lastClickTime = clickTime
                                if (photoListener != null) {
                                    photoListener?.invoke(item.uri)
                                } else {
                                    Toast.makeText(requireContext(), "No select listener is set!", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                    if (selectMode) {//多选模式，需要加图标勾勾
                        // The listener is detached first, so restoring the checked state on a
                        // recycled holder does not fire the previous item's callback.
                        holder.checkBox.setOnCheckedChangeListener(null)
                        // A box is checked only if its position is in selectedMap and that item is
                        // still flagged selected.
                        holder.checkBox.isChecked = selectedMap.containsKey(position) && selectedMap[position]?.selected == true
                        holder.checkBox.setOnCheckedChangeListener{ button, isChecked ->
                            val path = UriUtils2.getFilePath(requireContext(), item.uri)
                            if (isChecked) {
                                // Rejects a new check once nine photos are held: with 9 in the
                                // map, 9 > 8 is true. Resetting the box re-enters this listener
                                // with isChecked false, which runs the removal branch for this
                                // position and reports the map again.
                                if (selectedMap.size > maxSelectCount - 1) {
                                    holder.checkBox.isChecked = false
                                    item.selected = false
                                    Toast.makeText(context, "最多选择${maxSelectCount}张照片噢！", Toast.LENGTH_SHORT).show()
                                } else if (path != null && !isSupportedImage(path)) {
                                    holder.checkBox.isChecked = false
                                    item.selected = false
                                    Toast.makeText(requireContext(), "暂不支持此格式", Toast.LENGTH_SHORT).show()
                                } else {
                                    item.selected = true
                                    selectedMap[position] = item
                                    // photosListener must be set before any box is toggled, since
                                    // it is dereferenced with !!.
                                    photosListener!!.invoke(selectedMap)
                                }
                            } else {
                                selectedMap.remove(position)
                                photosListener!!.invoke(selectedMap)
                                item.selected = false
                            }
                        }
                    }


                    // Items with a positive imageId are loaded by their uri string, others by the
                    // Uri object.
                    Glide.with(this@PuzzlePhotoItemFragment)
                        .load(if (item.imageId > 0) item.uri.toString() else item.uri)
                        .into(holder.photoView)


                    updateRange(position)
                    holder.view.tag = -1
                }
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> DateHolder(
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.puzzle_item_photo_select_date, parent, false)
                )
                else -> PhotoHolder(
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.puzzle_item_photo_select_grid, parent, false)
                )

            }
        }

        /**
         * Finds the run around position bounded by the nearest date Strings, or by -1 and the list
         * size at the ends, and caches it. For [d0,p1,p2,p3,d4,p5] and position 2, start walks
         * 2,1,0 and stops at d0, and end walks 2,3,4 and stops at d4, giving 0..4. Later calls for
         * positions 0 to 4 return at once.
         */
        private fun updateRange(position: Int) {
            if (position in rangeStart..rangeEnd) {
                return
            }

            var start = position
            var end = position

            var foundStart = false
            var foundEnd = false
            // Each pass moves both ends one step, until each hits a header or runs off the list.
            while (!foundStart || !foundEnd) {
                if (!foundStart && start >= 0) {
                    when (mPhotoList[start]) {
                        is String -> {
                            foundStart = true
                        }
                        else -> {
                            start--
                        }
                    }
                } else {
                    foundStart = true
                }
                if (!foundEnd && end < mPhotoList.size) {
                    when (mPhotoList[end]) {
                        is String -> {
                            foundEnd = true
                        }
                        else -> {
                            end++
                        }
                    }
                } else {
                    foundEnd = true
                }
            }
            rangeStart = start
            rangeEnd = end
        }

        inner class DateHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val dateText: TextView = view.findViewById(R.id.date)
        }

        inner class PhotoHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val photoView: ImageView = view.findViewById(R.id.photo)
            val demoText: TextView = view.findViewById(R.id.tv_demo)
            val checkBox: CheckBox = view.findViewById(R.id.cb_check)
        }
    }

    inner class PhotoItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Reads the tag written in onBindViewHolder. Tag 0 gives a header left 16, top 15 and
            // bottom 8 pixels; any other tag gives zero left and bottom.
            when (view.tag) {
                0 -> {
                    outRect.left = 16
                    outRect.top = 15
                    outRect.bottom = 8
                }
                else -> {
                    outRect.left = 0
                    outRect.bottom = 0
                }
            }

            // Clears the bottom offset when fewer than photoSpanCount items follow this one. With
            // 10 items and 3 columns, position 7 has 2 items after it, so its bottom is 0.
            if (photoSpanCount > parent.adapter!!.itemCount - parent.getChildAdapterPosition(view) - 1) {
                outRect.bottom = 0
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedMap.clear()
    }

    override fun bindEvent() {
    }

    override fun onStop() {
        super.onStop()
        // Selections are dropped whenever the fragment stops, so boxes bound afterwards show
        // unchecked, since their state is read from the map.
        selectedMap.clear()
    }
}
