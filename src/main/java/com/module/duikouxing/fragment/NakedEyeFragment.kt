/*
 * Shows a looping 3D demo video and a button that opens VideoListActivity with type 2 and 3dType
 * 0. Glide loads the same remote source into an image, which covers the view until the VideoView
 * is prepared. After layout, a background thread fetches one frame to learn the aspect ratio. Back
 * on the UI thread, it sizes the container and the video to the measured width. startPlay and
 * stopPlay let the host resume or pause playback.
 */
package com.module.duikouxing.fragment

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bravotra.baselib.fragment.BaseMVVMFragment
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.module.duikouxing.R
import com.module.duikouxing.activity.VideoListActivity
import com.module.duikouxing.databinding.DuikouxingFragmentNakedEyeBinding
import com.module.duikouxing.utils.onNotQuickClick

// 裸眼3D
class NakedEyeFragment : BaseMVVMFragment<DuikouxingFragmentNakedEyeBinding, BaseViewModel>() {
    /**
     * One source for the preview image, the playback path and the frame used to find the aspect
     * ratio.
     */
    private val url = "https://media.example/img_convert/static/3d-picture/luoyan-3D.mp4"
    override fun getLayoutId(): Int {
        return R.layout.duikouxing_fragment_naked_eye
    }

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.tvMake.onNotQuickClick {
            val intent = Intent(requireActivity(), VideoListActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("3dType", 0)
            startActivity(intent)
        }
        Glide.with(requireActivity()).load(url).into(mVDB.image)

        mVDB.video.setVideoPath(url)
        mVDB.video.requestFocus()
        // Posting waits until rlContent has been laid out, so measuredWidth is known when the
        // height is computed.
        mVDB.rlContent.post {
            // The frame is fetched off the main thread because setDataSource on a remote URL does
            // network I/O.
            Thread {
                val media = MediaMetadataRetriever()
                val bitmap = try {
                    media.setDataSource(url, HashMap())
                    media.frameAtTime
                } catch (e: RuntimeException) {
                    null
                } finally {
                    // In finally, so the retriever is released whether or not the fetch succeeded.
                    media.release()
                }
                if (bitmap != null) {
                    // Layout params must be set on the UI thread, so the resize is posted back to
                    // the view.
                    mVDB.rlContent.post {
                        // Example: a 1920x1080 frame gives a ratio of about 1.778. With a measured
                        // width of 1080, the height is 1080/1.778 = 607.
                        val aspectRatio = bitmap.width / bitmap.height.toFloat()
                        val height = (mVDB.rlContent.measuredWidth / aspectRatio).toInt()
                        var lp = RelativeLayout.LayoutParams(mVDB.rlContent.measuredWidth, height)
                        // rlContent gets LinearLayout params, so this code expects its parent to
                        // be a LinearLayout.
                        var lpParent = LinearLayout.LayoutParams(mVDB.rlContent.measuredWidth, height)
                        mVDB.rlContent.layoutParams = lpParent
                        mVDB.video.layoutParams = lp
                    }
                }
            }.start()
            mVDB.video.setOnPreparedListener {
                // The cover image is removed only once the video can play, so no blank area shows
                // while it buffers.
                mVDB.image.visibility = View.GONE
                mVDB.video.start()
            }

        }

        mVDB.video.setOnCompletionListener {
            // Restarting on completion makes the video loop.
            mVDB.video.start()
        }

    }

    fun startPlay() {
        mVDB.video.start()
    }

    /**
     * Pauses rather than stops, so startPlay resumes from the same position.
     */
    fun stopPlay() {
        mVDB.video.pause()
    }

}
