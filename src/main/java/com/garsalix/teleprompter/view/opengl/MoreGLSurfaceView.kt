/*
 * Plays a video with MediaPlayer into a SurfaceTexture bound to an OpenGL texture, and draws it
 * every frame over a chosen canvas: a blurred pass of the same video, a solid clear color, or a
 * bitmap. The view is its own renderer, so onSurfaceCreated must run before setVideoPath's
 * prepared callback wraps the SurfaceTexture it creates. Frames signalled on another thread reach
 * the GL thread through the frameAvailable flag, guarded by the view's lock. UI-thread setters
 * change canvasType directly and pass GL work through queueEvent, while a main-thread Handler
 * polls playback progress for the listener.
 */
package com.garsalix.teleprompter.view.opengl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.View
import com.garsalix.teleprompter.view.video_view.VideoProgressListener
import java.io.IOException
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

// 默认画布模式 0:模糊 1:纯色 2:预览图片
class MoreGLSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs), GLSurfaceView.Renderer,
    SurfaceTexture.OnFrameAvailableListener {
    var videoHeight = 0
    var videoWidth = 0
    var blur = 50
    var canvasType = CANVAS_COLOR
    /**
     * Slot 0 is the video texture, shared by the SurfaceTexture and backgroundRenderer; slot 1
     * feeds the picture canvas and slot 2 the backdrop bitmap. All three are generated in
     * onSurfaceCreated.
     */
    val textures = IntArray(3)
    private var backgroundRenderer: TexelOffsetFilter? = null
    private var backdropRenderer: BitmapOverlayRenderer? = null
    private var pictureRenderer: BitmapOverlayRenderer? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var frameAvailable = false
    private var mediaPlayer: MediaPlayer? = null
    private var playerListener: VideoProgressListener? = null
    private val handler = Handler()
    /**
     * Reposts itself every 30 ms whether or not the player is playing, so once posted it keeps
     * running until releasePlayer removes it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                playerListener?.onProgress(mediaPlayer!!.currentPosition)
            }
            handler.postDelayed(this, 30)
        }
    }

    init {
        setEGLContextClientVersion(2); //设置 OpenGL ES 的版本
        setRenderer(this)
        renderMode = RENDERMODE_CONTINUOUSLY
        mediaPlayer = MediaPlayer()
    }

    private fun releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer!!.stop()
            } catch (e: IllegalStateException) {
                // The player from init, or one whose prepare failed, is idle and has nothing to stop.
            }
            mediaPlayer!!.release()
            mediaPlayer = null
            handler.removeCallbacks(progressRunnable)
        }
    }

    /**
     * Letterboxes the video quad inside the view. Example: a 16:9 video (1.78) in a square view
     * (1.0) takes the first branch, so the vertical range is ±1.78 and the quad fills the width
     * but only 1/1.78 of the height. It reads layoutParams sizes, so it needs pixel layout params
     * and an existing backgroundRenderer.
     */
    fun updateProjection() {
        val videoRatio = videoWidth.toFloat() / videoHeight
        val viewRatio = layoutParams.width.toFloat() / layoutParams.height

        if (videoRatio > viewRatio) {
            Matrix.orthoM(
                backgroundRenderer!!.matrix, 0,
                -1f, 1f, -videoRatio / viewRatio, videoRatio / viewRatio, -1f, 1f
            )
        } else {
            Matrix.orthoM(
                backgroundRenderer!!.matrix,
                0,
                -viewRatio / videoRatio,
                viewRatio / videoRatio,
                -1f,
                1f,
                -1f,
                1f
            )
        }
    }

    val currentPosition: Int
        get() = mediaPlayer!!.currentPosition

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
    }

    /**
     * Clearing first is what shows the solid color for CANVAS_COLOR, since that case draws nothing
     * else. The newest video frame is then latched, the canvas layer is drawn, and the video is
     * drawn last on top.
     */
    override fun onDrawFrame(gl: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // Shares the view's lock with the @Synchronized onFrameAvailable, so a frame signalled
        // while this block runs is not lost.
        synchronized(this) {
            if (frameAvailable) {
                surfaceTexture!!.updateTexImage()
                frameAvailable = false
            }
        }

        when (canvasType) {
            CANVAS_BLUR -> {
                backgroundRenderer?.drawWithTexelOffsets(width, height, blur)
            }

            CANVAS_PICTURE -> {
                pictureRenderer?.onDrawFrame(gl)
            }
        }
        backgroundRenderer?.onDrawFrame(gl)
    }

    /**
     * SurfaceTexture calls this on a thread other than the GL thread; it only sets the flag that
     * onDrawFrame consumes.
     */
    @Synchronized
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        frameAvailable = true
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        Log.d(TAG, "onSurfaceChanged: $width $height")
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        // Generate the actual texture
        GLES20.glGenTextures(textures.size, textures, 0)

        backgroundRenderer = TexelOffsetFilter(context, textures[0])
        backgroundRenderer!!.onSurfaceCreated(gl, config)

        surfaceTexture = SurfaceTexture(textures[0])
        surfaceTexture!!.setOnFrameAvailableListener(this)

        pictureRenderer = BitmapOverlayRenderer(context, textures[1])
        pictureRenderer!!.onSurfaceCreated(gl, config)

        backdropRenderer = BitmapOverlayRenderer(context, textures[2])
        backdropRenderer!!.onSurfaceCreated(gl, config)
        val bitmap = Bitmap.createBitmap(
            width, height, Bitmap.Config.ARGB_8888
        )
        bitmap.eraseColor(Color.parseColor("#33c9c4c9"))
        backdropRenderer?.setBitmap(bitmap)

        // Posts onStart to the UI thread once the textures and renderers exist, so the listener
        // can safely start a video from there.
        post {
            playerListener?.onStart()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.GONE) {
            mediaPlayer?.pause()
        }
    }

    fun setCanvasBlur(blur: Int) {
        canvasType = CANVAS_BLUR
        this.blur = blur
    }

    fun setCanvasColor(selectColor: Int) {
        canvasType = CANVAS_COLOR
        // ushr keeps alpha non-negative when the top bit is set. Example: 0x80FF0000 gives alpha
        // 128, red 255, green 0, blue 0, a clear color of roughly (1, 0, 0, 0.5).
        val alpha = (selectColor ushr 24)
        val red = (selectColor and 0xff0000) shr 16
        val green = (selectColor and 0xff00) shr 8
        val blue = selectColor and 0xff
        // glClearColor needs the GL context, so it is queued to the GL thread rather than called
        // here.
        queueEvent {
            GLES20.glClearColor(
                red / 255f,
                green / 255f,
                blue / 255f,
                alpha / 255f
            )
        }
    }

    fun setCanvasPicture(bitmap: Bitmap) {
        canvasType = CANVAS_PICTURE
        queueEvent {
            pictureRenderer?.setBitmap(bitmap)
        }
    }

    fun setVideoPath(videoPath: String) {
        try {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setDataSource(context, Uri.parse(videoPath))
            // Shrinks the view to fit the video inside its current size while keeping the aspect
            // ratio. Example: a 1080x1920 view and a 1920x1080 video give ratios 0.5625 and 1.78;
            // the smaller one wins, so the params become 1080x607.
            mediaPlayer!!.setOnPreparedListener { player ->
                videoWidth = mediaPlayer!!.videoWidth
                videoHeight = mediaPlayer!!.videoHeight

                var actualRatio = width.toFloat() / videoWidth
                val viewRatio = height.toFloat() / videoHeight
                actualRatio = actualRatio.coerceAtMost(viewRatio)
                val params =
                    layoutParams
                params.width =
                    (videoWidth * actualRatio).toInt()
                params.height =
                    (videoHeight * actualRatio).toInt()
                layoutParams = params

                updateProjection()

                // Wrapping texture 0 sends the decoded frames into the GL texture that
                // onFrameAvailable and onDrawFrame consume.
                val surface = Surface(surfaceTexture)
                mediaPlayer!!.setSurface(surface)
                surface.release()

                playerListener?.onSeek(mediaPlayer!!.duration)

                handler.post(progressRunnable)
            }

            mediaPlayer!!.setOnCompletionListener {
                playerListener?.onStop()
            }
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer!!.isLooping = true
            // prepare blocks until the source is ready; an IOException is only printed, and
            // playback is not started.
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
            playerListener?.onSeek(mediaPlayer!!.duration)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    fun setVideoPlayerListener(videoPlayerListener: VideoProgressListener) {
        this.playerListener = videoPlayerListener
    }

    /**
     * Values for canvasType, as selected by the setCanvas methods.
     */
    companion object {
        const val CANVAS_BLUR = 0
        const val CANVAS_COLOR = 1
        const val CANVAS_PICTURE = 2
        private const val TAG = "GLRenderer"
    }
}
