/*
 * Loads a picture from filePath with Glide, scales it to fit the image view without changing its
 * aspect ratio, and shows a three-column grid of zoom multiples 2, 3 and 4. onCreateView finds the
 * views and builds the list. onViewCreated then attaches the adapter, starts the load and routes
 * grid clicks to OnTaskProcessListener. The first multiple is marked selected and reported while
 * the list is built, so a listener set later misses that report. The decoded bitmap stays in
 * originalBitmap, and its fitted copy in zoomedBitmap sets the view's size.
 */
package com.solnero.imageeffectuisdk.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.dialog.AvLoadingDialog
import com.solnero.imageeffectuisdk.ui.adapter.ZoomMultipleAdapter
import com.solnero.imageeffectuisdk.ui.entity.MultipleEntity
import com.module.imageeffect.util.BitmapUtil
import java.io.File

class LosslessZoomFragment : Fragment() {

    /**
     * Receives a chosen zoom multiple, both for the default first item and for each later grid
     * click.
     */
    interface OnTaskProcessListener {

        /**
         * 任务处理
         */
        fun onTaskProcess(multiple: Int)

    }

    /**
     * Set before onCreateView to receive the report made while building the list in initView.
     */
    private lateinit var onTaskProcessListener: OnTaskProcessListener


    /**
     * Created lazily because requireActivity needs the fragment to be attached.
     */
    private val detectLoadingDialog by lazy { AvLoadingDialog(requireActivity()) }

    private lateinit var image: ImageView

    private lateinit var recycler: RecyclerView
    private lateinit var multipleAdapter: ZoomMultipleAdapter

    private var filePath: String? = null

    private var originalBitmap: Bitmap? = null
    /**
     * Scaled copy of originalBitmap; its width and height become the image view's layout size.
     */
    private var zoomedBitmap: Bitmap? = null

    private lateinit var tvOriginalResolution: TextView

    /**
     * Three columns put the three multiples on one row. This must run after initView, because it
     * reads multipleAdapter.
     */
    private fun initRecycler() {
        val manager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        recycler.layoutManager = manager
        recycler.adapter = multipleAdapter
    }

    /**
     * Only index 0 is selected, and that value alone is reported if a listener exists. For [2, 3,
     * 4] this yields (2, true), (3, false), (4, false) and calls onTaskProcess(2). An empty list
     * yields nothing and reports nothing.
     */
    private fun buildMultipleList(list: List<Int>): MutableList<MultipleEntity> {
        val result = mutableListOf<MultipleEntity>()
        for (i in list.indices) {
            result.add(MultipleEntity(list[i], i == 0))
            if(i == 0 && ::onTaskProcessListener.isInitialized){
                onTaskProcessListener.onTaskProcess(list[i])

            }
        }
        return result
    }

    private fun initView(view: View) {
        image = view.findViewById<ImageView>(R.id.image)
        tvOriginalResolution = view.findViewById<TextView>(R.id.textOriginalResolution)
        recycler = view.findViewById<RecyclerView>(R.id.recycler)
        // Because this runs inside onCreateView, the default report of multiple 2 fires before the
        // view is returned.
        multipleAdapter = ZoomMultipleAdapter(buildMultipleList(arrayListOf(2, 3, 4)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_lossless_zoom, container, false)
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tempPath = requireContext().applicationContext.filesDir.path + File.separator + "temporary"
        initRecycler()
        //从指定路径解析图片
        com.bumptech.glide.Glide.with(requireContext()).asBitmap().load(filePath).into(object :
            CustomTarget<Bitmap>() {
            // The resolution label is set at once. Scaling waits for image.post because the view's
            // width and height are known only after layout.
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                originalBitmap = resource
                tvOriginalResolution.text = "原图分辨率: ${resource.width}*${resource.height}"
                image.post {
                    if (originalBitmap != null) {
                        // 按控件宽高比缩放原图
                        val ratio = originalBitmap!!.width.toFloat() / originalBitmap!!.height
                        val imageViewRatio = image.width.toFloat() / image.height
                        // A picture wider than the view fills the view's width; otherwise it fills
                        // the height. Example: a 2000x1000 image (ratio 2) in a 600x900 view
                        // (0.67) becomes 600x300. A 1000x2000 image (0.5) becomes 450x900.
                        if(ratio > imageViewRatio){
                            zoomedBitmap = BitmapUtil.zoomImg(
                                originalBitmap!!,
                                image.width,
                                (image.width / ratio).toInt()
                            )
                        }else{
                            zoomedBitmap = BitmapUtil.zoomImg(
                                originalBitmap!!,
                                (image.height * ratio).toInt(),
                                image.height
                            )
                        }

                        // New params sized to the scaled bitmap make the view hug the picture. Its
                        // constraints centre it horizontally and between the parent top and the
                        // resolution label. Any margins from the XML are dropped.
                        image.layoutParams =
                            ConstraintLayout.LayoutParams(
                                zoomedBitmap!!.width,
                                zoomedBitmap!!.height
                            ).apply {
                                bottomToTop = R.id.textOriginalResolution
                                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                        image.setImageBitmap(zoomedBitmap)
                    }
                }
            }

            override fun onLoadCleared(drawable: Drawable?) {
            }
        })

        // Forwards the Int the adapter reports for a click, but only when a listener has been set.
        multipleAdapter.setOnItemClick{
            if (::onTaskProcessListener.isInitialized) onTaskProcessListener.onTaskProcess(it)
        }

    }

}
