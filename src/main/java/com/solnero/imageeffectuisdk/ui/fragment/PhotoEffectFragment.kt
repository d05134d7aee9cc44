/*
 * Loads the picture at the path given to newInstance, shows it as the original and hands it to
 * ImageEffectModule for the chosen effect while a loading dialog is shown. The module answers
 * through requestCallback, which hides the dialog, draws the result over the original, reveals the
 * compare button and forwards the outcome to the listener when one is set. Once the picture is
 * loaded, it is scaled to fit the content area with its aspect ratio kept, and both image views
 * are given that size so they overlap exactly. Holding the compare button hides the result so the
 * original beneath it shows.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.dialog.AvLoadingDialog
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.service.EffectType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.ProjectUtil
import java.io.File

class PhotoEffectFragment : Fragment() {
  private lateinit var rlContent: RelativeLayout
  private lateinit var image: ImageView
  private lateinit var originImage: ImageView
  private lateinit var ivCompare: ImageView
  /**
   * Given by newInstance. The picture and the effect are kept in the arguments, so a fragment
   * recreated by the framework still has them; its listener is then unset and not called.
   */
  private lateinit var currentEffectType: EffectType
  private lateinit var onTaskProcessListener: TaskProcessListener
  private var sourcePath: String? = null
  private var tempDir = ""
  /**
   * Built on first use from requireActivity(), so it needs an attached activity; it is first
   * touched when the picture finishes loading.
   */
  private val detectLoadingDialog by lazy {
    AvLoadingDialog(requireActivity())
  }
  /**
   * originalBitmap is the picture as Glide decoded it; scaledBitmap is derived from it in
   * layoutImage to fit rlContent.
   */
  private var originalBitmap: Bitmap? = null
  private var scaledBitmap: Bitmap? = null

  /**
   * Both success paths load the result into image, replacing the scaled preview, and show
   * ivCompare so the user can compare the result with the original.
   */
  private val requestCallback = object : RequestCallback {
    override fun onTaskProcessFailure(message: String) {
      detectLoadingDialog.setLoading(false)
      if (::onTaskProcessListener.isInitialized) onTaskProcessListener.onFailure(message)
    }

    override fun onTaskProcessSucceed(url: String) {
      detectLoadingDialog.setLoading(false)
      ivCompare.visibility = View.VISIBLE
      Glide.with(this@PhotoEffectFragment).asBitmap().load(url).into(image)
      if (::onTaskProcessListener.isInitialized) onTaskProcessListener.onSuccess(url)
    }

    override fun onTaskProcessSucceedBase64(base64: String) {
      detectLoadingDialog.setLoading(false)
      ivCompare.visibility = View.VISIBLE
      // The result arrives as base64 text and is decoded to a bitmap before Glide displays it.
      val bitmap = ProjectUtil.base64toBitmap(base64)
      Glide.with(this@PhotoEffectFragment).load(bitmap).into(image)
      if (::onTaskProcessListener.isInitialized) onTaskProcessListener.onSuccessBase64(base64)
    }

    // Progress is ignored; the loading dialog stays until success or failure.
    override fun onProgress(progress: Int) {
    }
  }

  /**
   * Every listed effect but CARTOON gets the temporary file; CARTOON gets the decoded bitmap. Any
   * other type only hides the dialog, so no callback follows and the listener hears nothing.
   */
  private fun runEffect(bitmap: Bitmap, file: File, type: EffectType) {
    when (type) {
      EffectType.NOISEREDUCTION -> ImageEffectModule.imageNoiseReduction(file, requestCallback)
      EffectType.PHOTOCLEAR -> ImageEffectModule.photoClearAsync(file, requestCallback)
      EffectType.PHOTOCOLORING -> ImageEffectModule.photoColoringAsync(file, requestCallback)
      EffectType.OVEREXPOSUREREPAIR -> ImageEffectModule.overexposureRepair(file, requestCallback)
      EffectType.PICTUREDEFOGGING -> ImageEffectModule.pictureDefogging(file, requestCallback)
      EffectType.GENDER -> ImageEffectModule.genderChange(file, requestCallback)
      EffectType.CARTOON -> ImageEffectModule.cartoonFace2Image(bitmap, requestCallback)
      else -> detectLoadingDialog.setLoading(false)
    }
  }

  /**
   * Must run before onViewCreated, which reads these lateinit views.
   */
  private fun initView(view: View) {
    rlContent = view.findViewById(R.id.rl_content)
    image = view.findViewById(R.id.iv_image)
    originImage = view.findViewById(R.id.iv_origin)
    ivCompare = view.findViewById(R.id.iv_compare)
  }

  companion object {
    @JvmStatic
    fun newInstance(sourcePath: String, type: EffectType, listener: TaskProcessListener): PhotoEffectFragment =
      PhotoEffectFragment().apply {
        arguments = Bundle().apply {
          putString("sourcePath", sourcePath)
          putSerializable("currentEffectType", type)
        }
        // The listener is set on the instance only, not stored in the bundle.
        onTaskProcessListener = listener
      }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      sourcePath = it.getString("sourcePath")
      currentEffectType = it.getSerializable("currentEffectType") as EffectType
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val root = inflater.inflate(R.layout.fragment_photo_effect, container, false)
    initView(root)
    return root
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The copy is written under filesDir/temporary with the same name, temp.jpg, on every run.
    tempDir = requireContext().applicationContext.filesDir.path + File.separator + "temporary"
    Glide.with(requireContext()).asBitmap().load(sourcePath).into(object : CustomTarget<Bitmap>() {
      override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

        this@PhotoEffectFragment.originalBitmap = resource
        this@PhotoEffectFragment.originImage.setImageBitmap(originalBitmap)
        // If the copy cannot be written, no effect runs and the dialog is never shown; only the
        // original is displayed.
        val temp = BitmapUtil.bitmapToFile(originalBitmap!!, tempDir, "temp.jpg")
        if (temp != null) {
          detectLoadingDialog.setLoading(true)
          runEffect(resource, temp, currentEffectType)
        }

        // Posting defers sizing until rlContent has been laid out, so its width and height are
        // known.
        rlContent.post {
          //计算等比缩放后的宽高
          fun layoutImage() {
            if (originalBitmap != null) {
              // E.g. a 4000x3000 picture (scale 1.33) in a 1080x1500 area (ratio 0.72) is wider,
              // so it becomes 1080x810; a 2000x4000 picture (scale 0.5) is taller and becomes
              // 750x1500.
              val scale: Float = originalBitmap!!.width.toFloat() / originalBitmap!!.height
              scaledBitmap = if (scale > rlContent.width.toFloat() / rlContent.height) {
                BitmapUtil.zoomImg(
                  originalBitmap!!,
                  rlContent.width,
                  (rlContent.width / scale).toInt()
                )
              } else {
                BitmapUtil.zoomImg(
                  originalBitmap!!,
                  (rlContent.height * scale).toInt(),
                  rlContent.height
                )
              }
              val width = scaledBitmap!!.width
              val height = scaledBitmap!!.height
              // rlContent is given ConstraintLayout params of the scaled size, pinned to the
              // parent's top and bottom so it is centred vertically.
              val layoutParams = ConstraintLayout.LayoutParams(width, height)
              layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
              layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
              // The same params object is shared by both image views so they cover the same
              // rectangle.
              val lp = RelativeLayout.LayoutParams(width, height)
              lp.addRule(RelativeLayout.CENTER_IN_PARENT)
              image.layoutParams = lp
              originImage.layoutParams = lp
              rlContent.layoutParams = layoutParams
              image.setImageBitmap(scaledBitmap)
            }
          }
          layoutImage()
        }
      }

      override fun onLoadCleared(placeholder: Drawable?) {

      }

    })

    // Returning true consumes the gesture; the result is hidden while pressed and shown again on
    // release or cancel.
    ivCompare.setOnTouchListener { v, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> this.image.visibility = View.GONE
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> this.image.visibility = View.VISIBLE
      }
      true
    }
  }

  /**
   * onSuccess and onSuccessBase64 mirror the two result forms the module returns; onFailure passes
   * its message through.
   */
  interface TaskProcessListener {
    fun onFailure(error: String)
    fun onSuccess(url: String)
    fun onSuccessBase64(base64: String)
  }
}
