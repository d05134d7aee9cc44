/*
 * Shows device photos in a grid under date headers, loads them page by page through
 * PhotoSelectViewModel2, and passes either one tapped photo's uri or a running map of checked
 * photos to callbacks. initView sets up the grid, decoration and adapter over mVM.photoItems, then
 * observes mVM.loadingState so onPhotosLoaded hides the loading dialog, records photoCount and
 * redraws the list. onBindViewHolder records currentPosition, and the scroll listener compares it
 * with photoCount to ask for the next page. The checked photos live in selectedPhotos, keyed by
 * adapter position and cleared on onStop and onDestroy.
 */
package com.bravotra.baselib.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bravotra.baselib.R
import com.bravotra.baselib.databinding.FragmentPhotoSelectBinding
import com.bravotra.baselib.media.MediaItem
import com.bravotra.baselib.util.DateUtil
import com.bravotra.baselib.util.UriUtil
import com.bravotra.baselib.view.ManageDialog
import com.bravotra.baselib.viewmodel.PhotoSelectViewModel2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PhotoSelectFragment2 @JvmOverloads constructor(val photoSpanCount: Int = 3) :
    BasePhotoFragment<FragmentPhotoSelectBinding, PhotoSelectViewModel2>() {
    /**
     * Minimum gap in milliseconds between two taps that open a photo in single-select mode.
     */
    private val clickInterval = 500
    /**
     * Lazy, so requireActivity is only called when the dialog is first shown or hidden, by which
     * time the fragment is attached.
     */
    private val manageDialog by lazy {
        ManageDialog(requireActivity(), getString(R.string.loading))
    }
    private var lastClickTime: Long = 0
    private var isMultiSelect = false
    /**
     * Size of mVM.photoItems after the last finished load; the scroll listener uses it to tell
     * whether the last item has been bound.
     */
    private var photoCount = 0
    /**
     * Position most recently bound by the adapter, so it can run ahead of what is on screen when
     * the RecyclerView binds items in advance.
     */
    private var currentPosition = 0
    /**
     * Keys are adapter positions, and the LinkedHashMap keeps the order in which photos were
     * checked for imagesCallback; the checkbox listener caps it at maxSelect entries.
     */
    private val selectedPhotos = LinkedHashMap<Int, MediaItem>()

    override fun onDestroy() {
        super.onDestroy()
        selectedPhotos.clear()
    }

    override fun onStop() {
        super.onStop()
        // Clears the selection each time the fragment stops; the selected flags on the MediaItem
        // objects are not reset here.
        selectedPhotos.clear()
    }

    private fun onPhotosLoaded(loaded: Boolean) {
        // A false loading state is ignored, so the dialog stays as it is.
        if (loaded) {
            manageDialog.setDialogVisible(false)
            photoCount = mVM.photoItems.size
            // Redraws every item, because new pages change mVM.photoItems as a whole rather than
            // through item-level notifications.
            mVDB.recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    override fun getLayoutId() = R.layout.fragment_photo_select

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.recyclerView.layoutManager = GridLayoutManager(requireContext(), photoSpanCount)
        mVDB.recyclerView.addItemDecoration(PhotoItemDecoration())
        mVDB.recyclerView.adapter = PhotoSelectAdapter2(mVM.photoItems)

        mVDB.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Example: with photoCount 30, a page is requested only once position 29 has been
                // bound and scrolling has settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && currentPosition == photoCount - 1 && mVM.hasMore) {
                    mVM.loadPhotos(requireContext())
                    // The dialog is shown only if hasMore is still true right after loadPhotos is
                    // called.
                    if (mVM.hasMore) manageDialog.setDialogVisible(true)
                }
            }
        })
        mVM.loadingState.observe(viewLifecycleOwner, this::onPhotosLoaded)
    }

    inner class PhotoItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Tags come from onBindViewHolder: 0 for date headers and -1 for photos, so photos
            // fall through to the last branch; offsets are in pixels.
            when (view.tag) {
                0 -> {    // date
                    outRect.left = 16
                    outRect.top = 15
                    outRect.bottom = 8
                }

                1 -> {
                    outRect.left = 0
                    outRect.bottom = 0
                }

                2 -> {
                    outRect.left = 0
                    outRect.bottom = 0
                }

                3 -> {
                    outRect.left = 0
                    outRect.bottom = 0
                }

                else -> {
                    outRect.left = 0
                    outRect.bottom = 0
                }
            }
            // Clears the bottom offset for items in the last photoSpanCount positions. Example:
            // span 3, 20 items, position 18 gives 20-18-1=1, which is below 3, so bottom is 0;
            // position 16 gives 3 and keeps its offset.
            if (photoSpanCount > parent.adapter!!.itemCount - parent.getChildAdapterPosition(view) - 1) {
                outRect.bottom = 0
            }
        }
    }

    /**
     * Checks the file extension without regard to case; a path with no listed extension returns
     * false.
     */
    fun isSupportedImage(path: String): Boolean {
        val lowercasePath = path.lowercase()
        return lowercasePath.endsWith(".jpg") ||
                lowercasePath.endsWith(".png") ||
                lowercasePath.endsWith(".bmp") ||
                lowercasePath.endsWith(".jpeg") ||
                lowercasePath.endsWith(".webp") ||
                lowercasePath.endsWith(".heic") ||
                lowercasePath.endsWith(".cr2") ||
                lowercasePath.endsWith(".heif")
    }

    override fun bindEvent() {
    }

    /**
     * photoList mixes String date labels with MediaItem photos; any element that is not a
     * MediaItem gets view type 0 and is drawn as a header.
     */
    inner class PhotoSelectAdapter2(private var photoList: ArrayList<Any>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Worked out once, when the adapter is created; a header that equals it is shown with the
         * localized "today" text.
         */
        private val todayLabel: String = DateUtil.formatToday()
        /**
         * Bounds of the run of photos around the last bound position, measured between the
         * surrounding headers.
         */
        private var selectionStart = -1 // 连续选择区域起始
        private var selectionEnd = -1   // 连续选择区域结束

        private val maxSelect: Int = 9

        override fun getItemCount(): Int = photoList.size

        override fun getItemViewType(position: Int): Int =
            if (photoList[position] is MediaItem) 1 else 0

        /**
         * Moves s back and e forward from position until each reaches a String header or leaves
         * the list, so s ends at a header index or -1 and e at a header index or photoList.size.
         * Example: for [date, p, p, p, date, p] and position 2, s is 0 and e is 4. A position
         * already inside the stored range skips the search.
         */
        private fun updateSelectionRange(position: Int) {
            if (position in selectionStart..selectionEnd)
                return
            var flagS = false
            var flagE = false
            var s = position
            var e = position
            while (!flagS || !flagE) {
                if (!flagS && s >= 0) {
                    if (photoList[s] is String) {
                        flagS = true
                        continue
                    } else {
                        s--
                    }
                } else {
                    flagS = true
                }
                if (!flagE && e < photoList.size) {
                    if (photoList[e] is String) {
                        flagE = true
                        continue
                    } else {
                        e++
                    }
                } else {
                    flagE = true
                }
            }
            selectionStart = s
            selectionEnd = e
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                val gridLayoutManager = layoutManager
                // Headers take a whole row, so every date starts a new row of photos.
                gridLayoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (getItemViewType(position) == 0) photoSpanCount else 1
                        }
                    }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Side effect that the scroll listener reads to decide when to load more.
            currentPosition = position
            if (holder is DateHolder) {
                val date = photoList[position] as String
                if (date == todayLabel) {
                    holder.dateText.text = requireContext().getString(R.string.string_today)
                } else {
                    holder.dateText.text = "$date ${DateUtil.getWeekdayName(date)}"
                }
                // Read by PhotoItemDecoration to give headers their padding.
                holder.view.tag = 0
            } else if (holder is PhotoHolder) {
                val bean = photoList[position] as MediaItem
                val photo = bean as Any
                holder.photoImage.tag = photo
                // A uri that points to an app resource rather than device storage shows the demo
                // label.
                if (bean.uri.toString().contains("android.resource:")) {
                    holder.demoText.visibility = View.VISIBLE
                } else {
                    holder.demoText.visibility = View.GONE
                }
                if (isMultiSelect) {
                    holder.checkBox.visibility = View.VISIBLE
                } else {
                    holder.checkBox.visibility = View.GONE
                }

                // In multi-select mode a tap flips the checkbox, which runs its listener; a path
                // that can't be resolved (null) is not format-checked.
                holder.photoImage.setOnClickListener {
                    if (isMultiSelect) {
                        val filePath = UriUtil.getPath(requireContext(), bean.uri)
                        if (filePath != null && !isSupportedImage(filePath)) {
                            Toast.makeText(requireContext(), "暂不支持此格式", Toast.LENGTH_SHORT).show();
                        } else {
                            holder.checkBox.isChecked = !holder.checkBox.isChecked
                        }
                    } else {
                        val currentClickTime = System.currentTimeMillis()
                        // A negative difference means the clock went backwards, so the tap is
                        // still accepted instead of being blocked.
                        if (currentClickTime - lastClickTime > clickInterval || currentClickTime - lastClickTime < 0) {
                            lastClickTime = currentClickTime
                            if (uriCallback != null) {
                                uriCallback!!.invoke(bean.uri)  //点击非选择模式下，直接回调到callback
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "No select listener is set!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                if (isMultiSelect) {
                    // The listener is removed before the checked state is restored, so a recycled
                    // holder's old listener does not run with a stale position and bean.
                    holder.checkBox.setOnCheckedChangeListener(null)
                    holder.checkBox.isChecked =
                        selectedPhotos.containsKey(position) && selectedPhotos[position]?.selected == true
                    holder.checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
                        val filePath = UriUtil.getPath(requireContext(), bean.uri)
                        if (isChecked) {
                            // More than 8 entries means 9 are already chosen, so a further check
                            // is undone. Unchecking runs this listener again through the else
                            // branch, which removes the position, though it is not there, and
                            // calls imagesCallback again.
                            if (selectedPhotos.size > maxSelect - 1) {
                                holder.checkBox.isChecked = false
                                bean.selected = false
                                Toast.makeText(context, "最多选择${maxSelect}张照片噢！", Toast.LENGTH_SHORT)
                                    .show()
                            } else if (filePath != null && !isSupportedImage(filePath)) {
                                holder.checkBox.isChecked = false
                                bean.selected = false
                                Toast.makeText(requireContext(), "暂不支持此格式", Toast.LENGTH_SHORT).show();
                            } else {
                                bean.selected = true
                                selectedPhotos[position] =
                                    bean   //添加到本地选择列表
                                // imagesCallback must be set before multi-select is used, because
                                // the !! throws if it is null.
                                imagesCallback!!(selectedPhotos)          //动态回调列表
                            }
                        } else {
                            selectedPhotos.remove(position) //从本地选择列表删除
                            imagesCallback!!(selectedPhotos)  //动态更新回调列表
                            bean.selected = false
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
                    }
                }
                // When imageId is 0 or less, Glide loads from the uri; otherwise the MediaItem
                // itself is passed to Glide as the model.
                Glide.with(this@PhotoSelectFragment2)
                    .load(if (0L >= bean.imageId) bean.uri else photo)
                    .into(holder.photoImage)
                updateSelectionRange(position)
                // Photos get -1 so the decoration uses its default branch.
                holder.view.tag = -1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // View type 0 inflates the date header layout; any other type inflates the photo grid
            // cell.
            return if (viewType == 0) {
                val view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_photo_select_date, parent, false)
                DateHolder(view)
            } else {
                val view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_photo_select_grid2, parent, false)
                PhotoHolder(view)
            }
        }

        inner class DateHolder(val view: android.view.View) : RecyclerView.ViewHolder(view) {
            val dateText: TextView = view.findViewById(R.id.date)
        }

        inner class PhotoHolder(val view: android.view.View) : RecyclerView.ViewHolder(view) {
            val photoImage: ImageView = view.findViewById(R.id.photo)
            val demoText: TextView = view.findViewById(R.id.tv_demo)
            val checkBox: CheckBox = view.findViewById(R.id.cb_check)
        }
    }
}
