/*
 * Lists the device videos returned by MusicUtils.getVideoData in a four-column grid. A tap either
 * hands the chosen path back to the caller or opens InterceptActivity, depending on the "type"
 * extra the activity was started with. For mode 2, videos longer than 600 seconds are turned away
 * with a dialog. A "finishVideoListActivity" event on LiveEventBus closes the page.
 */
package com.module.duikouxing.activity

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.R
import com.module.duikouxing.adapter.VideoListAdapter
import com.module.duikouxing.bean.Video
import com.module.duikouxing.databinding.DuikouxingActivityVedioListBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.MusicUtils
import com.module.duikouxing.utils.ShowDialog
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.utils.onNotQuickClick

class VideoListActivity : BaseMVVMActivity<DuikouxingActivityVedioListBinding, BaseViewModel>() {

    private lateinit var videoList: ArrayList<Video>
    private lateinit var videoListAdapter: VideoListAdapter

    override fun getLayoutId(): Int? {
        return R.layout.duikouxing_activity_vedio_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(
            this@VideoListActivity, LipsynConfings.IS_DARK
        )
        mVDB.include.tvTitle.text = getString(R.string.duikouxing_video)
        mVDB.include.ivBack.onNotQuickClick {
            finish()
        }
        videoList = ArrayList()
        videoList.addAll(MusicUtils.getVideoData(this@VideoListActivity))
        mVDB.rvContent.layoutManager = GridLayoutManager(this, 4)
        videoListAdapter = VideoListAdapter(R.layout.duikouxing_item_video_list, videoList)
        mVDB.rvContent.adapter = videoListAdapter
        // "type" is read from the activity's own intent before the local intent below shadows that
        // name; the later getIntent() call reads the activity's intent again.
        videoListAdapter.setOnItemClickListener { adapter, view, position ->
            val type = intent.getIntExtra("type", 0)
            val intent = Intent()
            intent.putExtra("path", videoList[position].path)
            when (type) {
                // Returns the path to the caller with result code 1 and closes the list.
                0 -> {
                    setResult(1, intent)
                    finish()

                }
                // Opens InterceptActivity with interceptType 0 and keeps the list open.
                1 -> {
                    intent.setClass(this@VideoListActivity, InterceptActivity::class.java)
                    intent.putExtra("interceptType", 0)
                    startActivity(intent)
                }
                2 -> {
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(videoList[position].path)
                    // Duration comes back as milliseconds in a string; if it is null, the tap does
                    // nothing.
                    val duration: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    retriever.release()
                    duration?.let {
                        val time = java.lang.Long.parseLong(duration) / 1000
                        // Only lengths strictly over 600 s are rejected: 605000 ms gives 605 and
                        // shows the dialog, while 600000 ms gives 600 and goes on.
                        if (time > 600) {
                            ShowDialog.showTimeAlter(this@VideoListActivity)
                        } else {
                            intent.setClass(this@VideoListActivity, InterceptActivity::class.java)
                            intent.putExtra("interceptType", 1)
                            // Passes the caller's "3dType" on to InterceptActivity, with 0 used
                            // when it is absent.
                            intent.putExtra("3dType", getIntent().getIntExtra("3dType", 0))
                            startActivity(intent)
                        }
                    }
                }

            }

        }
        //收到 finishVideoListActivity 事件时关闭页面
        LiveEventBus.get<String>("finishVideoListActivity")
            .observe(this) {
                finish()
            }
    }

}
