/*
 * Shows a picture passed in by path, lets the user pick one of six style effects from a
 * three-column grid, and sends the picture to ImageEffectModule for that effect. Glide decodes the
 * picture into originBitmap, and once the container has been laid out, a copy scaled to fit it
 * sets the size of the two image views and fills the original one. A grid click shows the loading
 * dialog and starts a request. The request's requestCallback loads the returned URL into the
 * result view, hides the dialog and passes the URL or error on to the host's TaskProcessListener.
 * Holding the compare button shows the original, and releasing it shows the result again.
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
import com.solnero.imageeffectuisdk.ui.adapter.AlgoMultipleAdapter
import com.solnero.imageeffectuisdk.ui.entity.AlgoMultipleEntity
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.util.BitmapUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 图片算法处理界面
 */
class AlgoFragment : Fragment() {

    private lateinit var originImage: ImageView
    private lateinit var rlContent: RelativeLayout
    private lateinit var compare: ImageView
    private lateinit var resultImage: ImageView
    private lateinit var recycler: RecyclerView
    /**
     * Read from the arguments in onCreate; null when none was given, and then no picture ever
     * reaches originBitmap.
     */
    private var imagePath: String? = null
    private lateinit var ageAlgoMultipleAdapter: AlgoMultipleAdapter
    private lateinit var onTaskProcessListener: TaskProcessListener
    /**
     * Set in onViewCreated to a folder named temporary under the app's files directory; the
     * picture is written there as temp.jpg before each request.
     */
    private var tempDir = ""
    /**
     * Full-size picture as decoded by Glide, which is what gets sent for processing; it stays null
     * until a load succeeds.
     */
    private var originBitmap: Bitmap? = null
    /**
     * Despite the name, this holds the original picture scaled to fit rlContent, which originImage
     * shows; the effect result is never stored here but loaded straight into resultImage.
     */
    private var resultBitmap: Bitmap? = null

    /**
     * Built on first use with requireActivity, so that first use must happen while the fragment is
     * attached.
     */
    private val detectLoadingDialog: AvLoadingDialog by lazy {
        AvLoadingDialog(requireActivity())
    }
    /**
     * Receives the outcome of every request started from the grid; only the failure and
     * URL-success callbacks act, while progress and base64 results are ignored.
     */
    private val requestCallback: RequestCallback = object : RequestCallback {
        override fun onGetTaskIDSuccess(base64: String) {
            super.onGetTaskIDSuccess(base64)
        }

        override fun onProgress(progress: Int) {
        }

        override fun onTaskProcessFailure(message: String) {
            detectLoadingDialog.setLoading(false)
            if (::onTaskProcessListener.isInitialized) onTaskProcessListener.onFailure(message)
        }

        override fun onTaskProcessSucceed(url: String) {
            // Glide loads asynchronously, so the host is told of success before the result picture
            // has actually appeared.
            if (::onTaskProcessListener.isInitialized) onTaskProcessListener.onSuccess(url)
            Glide.with(this@AlgoFragment.requireContext())
                .asBitmap()
                .load(url)
                .into(resultImage)
            // Posted through the lifecycle scope on Dispatchers.Main, so these view changes run on
            // the main thread whatever thread the callback comes on, and are dropped once the
            // fragment's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                detectLoadingDialog.setLoading(false)
                originImage.visibility = View.VISIBLE
                compare.visibility = View.VISIBLE
            }
        }

        override fun onTaskProcessSucceedBase64(base64: String) {
        }
    }

    /**
     * 创建算法数据列表
     */
    private fun createAlgoItems(): List<AlgoMultipleEntity> {
        // Six entries, none preselected; name is the label shown in the grid and type selects the
        // effect handed back on click.
        return arrayListOf(
            AlgoMultipleEntity(name = "日漫风", type = AlgoType.ANIME, isSelect = false),
            AlgoMultipleEntity(name = "漫画风", type = AlgoType.CARTOON, isSelect = false),
            AlgoMultipleEntity(name = "3D风", type = AlgoType.THREE_3D, isSelect = false),
            AlgoMultipleEntity(name = "手绘风", type = AlgoType.HAND_DRAWN, isSelect = false),
            AlgoMultipleEntity(name = "铅笔画", type = AlgoType.SKETCH, isSelect = false),
            AlgoMultipleEntity(name = "艺术特效", type = AlgoType.ART_STYLE, isSelect = false),

            )
    }

    /**
     * 设置recycler
     */
    private fun setupRecycler() {
        // Three columns, so the six entries fill two rows.
        recycler.layoutManager = GridLayoutManager(requireContext(), 3)
        recycler.adapter = ageAlgoMultipleAdapter

    }

    /**
     * 初始化控件和数据
     */
    private fun initView(view: View) {
        originImage = view.findViewById(R.id.iv_origin)
        resultImage = view.findViewById(R.id.iv_image)
        compare = view.findViewById(R.id.iv_compare)
        recycler = view.findViewById(R.id.recycler)
        rlContent = view.findViewById(R.id.rl_content)
        // Created here in onCreateView so the adapter already exists when onViewCreated attaches
        // it and sets its click handler.
        ageAlgoMultipleAdapter = AlgoMultipleAdapter(createAlgoItems())
    }

    companion object {
        @JvmStatic
        fun newInstance(imagePath: String, listener: TaskProcessListener): AlgoFragment =
            AlgoFragment().apply {
                // The picture is kept in the arguments, so a fragment recreated by the framework
                // still has it; its listener is then unset and not called.
                arguments = Bundle().apply { putString("imagePath", imagePath) }
                onTaskProcessListener = listener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the arguments rather than a field set in newInstance, so a recreated fragment
        // gets its path back.
        arguments?.let { imagePath = it.getString("imagePath") }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_algo, container, false)
        initView(view)
        return view
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tempDir =
            requireContext().applicationContext.filesDir.path + File.separator + "temporary"
        setupRecycler()
        // Loaded into a CustomTarget instead of a view so the fragment gets the raw bitmap, which
        // it both sends and scales itself.
        Glide.with(requireContext())
            .asBitmap()
            .load(imagePath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    originBitmap = resource
                    // Posted so rlContent's width and height are read after layout; read earlier
                    // they can still be zero.
                    rlContent.post {
                        if (originBitmap != null) {
                            val bitmapRatio: Float =
                                originBitmap!!.width.toFloat() / originBitmap!!.height

                            // Compares picture and container aspect ratios and fits the limiting
                            // side: a 1200x800 picture (1.5) in a 900x1200 container (0.75) is
                            // wider, so it becomes 900x600; a 600x1200 picture (0.5) fits by
                            // height and becomes 600x1200.
                            val loadImgBitmap = if (bitmapRatio > rlContent.width.toFloat() / rlContent.height) {
//                                绘制图片水平方向
                                BitmapUtil.zoomImg(originBitmap!!, rlContent.width, (rlContent.width / bitmapRatio).toInt())
                            } else {
//                                绘制图片垂直方向
                                BitmapUtil.zoomImg(originBitmap!!, (rlContent.height * bitmapRatio).toInt(), rlContent.height)
                            }

                            resultBitmap = loadImgBitmap
                            val imageWidth = resultBitmap!!.width
                            val imageHeight = resultBitmap!!.height
                            // The container shrinks to the scaled picture, centred horizontally
                            // between the parent's top and the textSelectAlgoMultiple view, so the
                            // image views cover exactly the picture's area.
                            val contentParams = ConstraintLayout.LayoutParams(imageWidth, imageHeight)
                            contentParams.bottomToTop = R.id.textSelectAlgoMultiple
                            contentParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            contentParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            contentParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID

                            // One params object is shared by both image views, so original and
                            // result always get the same size and centre.
                            val imageParams = RelativeLayout.LayoutParams(imageWidth, imageHeight)
                            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                            originImage.layoutParams = imageParams
                            resultImage.layoutParams = imageParams
                            rlContent.layoutParams = contentParams
                            originImage.setImageBitmap(resultBitmap)
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
        /**
         * 执行所选算法：日漫算法 ANIME ,3D算法 THREE_3D，铅笔画算法 SKETCH
         *             手绘算法 HAND_DRAWN，漫画算法 CARTOON，艺术算法 ART_STYLE
         */
        ageAlgoMultipleAdapter.setOnItemClick { type ->
            // No picture has loaded (no path given, not a picture, or still loading): nothing to send.
            if (originBitmap == null) return@setOnItemClick
            // The result view stays shown and compare stays hidden until a success reveals it, so
            // comparing is not possible while a request runs.
            detectLoadingDialog.setLoading(true)
            originImage.visibility = View.VISIBLE
            resultImage.visibility = View.VISIBLE
            compare.visibility = View.GONE
            // Both paths first save the picture to temp.jpg, and a null from that save ends the
            // click before any request; the cartoon effect is sent the bitmap itself, every other
            // effect the saved file with its type.
            if (type == AlgoType.CARTOON) {
                val result = BitmapUtil.bitmapToFile(originBitmap!!, tempDir, "temp.jpg") ?: return@setOnItemClick
                ImageEffectModule.cartoonFace2Image(originBitmap!!, requestCallback)
            } else {
                val result = BitmapUtil.bitmapToFile(originBitmap!!, tempDir, "temp.jpg") ?: return@setOnItemClick
                ImageEffectModule.humanAnime(result, type, requestCallback)
            }
        }

        // Returning true consumes the press so the matching ACTION_UP reaches this listener; other
        // actions change nothing.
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
            true
        }
    }

    /**
     * Lets the host learn each outcome: onSuccess receives the result image URL, onFailure the
     * message passed to onTaskProcessFailure.
     */
    interface TaskProcessListener {
        fun onSuccess(imgUrl: String)
        fun onFailure(msg: String)
    }
}
