/*
 * A grid photo picker fragment that shows photos grouped under date headers and reports picks
 * through callbacks from its base class. The grid's rows come from a list held by a view model
 * shared across the activity. Scrolling near the end asks that view model for another page, and
 * the view model's LiveData flags trigger a redraw or an album update. A tap either sends one
 * photo at once, held back by a 500 ms debounce, or toggles a checkbox in multi-select mode.
 * Checked photos are collected in a position-keyed map, capped by selectLimit and cleared in
 * onStop.
 */
package com.bravotra.mediapicker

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
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bravotra.mediapicker.databinding.FragmentPhotoPickerBinding
import com.bravotra.mediapicker.fragment.BasePhotoFragment
import com.bravotra.mediapicker.model.MediaImage
import com.bravotra.mediapicker.util.DateHelper
import com.bravotra.puzzcommon.util.UriUtils2
import com.bravotra.mediapicker.viewmodel.PhotoPickerViewModel2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Fragment whose adapter and item decoration are inner classes, so they read its selection state,
 * flags and spanCount directly.
 */
@SuppressLint("NotifyDataSetChanged")
internal open class PhotoPickerFragment2(
   spanCount: Int = 3,
) : BasePhotoFragment(R.layout.fragment_photo_picker) {

   /**
    * When null, every extension is accepted. Otherwise entries are matched against a lowercased
    * suffix with no dot, so they must be lowercase and written without the dot.
    */
   private var allowedExtensions: ArrayList<String>? = null
   /**
    * Keys are adapter positions and values are the checked photos. Insertion order is kept, so the
    * list sent to the callback follows the order in which photos were checked.
    */
   private val selectedMap = LinkedHashMap<Int, MediaImage>()
   /**
    * Time of the last accepted single-select tap, read by the debounce in the photo click
    * listener.
    */
   private var lastSelectTime = 0L
   /**
    * Time of the last accepted reload; loadPhoto ignores calls that come within 1000 ms of it.
    */
   private var lastLoadTime = 0L
   private val clickIntervalMillis = 500

   /**
    * Returns true only when every permission in the array is granted, so an empty array returns
    * true.
    */
   private fun hasPermissions(permissions: Array<out String>): Boolean {
      val notGrantedPermissions = ArrayList<String>()
      for (permission in permissions) {
         if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            notGrantedPermissions.add(permission)
         }
      }
      return notGrantedPermissions.isEmpty()
   }

   private var _binding: FragmentPhotoPickerBinding? = null

   /**
    * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
    * between those two calls.
    */
   private val binding get() = _binding!!

   private var multiSelectEnabled = false

   /**
    * Used both for the grid's column count and for the full-row width of date headers.
    */
   private val spanCount: Int

   private var cropEnabled = false

   /**
    * Scoped to the activity, so the photo list, paging fields and albums outlive this fragment's
    * view and are shared with anything else that uses the same activity.
    */
   private val viewModel: PhotoPickerViewModel2 by activityViewModels()

   // 照片选择的上限
   private var selectLimit = 1

   init {
      this.spanCount = spanCount
   }

    /**
     * The extension is the text after the last dot. For example "/d/IMG.JPG" gives "jpg", while a
     * path with no dot is checked as a whole.
     */
    private fun isExtensionAllowed(path: String): Boolean {
        if (allowedExtensions == null) return true
        val split = path.split(".")
        val extensions = split.get(split.size - 1)
        val lowercase = extensions.lowercase()
        return allowedExtensions!!.contains(lowercase)
    }

   // 初始化view ： 设置layout，间隔，adapter
   private fun initView() {
      binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
      binding.recyclerView.addItemDecoration(PhotoItemDecoration())
      // The adapter keeps a reference to the view model's own list, so anything the view model
      // loads appears once the adapter is notified.
      binding.recyclerView.adapter = PhotoSelectAdapter2(viewModel.photos)

      // 滑动监听：增量加载
      binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
         override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
               // Reads the layout manager through binding, so it depends on the view still being
               // alive when scrolling stops.
               val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
               val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
               val totalItemCount = layoutManager.itemCount
               // Pages are requested ahead of the end. For example, with a pageSize of 40 and 100
               // rows, a load starts once the last visible position reaches 80; pageSize / 2 is
               // integer division.
               if (lastVisiblePosition >= totalItemCount - viewModel.pageSize / 2) {
                   viewModel.loadPhoto(requireContext())
               }
            }
         }
      })

      // 监听 viewmodel 刷新
      viewModel.initialLoaded.observe(viewLifecycleOwner) { loaded ->
         if (loaded) {
            // A full redraw, because the adapter cannot tell which rows of the shared list
            // changed.
            binding.recyclerView.adapter!!.notifyDataSetChanged()
         }
      }

      // When a page finishes loading, the album list is handed to the album callback; a null
      // callback is skipped.
      viewModel.pageLoaded.observe(viewLifecycleOwner) { loaded ->
         if (loaded) {
            // 加载完成后回调更新Albums列表
            getAlbumsCallback()?.invoke(viewModel.albums)
         }
      }
   }

   /**
    * Runs only when storage read permission is granted, and does nothing otherwise. Within 1000 ms
    * of the previous accepted call it also does nothing. Resetting pageOffset and hasMore first
    * makes the view model start again from the first page.
    */
   override fun loadPhoto(demoList: ArrayList<MediaImage>) {
      if (hasPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))) {
         val currentTime = System.currentTimeMillis()
         if (1000 < currentTime - lastLoadTime) {
            viewModel.pageOffset = 0
            viewModel.hasMore = true
            viewModel.loadPhoto(requireContext(), demoList)
            lastLoadTime = currentTime
         }
      }
   }

   // Loads the pictures again from the first page.
   fun refreshPhotos() = loadPhoto()

   // Clears the current selection.
   fun resetSelection() {
      // The isSelected flags live on the MediaImage objects, which stay in the shared list, so
      // they are cleared before the map is emptied.
      selectedMap.values.forEach { it.isSelected = false }
      selectedMap.clear()
      // Uses the nullable binding so this is harmless when no view exists.
      _binding?.recyclerView?.adapter?.notifyDataSetChanged()
   }

   fun getSpanCount(): Int {
      return spanCount
   }

   // 选择上限
   fun setSelectLimit(limit: Int) {
      // A limit of 1 means single-select, where a tap sends the photo at once. A limit of 2 or
      // more turns on checkboxes. Only rows bound after this call pick up the change.
      selectLimit = limit
      // 设置最大选择数量，大于1进入多选模式
      multiSelectEnabled = 1 < selectLimit
   }

   override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?,
   ): View? {
      // Inflated here and released in onDestroyView.
      _binding = FragmentPhotoPickerBinding.inflate(inflater, container, false)
      return binding.root
   }

   override fun onDestroy() {
      super.onDestroy()
      // Drops the map's references to the photos when the fragment itself is destroyed.
      selectedMap.clear()
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Releases the view tree so the fragment does not hold it while its view is gone.
      _binding = null
   }

   override fun onStop() {
      super.onStop()
      // Leaving the screen discards any multi-selection and clears the photos' flags.
      resetSelection()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // initView must run first so the adapter and observers exist before the first load.
      initView()
      loadPhoto()
   }

   /**
    * Rows are of two kinds: String entries are date headers and MediaImage entries are photos.
    */
   inner class PhotoSelectAdapter2(
      private var mPhotoList: ArrayList<Any>,
   ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

      /**
       * Computed once when the adapter is created; bind compares each header string against it.
       */
      private val todayLabel = DateHelper.getTodayLabel()

      // 记录当前位置所在分组的范围（以日期标题为界）
      private var visibleStart = -1
      /**
       * Inclusive bounds of the date group around the last bound photo, header positions included.
       * Both are -1 until the first photo is bound.
       */
      private var visibleEnd = -1

      inner class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {

         private val rootView = view
         private val photoImage: ImageView = itemView.findViewById(R.id.iv_picker_photo)
         private val cutImage: ImageView = itemView.findViewById(R.id.iv_shear_cut)
         private val demoText: TextView = itemView.findViewById(R.id.tv_demo)
         private val checkBox: CheckBox = itemView.findViewById(R.id.cb_check)

         fun getCheckBox() = checkBox
         fun getPhotoImage() = photoImage
         fun getCutImage() = cutImage
         fun getDemoText() = demoText
         fun getRootView() = rootView
      }

      inner class DateHolder(view: View) : RecyclerView.ViewHolder(view) {
         private val rootView = view
         private val dateText: TextView = itemView.findViewById(R.id.date)
         fun getDateText() = dateText
         fun getRootView() = rootView
      }

      // 更新范围
      private fun updateVisibleRange(position: Int) {
         // 如果当前位置已经包含在范围内, 直接返回
         if (position in visibleStart..visibleEnd) return

         // The two scans move outward independently, each stopping at a String header or just past
         // the list edge.
         var foundStart = false
         var foundEnd = false

         // 向前查找范围的起始位置
         var tempStart = position
         var tempEnd = position

         // For example, with [H, p, p, H, p] and position 2, the start moves back to 0 and the end
         // forward to 3. A start can end at -1 and an end at the list size.
         while (!foundStart || !foundEnd) {
            // 查找起始位置
            if (!foundStart && tempStart < 0 || (tempStart >= 0 && mPhotoList[tempStart] is String)) {
               foundStart = true
            } else {
               if (!foundStart) tempStart--
            }

            // 查找结束位置
            if (!foundEnd && tempEnd >= mPhotoList.size || (tempEnd < mPhotoList.size && mPhotoList[tempEnd] is String)) {
               foundEnd = true
            } else {
               if (!foundEnd) tempEnd++
            }
         }
         // Cached, so later positions inside the group return early without scanning.
         visibleStart = tempStart
         visibleEnd = tempEnd
      }

      /**
       * Any element that is not a MediaImage is treated as a header and is later cast to String in
       * onBindViewHolder.
       */
      override fun getItemViewType(position: Int): Int {
         return when (mPhotoList[position]) {
            is MediaImage -> 1
            else -> 0
         }
      }

      override fun onCreateViewHolder(
         parent: ViewGroup,
         viewType: Int,
      ): RecyclerView.ViewHolder {
         val holder: RecyclerView.ViewHolder
         holder = if (viewType == 0) {
            val inflate = LayoutInflater.from(requireContext())
               .inflate(R.layout.item_photo_select_date, parent, false)
            DateHolder(inflate)
         } else {
            val inflate = LayoutInflater
               .from(requireContext())
               .inflate(R.layout.item_photo_picker_grid, parent, false)
            PhotoHolder(inflate)
         }
         return holder
      }

      /**
       * Counts headers and photos together.
       */
      override fun getItemCount() = mPhotoList.size

      override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
         super.onAttachedToRecyclerView(recyclerView)
         val layoutManager = recyclerView.layoutManager
         if (layoutManager is GridLayoutManager) {
            // Headers take a whole row and photos one cell. With spanCount 3, each date starts a
            // new row followed by photos three per row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
               override fun getSpanSize(position: Int): Int {
                  return if (getItemViewType(position) == 0) spanCount else 1
               }
            }
         }
      }

      override fun onBindViewHolder(
         holder: RecyclerView.ViewHolder,
         position: Int,
      ) {

         if (holder is DateHolder) {
            val date = mPhotoList[position] as String
            // Today's header shows a localized word; other dates show the raw string followed by
            // its formatted form.
            if (date == todayLabel) {
               holder.getDateText().text = requireContext().getString(R.string.string_today)
            } else {
               holder.getDateText().text = "$date ${DateHelper.formatDate(date)}"
            }
            // Tag 0 makes PhotoItemDecoration give this row header spacing.
            holder.getRootView().tag = 0
         } else if (holder is PhotoHolder) {

            // 设置photo bean
            val photoBean = mPhotoList[position] as MediaImage
            val uri = photoBean

            // The image view is tagged with the MediaImage itself.
            holder.getPhotoImage().tag = uri
            val uriString = photoBean.uri.toString()

            // 内置的demo图显示额外的tag信息
            if (uriString.contains("android.resource:")) {
               holder.getDemoText().visibility = View.VISIBLE
               holder.getDemoText().text = photoBean.tag
            } else {
               holder.getDemoText().visibility = View.GONE
            }

            // 仅使用于多选模式
            if (multiSelectEnabled) {
               holder.getCheckBox().visibility = View.VISIBLE
            } else {
               holder.getCheckBox().visibility = View.GONE
            }

            // 切图图标
            if (cropEnabled) {
               holder.getCutImage().visibility = View.VISIBLE
            } else {
               holder.getCutImage().visibility = View.GONE
            }

            val cutImage = holder.getCutImage()
            // The crop icon hands only this photo to the single-photo callback.
            cutImage.setOnClickListener { view ->
               if (getPhotoCallback() != null) {
                  getPhotoCallback()!!.invoke(photoBean)
               } else {
                  Toast.makeText(requireContext(), "No select listener is set!", Toast.LENGTH_SHORT).show()
               }
               SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            val photoImage = holder.getPhotoImage()
            photoImage.setOnClickListener { view ->
               if (multiSelectEnabled) {
                  // In multi-select a tap flips the checkbox, which fires the checked listener
                  // below. A disallowed extension is rejected here, and a null path is let
                  // through.
                  val path = UriUtils2.getPath(requireContext(), photoBean.uri)
                  if (path != null && isExtensionAllowed(path).not()) {
                     Toast.makeText(requireContext(), "暂不支持此格式", Toast.LENGTH_SHORT).show()
                  } else {
                     holder.getCheckBox().isChecked = !holder.getCheckBox().isChecked
                  }
               } else {
                  val currentTime = System.currentTimeMillis()
                  // A tap is accepted when more than 500 ms have passed, or when the clock went
                  // backwards. For example, with the last tap at 10000, a tap at 10300 is ignored
                  // and one at 10600 is accepted.
                  if (clickIntervalMillis < currentTime - lastSelectTime
                     || currentTime - lastSelectTime < 0
                  ) {
                     lastSelectTime = currentTime
                     if (getPhotosCallback() != null) {
                        getPhotosCallback()!!.invoke(listOf(photoBean))
                     } else {
                        Toast.makeText(requireContext(), "No select listener is set!", Toast.LENGTH_SHORT).show()
                     }
                  }
               }
               SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // 多选监听
            if (multiSelectEnabled) {
               // The listener is removed before setting the state, because a recycled holder still
               // carries the previous photo's listener and setting the state would fire it.
               holder.getCheckBox().setOnCheckedChangeListener(null)

               // 初始化 CheckBox 的状态
               holder.getCheckBox().isChecked =
                  selectedMap.containsKey(position) && selectedMap[position]?.isSelected == true

               // Passing `(view, isChecked)` to trackViewOnClick below relies on the analytics
               // helper accepting a compound button.
               holder.getCheckBox().setOnCheckedChangeListener { view, isChecked ->

                  // 获取图片路径
                  val path = UriUtils2.getPath(requireContext(), photoBean.uri)

                  if (isChecked) {
                     // 选择了, 将选择到的数据发送出去
                     if (selectedMap.size <= selectLimit - 1) {
                        if (path != null && isExtensionAllowed(path).not()) {
                           // Unchecking inside the listener re-enters it with false, which removes
                           // this position (absent here) and sends the current list again.
                           holder.getCheckBox().isChecked = false
                           photoBean.isSelected = false
                           Toast.makeText(requireContext(), "暂不支持此格式", Toast.LENGTH_SHORT).show()
                        } else {
                           photoBean.isSelected = true
                           selectedMap[position] = photoBean
                           // The whole current selection is sent each time, not just the new
                           // photo.
                           getPhotosCallback()!!.invoke(selectedMap.values.toList())
                        }
                     } else {
                        // 恢复未选中状态
                        photoBean.isSelected = false
                        // As above, this re-enters the listener on its unchecked branch.
                        holder.getCheckBox().isChecked = false
                        Toast.makeText(
                           context,
                           "最多选择${selectLimit}张照片噢！",
                           Toast.LENGTH_SHORT,
                        ).show()
                     }
                  } else {
                     // 移除选择对象
                     selectedMap.remove(position)
                     getPhotosCallback()!!.invoke(selectedMap.values.toList())
                     photoBean.isSelected = false
                  }
                  SensorsDataAutoTrackHelper.trackViewOnClick(view)
               }
            }

            // 设置图片
            Glide
               .with(this@PhotoPickerFragment2)
               .load(if (0 >= photoBean.imageId) photoBean.uri else uri)
               .into(holder.getPhotoImage())

            // Keeps the cached group range in step with the last bound photo.
            updateVisibleRange(position)

            // Tag -1 falls into the decoration's default branch.
            holder.getRootView().tag = -1
         }
      }
   }

   /**
    * Offsets depend on the row's view tag, which onBindViewHolder sets. Headers (tag 0) get 16
    * left, 15 top and 8 bottom pixels, while every other tag gets zero left and bottom.
    */
   inner class PhotoItemDecoration : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
         outRect: Rect,
         view: View,
         parent: RecyclerView,
         state: RecyclerView.State,
      ) {

         // Values are raw pixels, not scaled to screen density.
         when (view.tag) {
            0 -> {              // DateHolder
               outRect.left = 16
               outRect.top = 15
               outRect.bottom = 8
            }

            1 -> {              // PhotoHolder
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

         // 最后一行底部间距为0
         if (spanCount >
            parent.adapter!!.itemCount - parent.getChildAdapterPosition(view) - 1
         ) {
            // A row is treated as the last one when fewer than spanCount rows follow it. For
            // example, with 10 rows and spanCount 3, position 8 has 1 after it, so its bottom is
            // zeroed.
            outRect.bottom = 0
         }
      }
   }
}
