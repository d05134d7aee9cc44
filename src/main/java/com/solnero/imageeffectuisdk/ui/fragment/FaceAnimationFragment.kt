/*
 * Shows a photo in a cropping view, lets the user pick one of three animation types from a grid,
 * and sends the cropped region to the image effect module as a JPEG. The photo is loaded with
 * Glide and scaled after layout to fit the crop view, and the container frame is resized to match.
 * The scaled drawable is kept so onResume can show it again. Picking a grid item only marks it and
 * reports its type to the host's listener; the host then calls processDynamicPhoto, whose
 * progress, failure and success callbacks drive a progress dialog and reach that same listener.
 */
package com.solnero.imageeffectuisdk.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.dialog.CircleProgressDialog
import com.solnero.imageeffectuisdk.ui.adapter.DynamicPhotoAdapter
import com.solnero.imageeffectuisdk.ui.entity.DynamicPhotoEntity
import com.solnero.imageeffectuisdk.ui.view.CropImageView
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.service.DynamicType
import com.module.imageeffect.util.BitmapUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FaceAnimationFragment : Fragment() {
    /**
     * Host-side receiver for the selected type and for the task's final outcome. The failure and
     * success methods get the message or URL unchanged from the module's callback.
     */
    interface TaskProcessListener{
        fun onTypeSelected(type: DynamicType)
        fun onTaskProcessFailure2(message:String)
        fun onTaskProcessSucceed2(url:String)
    }

    companion object {
        @JvmStatic
        fun newInstance(photoUri: String): FaceAnimationFragment {
            val fragment = FaceAnimationFragment()
            fragment.photoUri = photoUri
            fragment.initData()
            return fragment
        }
    }

    private lateinit var imageContent: CropImageView
    private var originalBitmap:Bitmap? =null
    private var scaledBitmap:Bitmap? = null
    private lateinit var contentRecycle: RecyclerView
    private lateinit var frameLayout: FrameLayout
    private var bitmapDrawable: Drawable? = null
    private var photoUri: String? = null
    private var cropBitmap: Bitmap? = null
    /**
     * lateinit, so setOnTaskProcessListener must be called before any grid click or task callback,
     * or the access throws.
     */
    private lateinit var onTaskProcessListener: TaskProcessListener
    private lateinit var dynamicPhotoAdapter: DynamicPhotoAdapter
    private var dynamicPhotoList = arrayListOf<DynamicPhotoEntity>()
    /**
     * Empty until onViewCreated, so processDynamicPhoto must not run before the view is created.
     */
    private var tempDirectory: String = ""

    /**
     * Built lazily because requireActivity() only works once the fragment is attached.
     */
    private val _progressDialog: CircleProgressDialog by lazy {
        CircleProgressDialog(requireActivity(), "即将完成...")
    }
    private fun initEvent() {

        // Clears every entry before marking the clicked one, so at most one item is ever selected.
        // notifyDataSetChanged then redraws all the cells.
        dynamicPhotoAdapter.setOnItemClickListener { position ->
            dynamicPhotoList.forEach { data ->
                data.isSelect = false
            }
            dynamicPhotoList[position].isSelect = true
            dynamicPhotoAdapter.notifyDataSetChanged()
            onTaskProcessListener.onTypeSelected(dynamicPhotoList[position].type)
        }
    }
    private fun initAdapter() {
        // Three columns, so the three types fill a single row.
        contentRecycle.layoutManager =
            GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        contentRecycle.adapter = dynamicPhotoAdapter
    }
    private fun initData() {
        with(dynamicPhotoList) {
            add(DynamicPhotoEntity(R.drawable.dtzp, DynamicType.DynamicPhoto, "动态照片"))
            add(DynamicPhotoEntity(R.drawable.onlyyou, DynamicType.OnlyYou, "Only You"))
            add(DynamicPhotoEntity(R.drawable.ant, DynamicType.Ants, "蚂蚁呀嘿"))
        }
    }
    private fun initView(view: View) {
        imageContent = view.findViewById(R.id.iv_content)
        contentRecycle = view.findViewById(R.id.rv_content)
        frameLayout = view.findViewById(R.id.fv_content)
        // The adapter is given the same list instance that the click handler changes, so selection
        // flags set there show up on the next redraw.
        dynamicPhotoAdapter = DynamicPhotoAdapter(requireActivity(), dynamicPhotoList)
    }
    /**
     * Shows the dialog, then writes the current crop to temp.jpg in tempDirectory, replacing it on
     * each call. The dialog is hidden later by the callback, at progress 100 or on failure.
     */
    fun processDynamicPhoto(type: DynamicType) {
        _progressDialog.setDialogVisible(true)
        cropBitmap = imageContent.getCropImage()
        // Forced non-null because getCropImage's result is trusted here. If bitmapToFile returns
        // null, the let block is skipped and no request is made.
        val file= BitmapUtil.bitmapToFile(cropBitmap!!,tempDirectory, "temp.jpg")
        file?.let {
            try {
                ImageEffectModule.dynamicPhoto(file,type, requestCallback,"{\"isopen\":true,\"image\":\"https://cdn.example/android_cloud_json/app/common_watermark.png\",\"percent\":10,\"location\":4,\"offset_x\":10,\"offset_y\":10}")
            }catch (e: Exception) {
                Toast.makeText(context, "初始化失败，请检查网络", Toast.LENGTH_SHORT).show()
                _progressDialog.dismiss()
            }
        }
    }
    fun setOnTaskProcessListener(listener: TaskProcessListener) {
        onTaskProcessListener = listener
    }
    /**
     * The module can call these off the main thread, so any dialog changes are moved onto
     * lifecycleScope's main dispatcher.
     */
    private val requestCallback = object:RequestCallback{
        override fun onProgress(progress: Int) {
            lifecycleScope.launch (Dispatchers.Main){
                _progressDialog.setProgress(progress)
                // Progress is taken as a 0–100 scale, and the dialog closes exactly when 100
                // arrives, not on success.
                if(progress == 100) {
                    _progressDialog.setDialogVisible(false)
                }
            }
        }

        override fun onTaskProcessFailure(message: String) {
            lifecycleScope.launch (Dispatchers.Main){
                _progressDialog.setDialogVisible(false)
            }
            // Called on the callback's own thread, not inside the main-thread launch, so the host
            // may get it before the dialog has closed.
            onTaskProcessListener.onTaskProcessFailure2(message)
        }

        // Forwards the result URL as is and leaves the dialog alone. It relies on the progress-100
        // event to close it.
        override fun onTaskProcessSucceed(url: String) {
            onTaskProcessListener.onTaskProcessSucceed2(url)
        }

        // Base64 results are received but have no effect here.
        override fun onTaskProcessSucceedBase64(base64: String) {

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    // true until the loaded image has been scaled and shown once
    private var pendingLayout = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_face_animation, container, false)
    }
    override fun onResume() {
        super.onResume()
        // bitmapDrawable and scaledBitmap are set together in the layout block, so a non-null
        // drawable means scaledBitmap is also non-null.
        if(bitmapDrawable!=null) {
            imageContent.setDrawable(bitmapDrawable, scaledBitmap!!.width - 20, scaledBitmap!!.height - 30)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Private app storage path used as the folder for the temporary JPEG.
        tempDirectory=requireContext().applicationContext.filesDir.path+File.separator+"temporary"
        initView(view)
        initEvent()
        initAdapter()
        Glide.with(requireContext()).asBitmap().load(photoUri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    originalBitmap = resource
                    // Stays true until one layout pass finishes, so a later load only refreshes
                    // originalBitmap and does not rescale.
                    if (pendingLayout) {
                        // Posted so the block runs after the view has been measured. Before that,
                        // width and height would be 0 and the ratio would not be usable.
                        imageContent.post {
                            if (originalBitmap != null) {
                                val width = originalBitmap!!.width.toFloat()
                                val height = originalBitmap!!.height.toFloat()
                                val originalRatio = width / height
                                val viewRatio = imageContent.width.toFloat() / imageContent.height
                                // Fits the bitmap inside the view while keeping its aspect ratio.
                                // Example: a 1000x500 image (ratio 2.0) in an 800x800 view (ratio
                                // 1.0) takes the first branch and becomes 800x400. A 500x1000
                                // image (0.5) takes the second branch and becomes 400x800.
                                scaledBitmap = if (originalRatio > viewRatio) {
                                    // 原始图片的宽高比大于显示区域的宽高比，说明图片宽度占满了，需要缩小高度
                                    BitmapUtil.zoomImg(
                                        originalBitmap!!,
                                        imageContent.width,
                                        (imageContent.width / originalRatio).toInt()
                                    )
                                } else {
                                    // 原始图片的宽高比小于显示区域的宽高比，说明图片高度占满了，需要缩小宽度
                                    BitmapUtil.zoomImg(
                                        originalBitmap!!,
                                        (imageContent.height * originalRatio).toInt(),
                                        imageContent.height
                                    )
                                }
                                // Resizes the container to exactly the scaled bitmap, so the crop
                                // view's frame wraps the visible image, with no letterbox space.
                                frameLayout.layoutParams = ConstraintLayout.LayoutParams(
                                    scaledBitmap!!.width,
                                    scaledBitmap!!.height
                                ).also {
                                    // Keeps the frame above the view with id tv and centred
                                    // horizontally in the parent.
                                    it.bottomToTop = R.id.tv
                                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    it.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                    it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                }
                                bitmapDrawable = BitmapDrawable(scaledBitmap)
                                // The crop view gets the scaled size minus 20 and 30 pixels; for
                                // the 800x400 case above that is 780x370.
                                imageContent.setDrawable(bitmapDrawable, scaledBitmap!!.width - 20, scaledBitmap!!.height - 30)
                                // Cleared only after the posted layout has run, so the flag is
                                // still true while a layout post is pending.
                                pendingLayout = false
                            }
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
    override fun onStart() {
        super.onStart()
        // Requests the same URI again on each start. The pendingLayout check means this load only
        // lays out the image if the one from onViewCreated has not done so yet.
        Glide.with(requireContext()).asBitmap().load(photoUri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    originalBitmap = resource
                    if (pendingLayout) {
                        imageContent.post {
                            if (originalBitmap != null) {
                                val width = originalBitmap!!.width.toFloat()
                                val height = originalBitmap!!.height.toFloat()
                                val originalRatio = width / height
                                val viewRatio = imageContent.width.toFloat() / imageContent.height
                                scaledBitmap = if (originalRatio > viewRatio) {
                                    // 原始图片的宽高比大于显示区域的宽高比，说明图片宽度占满了，需要缩小高度
                                    BitmapUtil.zoomImg(
                                        originalBitmap!!,
                                        imageContent.width,
                                        (imageContent.width / originalRatio).toInt()
                                    )
                                } else {
                                    // 原始图片的宽高比小于显示区域的宽高比，说明图片高度占满了，需要缩小宽度
                                    BitmapUtil.zoomImg(
                                        originalBitmap!!,
                                        (imageContent.height * originalRatio).toInt(),
                                        imageContent.height
                                    )
                                }
                                frameLayout.layoutParams = ConstraintLayout.LayoutParams(
                                    scaledBitmap!!.width,
                                    scaledBitmap!!.height
                                ).also {
                                    it.bottomToTop = R.id.tv
                                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    it.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                    it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                }
                                bitmapDrawable = BitmapDrawable(scaledBitmap)
                                imageContent.setDrawable(bitmapDrawable, scaledBitmap!!.width - 20, scaledBitmap!!.height - 30)
                                pendingLayout = false
                            }
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
