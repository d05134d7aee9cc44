/*
 * Runs a CameraX camera with a live preview, still-photo capture and frame analysis for the front
 * or back camera. Once the preview view is laid out, its display id is recorded and startCamera
 * gets the process camera provider asynchronously. On the main thread it then builds preview,
 * capture and analysis use cases sized to whichever of 4:3 or 16:9 is nearer the view's shape, and
 * binds them to the view lifecycle. Switching cameras runs that same path again with a new
 * selector, and a display listener keeps each use case's target rotation matched to the screen.
 * Callers set an output directory before takePhoto, and may register a listener that receives the
 * saved image's Uri.
 */
package com.bravotra.camera.camera

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.extensions.ExtensionMode
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bravotra.camera.R
import com.bravotra.camera.databinding.FragmentCameraxBinding
import app.util.future.ListenableFuture
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.File
import java.util.concurrent.ExecutionException
import kotlin.math.abs
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CameraXFragment : Fragment() {
    private lateinit var binding: FragmentCameraxBinding
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    /**
     * Front camera by default; capturePhoto also compares against this to decide whether saved
     * photos are mirrored.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * Created on first use by setupImageAnalyzer and reused across restarts until onDestroyView
     * quits it.
     */
    private var analyzerThread: HandlerThread? = null
    /**
     * Read by checkExtensions; the HDR extension selector is requested only while this is true.
     */
    private var hdrEnabled = false
    /**
     * lateinit, so setOutputDirectory must be called before takePhoto, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var outputDirectory: String
    /**
     * Optional: onImageSaved checks isInitialized before invoking it.
     */
    private lateinit var onCapturedListener: (Uri) -> Unit
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }
    /**
     * Stays -1 until the preview's display is read; onDisplayChanged ignores events for any other
     * display id.
     */
    private var displayId: Int = -1
    private val displayListener = DisplayChangeListener()
    /**
     * Each assignment is logged by the delegate, and startCamera reads the stored mode so a value
     * set before the camera starts still applies.
     */
    private var flashMode: Int by FlashModeProperty(ImageCapture.FLASH_MODE_OFF)

    /**
     * Kept in the companion, so every instance of this fragment shares them and the latest
     * startCamera on any instance replaces imageCapture.
     */
    companion object {
        private lateinit var camera: Camera
        private var imageCapture: ImageCapture? = null

        // Long side over short side (about 1.333 and 1.778), compared against the view's ratio in
        // calculateAspectRatio.
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wait until the preview is attached so its display can be read
        val viewFinder = binding.cameraPreview
        // post runs after layout, so the display is attached and the width and height are real
        // when startCamera measures them.
        viewFinder.post {
            displayId = viewFinder.display.displayId
            startCamera()
        }

        // Every time the orientation of device changes, update rotation for use cases
        displayManager.registerDisplayListener(displayListener, null)

        // Remove the display manager callback to avoid memory leaks
        binding.cameraPreview.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Ties the registration to the preview's window, so the listener, which reaches into
            // the fragment, is dropped when the view detaches.
            override fun onViewAttachedToWindow(v: View) = displayManager.registerDisplayListener(displayListener, null)
            override fun onViewDetachedFromWindow(v: View) = displayManager.unregisterDisplayListener(displayListener)
        })
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_camerax,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // quitSafely lets already-queued frames finish before the looper stops; clearing the field
        // makes a recreated view start a fresh thread.
        analyzerThread?.quitSafely()
        analyzerThread = null
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    private fun setupExtensions() {
        val extensionsManagerListenableFuture = ExtensionsManager.getInstance(requireContext())
        extensionsManagerListenableFuture.addListener(
            {
                checkExtensions(extensionsManagerListenableFuture, this)
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * Every call rebuilds all three use cases from the current cameraSelector and flashMode and
     * rebinds them, which is how camera switching takes effect.
     */
    private fun startCamera() {
        val viewFinder = binding.cameraPreview
        val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
            ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                // If the provider future is interrupted or fails, a toast is shown and nothing is
                // rebound.
                try {
                    cameraProvider = cameraProviderFuture.get()
                } catch (e: InterruptedException) {
                    Toast.makeText(requireContext(), "Error starting camera", Toast.LENGTH_SHORT).show()
                    return@addListener
                } catch (e: ExecutionException) {
                    Toast.makeText(requireContext(), "Error starting camera", Toast.LENGTH_SHORT).show()
                    return@addListener
                }

                val metrics = DisplayMetrics()
                viewFinder.display.getRealMetrics(metrics)
                // The ratio comes from the preview view's size, not the screen; e.g. a 1080x1440
                // view gives 4:3.
                val screenAspectRatio = calculateAspectRatio(viewFinder.width, viewFinder.height)
                // Only the starting rotation; DisplayChangeListener updates it afterwards.
                val rotation = viewFinder.display.rotation

                val cameraProvider =
                    cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

                preview = Preview.Builder()
                    .setTargetAspectRatio(screenAspectRatio)
                    .setTargetRotation(rotation)
                    .build()

                val imageCaptureBuilder = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .setFlashMode(flashMode)
                    .setTargetAspectRatio(screenAspectRatio)
                    .setTargetRotation(rotation)
                // Runs asynchronously: checkExtensions fires later on the main executor, after
                // this listener has finished building and binding.
                setupExtensions()
                imageCapture = imageCaptureBuilder.build()

                imageAnalysis = ImageAnalysis.Builder()
                    .setTargetAspectRatio(screenAspectRatio)
                    .setTargetRotation(rotation)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also { setupImageAnalyzer(it) }

                // Clears use cases bound earlier, e.g. for the other camera, before the new set is
                // bound.
                cameraProvider.unbindAll()
                bindCameraUseCases(cameraProvider, viewFinder)
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun bindCameraUseCases(
        cameraProvider: ProcessCameraProvider,
        viewFinder: PreviewView,
    ) {
        try {
            // Bound to the view lifecycle, so the camera stops when the view is destroyed even if
            // the fragment lives on.
            camera = cameraProvider.bindToLifecycle(
                viewLifecycleOwner,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalysis
            )
            // Any bind failure is caught and logged, leaving no use cases bound.
            preview?.setSurfaceProvider(viewFinder.surfaceProvider)
        } catch (e: Exception) {
            Log.e("CameraXFragment", "Failed to bind use cases", e)
        }
    }

    /**
     * E.g. 1080x1920 gives 1.778: 0.444 from 4:3 and 0 from 16:9, so 16:9; exact ties pick 4:3.
     * Swapping width and height gives the same result. A zero side makes the ratio Infinity, which
     * picks 4:3, and 0x0 makes NaN, which fails the comparison and picks 16:9.
     */
    private fun calculateAspectRatio(width: Int, height: Int): Int {
        Log.e("CameraXFragment","$width/$height")
        val previewRatio = maxOf(width, height).toDouble() / minOf(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    /**
     * Takes effect through a full restart and rebind in startCamera.
     */
    fun useBackCamera() {
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        startCamera()
    }

    fun useFrontCamera() {
        cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        startCamera()
    }

    fun setOnCapturedListener(listener: (Uri) -> Unit) {
        this.onCapturedListener = listener
    }

    fun setOutputDirectory(path: String) {
        val outputDirectoryFile = File(path)
        // Creates the directory and any missing parents.
        if (!outputDirectoryFile.exists()) outputDirectoryFile.mkdirs()
        this.outputDirectory = path
    }

    fun takePhoto() {
        capturePhoto()
    }

    fun changeFlashMode(mode: Int) {
        // Updates the stored mode and any live capture use case; if none exists yet, startCamera
        // applies the stored value later.
        flashMode = mode
        imageCapture?.setFlashMode(flashMode)
    }

    private fun capturePhoto() {
        // Throws if called before startCamera has built the capture use case.
        val imageCapture =
            imageCapture ?: throw IllegalStateException("Camera initialization failed.")

        val metadata = ImageCapture.Metadata().apply {
            // Mirrored only when the selector is the default front camera.
            isReversedHorizontal = (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA)
        }

        val collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Named by the current millisecond time, so two captures in the same millisecond share one
        // file name.
        val file = File(outputDirectory, "${System.currentTimeMillis()}.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file)
            .setMetadata(metadata)
            .build()


        // Setup image capture listener which is triggered after photo has been taken
        imageCapture.takePicture(
            outputOptions, ContextExecutors.getExecutor(requireContext()), object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    val msg = "Photo capture failed: ${exception.message}"
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                    Log.e("CameraXFragment", msg)
                    exception.printStackTrace()
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    Log.d("CameraXFragment", "Photo saved in " + outputFileResults.savedUri)
                    // The listener is called only when one is set and the result carries a saved
                    // Uri.
                    if (this@CameraXFragment::onCapturedListener.isInitialized) {
                        val savedUri = outputFileResults.savedUri
                        if (savedUri != null) {
                            onCapturedListener.invoke(savedUri)
                        }
                    }
                }
            })
    }

    /**
     * Only reached from the future's listener, so get() returns at once. It returns early without
     * a provider, logs each extension mode's availability, and stops if HDR is unavailable; the
     * HDR selector is requested only when hdrEnabled is true.
     */
    private fun checkExtensions(
        extensionsManagerListenableFuture: ListenableFuture<ExtensionsManager>,
        cameraXFragment: CameraXFragment,
    ) {
        val extensionsManager = extensionsManagerListenableFuture.get() ?: return
        val cameraProvider = cameraXFragment.cameraProvider ?: return
        val hdrAvailable =
            extensionsManager.isExtensionAvailable(cameraProvider, cameraXFragment.cameraSelector, ExtensionMode.HDR)
        System.out.println("AUTO ${extensionsManager.isExtensionAvailable(cameraProvider, cameraXFragment.cameraSelector, ExtensionMode.AUTO)}")
        System.out.println("HDR ${extensionsManager.isExtensionAvailable(cameraProvider, cameraXFragment.cameraSelector, ExtensionMode.HDR)}")
        System.out.println("BEAUTY ${extensionsManager.isExtensionAvailable(cameraProvider, cameraXFragment.cameraSelector, ExtensionMode.BEAUTY)}")
        System.out.println("BOKEH ${extensionsManager.isExtensionAvailable(cameraProvider, cameraXFragment.cameraSelector, ExtensionMode.BOKEH)}")
        System.out.println("NIGHT ${extensionsManager.isExtensionAvailable(cameraProvider, cameraXFragment.cameraSelector, ExtensionMode.NIGHT)}")
        System.out.println("NONE ${extensionsManager.isExtensionAvailable(cameraProvider, cameraXFragment.cameraSelector, ExtensionMode.NONE)}")

        if (!hdrAvailable) {
            Log.e("CameraXFragment", "不支持HDR扩展")
            return
        }
        // Enable the extensions if supported
        if (cameraXFragment.hdrEnabled) {
            extensionsManager.getExtensionEnabledCameraSelector(
                cameraProvider,
                cameraXFragment.cameraSelector,
                ExtensionMode.HDR
            )
        }
    }

    /**
     * Reuses one thread across restarts so each startCamera does not create another; the analyzer
     * runs on that thread's looper.
     */
    private fun setupImageAnalyzer(imageAnalysis: ImageAnalysis) {
        val analyzerThread = analyzerThread
            ?: HandlerThread("LuminosityAnalysis").apply { start() }.also { this.analyzerThread = it }
        imageAnalysis.setAnalyzer(HandlerExecutor(Handler(analyzerThread.looper)), LuminosityAnalyzer())
    }

    private inner class DisplayChangeListener : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit

        override fun onDisplayRemoved(displayId: Int) = Unit

        @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
        override fun onDisplayChanged(displayId: Int) = view?.let { view ->
            if (displayId == this@CameraXFragment.displayId) {
                preview?.targetRotation = view.display.rotation
                imageCapture?.targetRotation = view.display.rotation
                imageAnalysis?.targetRotation = view.display.rotation
            }
        } ?: Unit
    }

    private class FlashModeProperty(initialValue: Int) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // FLASH_MODE_AUTO and FLASH_MODE_ON each log their own message; any other value is
            // logged with the off message.
            when (newValue) {
                ImageCapture.FLASH_MODE_AUTO -> Log.d("CameraXFragment", "自动闪光灯")
                ImageCapture.FLASH_MODE_ON -> Log.d("CameraXFragment", "开启闪光灯")
                else -> Log.d("CameraXFragment", "关闭闪光灯")
            }
        }
    }
}
