/*
 * Shows the view model's template list as a staggered grid, loads further pages as the user
 * scrolls to the end, and opens a detail screen for a tapped thumbnail. initView wires the layout
 * manager, spacing and adapter. A scroll listener records the furthest visible position in
 * mVM.total, and when scrolling stops near the end it asks the view model for more. The loadState
 * observer turns each result code into an adapter refresh, a footer change or the network retry
 * panel. onResume starts the first load when the list is empty. A tap stores the item position,
 * records an analytics click, waits for the SDK to be ready and then launches the detail screen
 * with mVM.items.
 */
package com.garsalix.teleprompter.fragment.cutsame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.databinding.FragmentCutItemBinding
import com.garsalix.teleprompter.databinding.ItemCutBinding
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.util.NetworkState
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.dalrivio.DalriVioInitializer
import com.bravotra.puzzcommon.mvvm.BaseMVVMFragment
import com.dalrivio.lite.ae.model.AETemplateInfo
import com.dalrivio.lite.demo.ae.AEDetailActivity

class CutItemFragment : BaseMVVMFragment<FragmentCutItemBinding, CutItemViewModel>() {
    /**
     * Assigned in initView; the loadState observer and footer refreshes use it, so touching it
     * before initView throws.
     */
    lateinit var itemAdapter: ItemAdapter

    override fun getLayoutId() = R.layout.fragment_cut_item
    /**
     * Stays -1 until a thumbnail is tapped; the click listener sets it from the container tag, and
     * launchDetail reads it.
     */
    private var selectedPosition: Int = -1

    override fun initView(savedInstanceState: Bundle?) {
        // The same mVM.spanCount goes to the divider decoration, so the spacing matches the number
        // of columns.
        mVDB.recyclerView.layoutManager = StaggeredGridLayoutManager(mVM.spanCount, StaggeredGridLayoutManager.VERTICAL)
        mVDB.recyclerView.addItemDecoration(StaggeredDividerItemDecoration(requireActivity(), 10.0f, mVM.spanCount))
        val data = mVM.items
        itemAdapter = ItemAdapter(data, View.OnClickListener { view ->

            selectedPosition = view.tag as Int

            getPermission()

        })
        mVDB.recyclerView.adapter = itemAdapter
        mVDB.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lm = recyclerView.layoutManager as StaggeredGridLayoutManager
                if (lm.childCount > 0) {
                    // itemCount includes the footer. With 20 templates itemCount is 21, so a load
                    // starts only once total reaches 20, which is the footer, and only after
                    // scrolling has settled.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && mVM.total >= lm.itemCount - 1) {
                        mVM.postCutSameItemData(requireContext())
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as StaggeredGridLayoutManager
                // Allocated once with one slot per span and reused on every scroll callback.
                if (null == mVM.itemIds) {
                    mVM.itemIds = IntArray(lm.spanCount)
                }
                // Each column ends at a different position, so the largest entry is kept. For
                // example, [18, 20] gives 20.
                lm.findLastVisibleItemPositions(mVM.itemIds)
                var lastPosition = mVM.itemIds!!.get(0)
                for (i in mVM.itemIds!!) {
                    if (i > lastPosition) {
                        lastPosition = i
                    }
                }
                mVM.total = lastPosition
            }
        })
        mVM.loadState.observe(viewLifecycleOwner, Observer {
            when (it) {
                // new data arrived
                1 -> {
                    itemAdapter.setHasMore(true)
                    // Replaces the adapter's list and redraws everything, so the footer shows the
                    // spinner again.
                    itemAdapter.updateTemplates(mVM.items)
                }
                // stop loading and refresh the footer
                0 -> {
                    itemAdapter.setHasMore(false)
                    // Index items.size is the footer slot. Rebinding it stops the spinner and
                    // shows the loaded text.
                    itemAdapter.notifyItemChanged(mVM.items.size)
                }
                // network unavailable
                -2 -> {
                    // The panel is already up and the fragment is showing, so this is a failed
                    // retry. The text replaces the spinner, and the early return stops the block
                    // below from hiding the panel.
                    if (mVDB.relativeLayout.visibility == View.VISIBLE && isVisible) {
                        mVDB.progressBar.visibility = View.GONE
                        mVDB.textView.visibility = View.VISIBLE
                        return@Observer
                    }
                    mVDB.relativeLayout.visibility = View.VISIBLE
                    mVDB.recyclerView.visibility = View.GONE
                }
                else -> {
                }
            }
            // Any code other than -2, including unhandled ones, hides the retry panel and brings
            // the list back.
            if (mVDB.relativeLayout.visibility == View.VISIBLE && -2 != it) {
                mVDB.relativeLayout.visibility = View.GONE
                mVDB.recyclerView.visibility = View.VISIBLE
            }
        })
        // Tapping the panel retries only when the network is available. Otherwise a toast is shown
        // and the panel stays.
        mVDB.relativeLayout.setOnClickListener {
            if (NetworkState.instance.isNetworkAvailable()) {
                mVDB.textView.visibility = View.GONE
                mVDB.progressBar.visibility = View.VISIBLE
                mVM.postCutSameItemData(requireContext())
            } else Toast.makeText(requireActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the list shared by the view model, the adapter and launchDetail.
        mVM.items.clear()
    }

    fun getPermission() {
        // No permission is requested here; the call goes straight to tracking and the detail
        // launch.
        openDetailAfterTrack()
    }

    private fun openDetailAfterTrack() {
        // The analytics click is recorded with fixed labels before the SDK check.
        SensorsHelper.trackClickWithModule("模板列表", "缩略图", "剪同款tab页", "剪同款")
        // launchDetail runs inside this callback, so it reads selectedPosition when the callback
        // fires, not at tap time.
        DalriVioInitializer.runWithSdkReady {
            launchDetail()
        }
    }

    inner class ItemAdapter(
        private var templates: ArrayList<AETemplateInfo>,
        private val clickListener: View.OnClickListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Starts true, so the footer first shows the spinning loader.
         */
        private var hasMore: Boolean = true

        fun setHasMore(hasMore: Boolean) {
            this.hasMore = hasMore
        }

        fun updateTemplates(updateList: ArrayList<AETemplateInfo>) {
            this.templates = updateList
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            // One extra slot for the footer. An empty list still has a count of 1, showing only
            // the footer.
            return templates.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // With 5 templates, positions 0–4 get type 0 (card) and position 5 gets type 1
            // (footer).
            return if (position == templates.size) {
                1
            } else {
                0
            }
        }

        /**
         * All binding happens in this payload overload, so partial and full updates bind the same
         * way.
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (holder is ItemViewHolder) {
                Glide.with(this@CutItemFragment).load(templates[position].iconPath).transform(
                    CenterCrop()
                ).into(holder.binding.thumbnail)

                holder.binding.nameText.setText(templates[position].name)


                // The click listener reads this tag to learn which template was tapped.
                holder.binding.container.tag = position
                holder.binding.container.setOnClickListener(clickListener)


                // The end indicator appears under the last template only after loading has
                // stopped.
                if (!hasMore && position == templates.size - 1) {
                    holder.binding.loadMoreIndicator.visibility = View.VISIBLE
                } else {
                    holder.binding.loadMoreIndicator.visibility = View.GONE
                }

            } else if (holder is ViewFooterHolder) {
                if (hasMore) {
                    holder.loadingView.visibility = View.VISIBLE
                    // The rotation is reloaded on each footer bind and uses a linear interpolator,
                    // so it spins at a steady speed.
                    val rotation = AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.load_animation
                    )
                    rotation.interpolator = LinearInterpolator()
                    holder.loadingView.startAnimation(rotation)
                    holder.textView.text = requireContext().getString(R.string.loading)
                } else {
                    holder.loadingView.visibility = View.GONE
                    // Stops the rotation started by an earlier bind of this footer.
                    holder.loadingView.clearAnimation()
                    holder.textView.text = requireContext().getString(R.string.loaded)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            lateinit var viewHolder: RecyclerView.ViewHolder
            // The view type matches getItemViewType: 0 inflates a template card, and anything else
            // inflates the footer.
            if (viewType == 0) {
                val binding: ItemCutBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(requireContext()),
                    R.layout.item_cut,
                    parent,
                    false
                )

                viewHolder = ItemViewHolder(binding)
            } else {
                val footerView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_loading_footer, parent, false)
                viewHolder = ViewFooterHolder(footerView)
            }

            // 返回holder
            return viewHolder
        }

        /**
         * RecyclerView calls the payload overload, which does all the binding, so this one stays
         * empty.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // binding is done in the payload overload
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val layoutParams = holder.itemView.layoutParams
            // Only staggered grid params have isFullSpan. Setting it on the footer stretches it
            // across every column.
            if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                if (holder.itemViewType == 1) {
                    layoutParams.isFullSpan = true
                }
            }
        }

        inner class ItemViewHolder(val binding: ItemCutBinding) : RecyclerView.ViewHolder(binding.root)

        inner class ViewFooterHolder(view: View) : RecyclerView.ViewHolder(view) {
            val loadingView: ImageView = view.findViewById(R.id.loading_view)
            val textView: TextView = view.findViewById(R.id.text_view)
        }
    }

    /**
     * Passes the whole shared list with the tapped index; false and 700 are passed through
     * unchanged.
     */
    private fun launchDetail() = AEDetailActivity.gotoAEDetail(
        requireActivity(),
        mVM.items,
        selectedPosition,
        false,
        700
    )

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to PermissionHelper; activity!! throws if the fragment is detached.
        PermissionHelper.onRequestPermissionsResult(activity!!, requestCode, permissions, grantResults)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The first load happens only when the list is empty. With no network, the list is hidden
        // and the retry panel is shown instead.
        if (mVM.items.isEmpty()) {
            if (NetworkState.instance.isNetworkAvailable()) {
                mVM.postCutSameItemData(requireContext())
            } else {
                mVDB.recyclerView.visibility = View.GONE
                mVDB.relativeLayout.visibility = View.VISIBLE
            }
        }
    }
}
