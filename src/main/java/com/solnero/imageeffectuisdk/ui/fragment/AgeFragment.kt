/*
 * Shows the picture at imagePath next to an age-changed version from ImageEffectModule, at one of
 * four ages picked by the effect type. newInstance puts the path and type in the arguments,
 * onCreate reads them back, and initView builds the age list and adapter that onViewCreated hands
 * to the grid. onViewCreated loads the picture with Glide, sends it at the first age, and scales a
 * preview to fit rlContent. Later age taps reuse a cached URL or send a new request. currentAge is
 * shared with requestCallback, which files each returned URL under the age selected when the reply
 * arrives.
 */
package com.solnero.imageeffectuisdk.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.dialog.AvLoadingDialog
import com.solnero.imageeffectuisdk.ui.adapter.AgeMultipleAdapter
import com.solnero.imageeffectuisdk.ui.entity.MultipleEntity
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.service.EffectType
import com.module.imageeffect.util.BitmapUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AgeFragment : Fragment() {
    private lateinit var resultImage: ImageView
    private lateinit var originImage: ImageView
    private lateinit var compare: ImageView
    private lateinit var recycler: RecyclerView
    private lateinit var ageMultipleAdapter: AgeMultipleAdapter
    /**
     * Built in initView from the effect type. It is read by the first request and by the grid, so
     * it must exist before onViewCreated runs.
     */
    private lateinit var currentAgeList: List<MultipleEntity>
    private lateinit var onTaskProcessListener: OnAgeProcessListener
    private lateinit var currentType: EffectType
    /**
     * The full loaded picture is kept in resultBitmap and is the bitmap uploaded on each request.
     * originBitmap is a copy scaled to fit rlContent and is shown in originImage.
     */
    private var originBitmap: Bitmap? = null
    private var resultBitmap: Bitmap? = null

    private lateinit var rlContent: RelativeLayout

    private var currentAge = 0

    /**
     * Maps an age to the result URL returned for it, so choosing that age again loads the URL
     * instead of sending a new request.
     */
    private var ageResultMap = HashMap<Int, String>()

    private var tempDir = ""

    private var imagePath: String? = null


    /**
     * Only the first age gets true as its second argument. For example, [45, 60, 70, 80] gives 45
     * true and the rest false.
     */
    private fun buildAgeList(list: List<Int>): List<MultipleEntity> {
        val result = ArrayList<MultipleEntity>()
        for (index in list.indices) {
            result.add(MultipleEntity(list[index], index == 0))
        }
        return result
    }


    companion object {
        @JvmStatic
        fun newInstance(imagePath: String, type: EffectType, listener: OnAgeProcessListener): AgeFragment =
            AgeFragment().apply {
                // The picture and type are kept in the arguments, so a fragment recreated by the
                // framework still has them; its listener is then unset and not called.
                arguments = Bundle().apply {
                    putString("imagePath", imagePath)
                    putSerializable("currentType", type)
                }
                onTaskProcessListener = listener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imagePath = it.getString("imagePath")
            currentType = it.getSerializable("currentType") as EffectType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_age, container, false)
        initView(view)
        return view
    }

    /**
     * Lazy, so the dialog is created on first use. That first use must happen while the fragment
     * is attached, because requireActivity is called then.
     */
    private val loadingDialog: AvLoadingDialog by lazy {
        AvLoadingDialog(requireActivity())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every upload writes the same temp.jpg name in this folder under the app's private files
        // directory.
        tempDir = requireContext().applicationContext.filesDir.path + File.separator + "temporary"
        setupRecycler()
        Glide.with(requireContext()).asBitmap().load(imagePath).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                loadingDialog.setLoading(true)
                resultBitmap = resource
                val file = BitmapUtil.bitmapToFile(resultBitmap!!, tempDir, "temp.jpg")
                // If the bitmap could not be written to a file, no request is sent.
                file?.let {
                    ImageEffectModule.ageChange(file, arrayOf(currentAgeList[0].multiple), requestCallback)
                }
                currentAge = currentAgeList[0].multiple
                // Posted so that it runs after rlContent has been laid out and has a real width
                // and height.
                rlContent.post {
                    if (null != resultBitmap) {
                        val originImageRatio = resultBitmap!!.width.toFloat() / resultBitmap!!.height.toFloat()
                        // Fits the picture inside rlContent while keeping its aspect ratio. For a
                        // 1000x500 picture (ratio 2.0) in an 800x800 box (ratio 1.0), the width
                        // wins and the preview is 800x400. For a 500x1000 picture (ratio 0.5), the
                        // height wins and the preview is 400x800.
                        originBitmap = if (originImageRatio > rlContent.width.toFloat() / rlContent.height.toFloat()) {
                            BitmapUtil.zoomImg(resultBitmap!!, rlContent.width, (rlContent.width / originImageRatio).toInt())
                        } else {
                            BitmapUtil.zoomImg(resultBitmap!!, (rlContent.height * originImageRatio).toInt(), rlContent.height)
                        }
                        val widthAndHeight = originBitmap!!.width
                        val widthAndHeight2 = originBitmap!!.height
                        // rlContent takes the preview's exact size. It is centred horizontally and
                        // sits between the parent's top and textSelectMultiple.
                        val linearParams = ConstraintLayout.LayoutParams(widthAndHeight, widthAndHeight2)
                        linearParams.apply {
                            bottomToTop = R.id.textSelectMultiple
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        // Both image views share the same size and centre, so the original and the
                        // result line up when swapped.
                        val imageViewParams = RelativeLayout.LayoutParams(widthAndHeight, widthAndHeight2).apply {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                        originImage.layoutParams = imageViewParams
                        resultImage.layoutParams = imageViewParams
                        rlContent.layoutParams = linearParams

                        originImage.setImageBitmap(originBitmap)
                    }
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })



        ageMultipleAdapter.setOnItemClick {
            // No picture has loaded (no path given, not a picture, or still loading): nothing to send.
            if (resultBitmap == null) return@setOnItemClick
            loadingDialog.setLoading(true)
            compare.visibility = View.GONE
            originImage.visibility = View.VISIBLE
            resultImage.visibility = View.VISIBLE
            currentAge = it
            // The cached URL is fetched with a blocking Glide call, so it runs on the IO
            // dispatcher. Only the view updates switch back to the main thread.
            if (ageResultMap[currentAge] !=null&&ageResultMap.containsKey(currentAge)) {//有结果缓存
                lifecycleScope.launch(Dispatchers.IO) {
                    val bitmap = Glide.with(requireContext()).asBitmap().load(ageResultMap[currentAge]).submit().get()
                    withContext(Dispatchers.Main){
                        resultImage.setImageBitmap(bitmap)
                        loadingDialog.setLoading(false)
                        originImage.visibility = View.GONE
                        compare.visibility = View.VISIBLE
                    }
                }
            } else {
                val file = BitmapUtil.bitmapToFile(resultBitmap!!, tempDir, "temp.jpg")
                // The selected age is sent as a one-element array, the same form used for the
                // first request.
                file?.let { file -> ImageEffectModule.ageChange(file, arrayOf(it), requestCallback) }
            }
        }

        // While compare is held, the original is shown; on release, the result returns. Returning
        // true consumes the touch, so the UP event still reaches this listener.
        compare.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    originImage.visibility = View.VISIBLE
                    resultImage.visibility = View.GONE
                }
                MotionEvent.ACTION_UP -> {
                    resultImage.visibility = View.VISIBLE
                    originImage.visibility = View.GONE
                }
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Reports from ImageEffectModule for every request this fragment sends. The listener is
     * checked first because a recreated fragment never receives one.
     */
    private val requestCallback = object : RequestCallback {
        override fun onTaskProcessSucceedBase64(base64: String) {
        }

        override fun onGetTaskIDSuccess(taskID: String) {
            super.onGetTaskIDSuccess(taskID)
        }

        override fun onProgress(progress: Int) {
        }

        override fun onTaskProcessFailure(message: String) {
            loadingDialog.setLoading(false)
            if (::onTaskProcessListener.isInitialized) onTaskProcessListener.onError(message)
        }

        // The URL is cached and then loaded straight into resultImage. The loading state is turned
        // off and the views are reset on the main thread.
        override fun onTaskProcessSucceed(url: String) {
            if (::onTaskProcessListener.isInitialized) onTaskProcessListener.onSuccess(url)
            ageResultMap[currentAge] = url
            Glide.with(requireContext()).asBitmap().load(url).into(resultImage)
            lifecycleScope.launch(Dispatchers.Main) {
                loadingDialog.setLoading(false)
                originImage.visibility = View.VISIBLE
                compare.visibility = View.VISIBLE
            }
        }
    }

    private fun setupRecycler() {
        // Four columns, and each age list has four entries, so the ages fill one row.
        recycler.layoutManager = GridLayoutManager(requireContext(),4, RecyclerView.VERTICAL, false)
        recycler.adapter = ageMultipleAdapter
    }

    private fun initView(view: View) {
        originImage = view.findViewById(R.id.iv_origin)
        resultImage = view.findViewById(R.id.iv_image)
        compare = view.findViewById(R.id.iv_compare)
        recycler = view.findViewById(R.id.recycler)
        rlContent = view.findViewById(R.id.rl_content)
        // An unassigned currentType uses the young list. Only AGED
        // selects the older ages; every other type falls back to the young list.
        currentAgeList = if (!::currentType.isInitialized || currentType == EffectType.YOUNG) buildAgeList(arrayListOf(10, 18, 25, 35)) else if (currentType == EffectType.AGED) buildAgeList(arrayListOf(45, 60, 70, 80)) else buildAgeList(arrayListOf(10, 18, 25, 35))
        ageMultipleAdapter = AgeMultipleAdapter(currentAgeList)
    }


    /**
     * Given each result URL on success and the message on failure. It is only called while the
     * instance set by newInstance is still present.
     */
    interface OnAgeProcessListener {
        fun onSuccess(url: String)
        fun onError(msg: String)
    }
}
