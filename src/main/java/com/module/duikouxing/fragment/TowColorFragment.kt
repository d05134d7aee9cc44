/*
 * Shows a looping preview video and opens VideoListActivity from the make button. A Glide-loaded
 * image of the same URL covers the player until the video is prepared. initView wires the click,
 * starts loading, reads the first frame on a background thread and resizes the player to that
 * frame's aspect ratio. startPlay and stopPlay let the host resume or pause playback.
 */
package com.module.duikouxing.fragment

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bravotra.baselib.fragment.BaseMVVMFragment
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.module.duikouxing.R
import com.module.duikouxing.activity.VideoListActivity
import com.module.duikouxing.databinding.DuikouxingFragmentTowColorBinding
import com.module.duikouxing.utils.onNotQuickClick

class TowColorFragment :
    BaseMVVMFragment<DuikouxingFragmentTowColorBinding, BaseViewModel>() {

    private val url="https://cdn.example/img_convert/static/3d-picture/shuangse-3D.mp4"

    override fun getLayoutId(): Int = R.layout.duikouxing_fragment_tow_color

    protected override fun initView(savedInstanceState: Bundle?) {
        mVDB.tvMake.onNotQuickClick {
            val intent = Intent(requireActivity(), VideoListActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("3dType", 1)
            startActivity(intent)
        }
        Glide.with(requireActivity())
            .load(url)
            .into(mVDB.image)
        // 设置视频路径
        mVDB.video.setVideoPath(url)
        // 获得焦点
        mVDB.video.requestFocus()

        // 按视频首帧的宽高比设置播放区域大小
        mVDB.rlContent.post {
            // Fetching a frame from a remote URL does network I/O, so it runs off the main thread.
            // The outer post delays it until rlContent has been laid out, so measuredWidth is set.
            Thread {
                val retriever = MediaMetadataRetriever()
                // Any RuntimeException from the retriever yields null, and the retriever is
                // released in every case. With null, the video keeps its original layout params.
                val frameAtTime = try {
                    retriever.setDataSource(url, HashMap())
                    retriever.frameAtTime
                } catch (e: RuntimeException) {
                    null
                } finally {
                    retriever.release()
                }
                if (frameAtTime != null) {
                    // Layout params must be changed on the UI thread, hence the second post back
                    // from the worker thread.
                    mVDB.rlContent.post {
                        val xb = frameAtTime.width.toFloat() / frameAtTime.height.toFloat()
                        // The height is the container width divided by the aspect ratio. For
                        // example, a 1920x1080 frame gives a ratio of about 1.78, so a 1080px-wide
                        // container gets a 607px-high video.
                        val xh = (mVDB.rlContent.measuredWidth / xb).toInt()
                        val rlLayout = RelativeLayout.LayoutParams(mVDB.rlContent.measuredWidth, xh)
                        mVDB.video.layoutParams = rlLayout
                    }
                }
            }.start()
            // Once prepared, the cover image is removed and playback begins.
            mVDB.video.setOnPreparedListener {
                mVDB.image.visibility = View.GONE
                mVDB.video.start()
            }
        }

        // Restarting on completion makes the preview loop.
        mVDB.video.setOnCompletionListener {
            mVDB.video.start()
        }

    }

    fun startPlay() {
        mVDB.video.start()
    }

    fun stopPlay(){
        mVDB.video.pause()
    }
}
