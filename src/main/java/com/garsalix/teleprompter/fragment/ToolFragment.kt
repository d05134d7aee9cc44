/*
 * Hosts the tools page: two four-column grids of tool entries, a scroll view whose position drives
 * a video/photo toggle, and the routing of every result these tools produce. A picked file comes
 * back through onActivityResult, where the request code chooses the editor to open. Some editors
 * are started through the registered launchers, and their results open a matching success screen.
 * Lip-sync, comic and 3D jobs report through LiveEventBus instead and open the video success
 * screen. onResume reopens the album once whenever UserSession has been flagged, using the chosen
 * tool's request code and media type.
 */
package com.garsalix.teleprompter.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.EditCutterManSucceedActivity
import com.garsalix.teleprompter.EditDragScaleSucceedActivity
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.OpenVIPActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.VideoExtractActivity
import com.garsalix.teleprompter.activity.ErasePenActivity
import com.garsalix.teleprompter.activity.SmartCutoutActivity
import com.garsalix.teleprompter.activity.home.HandleActivity
import com.garsalix.teleprompter.adpter.GridSpacingItemDecoration
import com.garsalix.teleprompter.adpter.ToolAdapter
import com.garsalix.teleprompter.adpter.ToolType
import com.garsalix.teleprompter.base.BaseFragment
import com.garsalix.teleprompter.config.SdkConfigs
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.UriPathResolver
import com.garsalix.teleprompter.dalrivio.AlbumLauncher
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.bravotra.cutterman.CutterManActivity
import com.bravotra.puzzlemodel.TransverseLongitudinalActivity
import com.bravotra.videoframeenhanceuimodule.ResultConstants
import com.bravotra.videoframeenhanceuimodule.activity.VideoEditActivity
import com.bravotra.watermark.activity.WatermarkEditActivity
import com.welbetec.glalbum.MediaSelectConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.utils.ProjectUtil
import com.lannovo.api.SdkEntry
import com.zaltevio.audioeditor.view.SmoothScrollView
import com.vecore.exception.InvalidArgumentException
import com.vecore.models.MediaObject
import com.dalrivio.veflow.entry.FlowSdkInit

/**
 * 小工具
 */
class ToolFragment : BaseFragment() {

    /**
     * Set only while onScrollChanged calls switchTab, so switchTab moves the toggle without
     * calling scrollTo. Without it, every automatic tab change would scroll the view again and
     * feed back into the listener.
     */
    private var isAutoScrolling = false
    /**
     * Registered in initView and null until then; callers launch with ?. so an early call does
     * nothing.
     */
    private var videoResultLauncher: ActivityResultLauncher<Intent>? = null
    private var puzzleResultLauncher: ActivityResultLauncher<Intent>? = null
    private var cutterManResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Supplies the UI, export and flow configurations that initView pushes into the two SDKs.
     */
    private val sdkConfig = SdkConfigs()

    /**
     * Written only by onScrollChanged, so a tab click leaves it alone until the scroll that the
     * click causes updates it.
     */
    private var currentTab = 0 // 0=视频, 1=图片
    override fun getLayoutId(): Int = R.layout.fragment_toolkit

    override fun initView(savedInstanceState: Bundle?, rootView: View?) {
        // Clears the flag so onResume opens the album only after it has been set again.
        UserSession.setInitialized(false)

        // 设置滚动监听
        requireView().findViewById<SmoothScrollView>(R.id.sv_vip_privilege)
            .setScrollViewListener { scrollView, x, y, oldX, oldY ->
                onScrollChanged(scrollView, x, y, oldX, oldY)
            }

        // Both tab labels only change the toggle and the scroll position; see switchTab.
        requireView().findViewById<TextView>(R.id.tv_video).setOnClickListener { onVideoClick(it) }
        requireView().findViewById<TextView>(R.id.tv_photo).setOnClickListener { onPhotoClick(it) }
        requireView().findViewById<TextView>(R.id.tv_video_extract).setOnClickListener {
            startActivity(Intent(context, VideoExtractActivity::class.java))
        }

        // Runs before either grid is built, so any tool started from them sees these
        // configurations.
        SdkEntry.getSdkService().initConfiguration(
            sdkConfig.createUiConfig(), sdkConfig.createExportConfig()
        )

        FlowSdkInit.setFlowConfig(sdkConfig.createFlowConfig())

        // Special functions grid: 4 columns, 30 spacing, no outer edge spacing.
        requireView().findViewById<RecyclerView>(R.id.rv_toolkit_sp).apply {
            adapter = ToolAdapter(this@ToolFragment, requireActivity(), ToolType.SPEC_FUNC)
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(GridSpacingItemDecoration(4, 30, false))
        }

        val rvToolkitItems = requireView().findViewById<RecyclerView>(R.id.rv_toolkit_items)
        rvToolkitItems.apply {
            // Matting and background tools, with the same grid layout as above.
            adapter = ToolAdapter(this@ToolFragment, requireActivity(), ToolType.MATTING_BG)
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(GridSpacingItemDecoration(4, 30, false))
        }

        // Tracks the badge click first, then opens the VIP page tagged with this page's name.
        requireView().findViewById<ImageView>(R.id.iv_vip).setOnClickListener {
            SensorsHelper.trackClick("VIP角标", "VIP角标", "小功能页")
            val intent = Intent(context, OpenVIPActivity::class.java)
            intent.putExtra("pageName", "小功能页角标")
            startActivity(intent)
        }

        // 视频截图修复回调
        videoResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onScreenshotResult(result)
            }

        // 对口型成片完成的回调
        LiveEventBus.get<Any>(ProjectUtil.FINISH_LIP_SYNCH).observe(viewLifecycleOwner) {
            // Observed with viewLifecycleOwner, so events reach here only while the view exists;
            // the payload's toString is used as the video path.
            onLipSyncFinished(it)
        }

        // 漫画成片完成的回调
        LiveEventBus.get<Any>(ProjectUtil.FINISH_COMIC_EFFECTS).observe(viewLifecycleOwner) {
            onComicFinished(it)
        }

        // 3D成片
        LiveEventBus.get<Any>(ProjectUtil.FINISH_THREED_PHOTO).observe(viewLifecycleOwner) {
            on3dPhotoFinished(it)
        }

        // Receives the puzzle editor's result; launched by both puzzle branches of
        // onActivityResult.
        puzzleResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onPuzzleResult(result)
            }
        // Receives the grid cutter's result; launched by the grid cutting branch of
        // onActivityResult.
        cutterManResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onCutterManResult(result)
            }
    }

    /**
     * Picks the tab from the live scroll position and ignores its own parameters. The boundary is
     * tv_bottomSeizeLayout.bottom minus title_photo.top minus tv_bottomSeizeLayout.height; with
     * bottom 2400, height 200 and title top 1000 it is 1200, so scrollY 1199 selects video and
     * 1200 selects photo. The two conditions are complements, so one branch always runs.
     */
    private fun onScrollChanged(scrollView: SmoothScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
        // Logs these layout measurements on every scroll event.
        Log.e(
            "setScrollViewListener",
            "offsety: ${requireView().findViewById<SmoothScrollView>(R.id.sv_vip_privilege).getScrollY()}" +
                    "\n sv_vip_privilege.height: ${requireView().findViewById<SmoothScrollView>(R.id.sv_vip_privilege).getHeight()}" +
                    "\n title_photo.top: ${requireView().findViewById<TextView>(R.id.title_photo).top}" +
                    "\n tv_bottomSeizeLayout.bottom: ${requireView().findViewById<TextView>(R.id.tv_bottomSeizeLayout).bottom}" +
                    "\n tv_bottomSeizeLayout.height: ${requireView().findViewById<TextView>(R.id.tv_bottomSeizeLayout).height}"
        )
        if (requireView().findViewById<SmoothScrollView>(R.id.sv_vip_privilege).getScrollY() < requireView().findViewById<TextView>(R.id.tv_bottomSeizeLayout).bottom - requireView().findViewById<TextView>(R.id.title_photo).top - requireView().findViewById<TextView>(R.id.tv_bottomSeizeLayout).height) {
            // Switches only on a real change, so the toggle animates once per crossing rather than
            // on every scroll event.
            if (currentTab != 0) {
                isAutoScrolling = true
                currentTab = 0
                switchTab(0)
                isAutoScrolling = false
            }
        } else if (requireView().findViewById<SmoothScrollView>(R.id.sv_vip_privilege).getScrollY() >= requireView().findViewById<TextView>(R.id.tv_bottomSeizeLayout).bottom - requireView().findViewById<TextView>(R.id.title_photo).top - requireView().findViewById<TextView>(R.id.tv_bottomSeizeLayout).height) {
            if (currentTab != 1) {
                isAutoScrolling = true
                currentTab = 1
                switchTab(1)
                isAutoScrolling = false
            }
        }
    }

    /**
     * Index 0 runs the toggle to its start state (video) and any other index to its end state
     * (photo). Only user-driven calls move the content as well, to the top or to the photo title's
     * top.
     */
    fun switchTab(index: Int) {
        if (index == 0) {
            // 视频模式
            requireView().findViewById<MotionLayout>(R.id.motion_layout_toggle).transitionToStart()
            if (!isAutoScrolling) {
                requireView().findViewById<SmoothScrollView>(R.id.sv_vip_privilege).scrollTo(0, 0)
            }
        } else {
            // 图片模式
            requireView().findViewById<MotionLayout>(R.id.motion_layout_toggle).transitionToEnd()
            if (!isAutoScrolling) {
                requireView().findViewById<SmoothScrollView>(R.id.sv_vip_privilege).scrollTo(0, requireView().findViewById<TextView>(R.id.title_photo).top)

            }
        }
    }

    private fun onVideoClick(view: View) {
        switchTab(0)
    }

    private fun onPhotoClick(view: View) {
        switchTab(1)
    }

    /**
     * 视频截图修复返回
     */
    private fun onScreenshotResult(result: ActivityResult) {
        // Compared with the editor's own result constant, not Activity.RESULT_OK.
        if (result.resultCode == ResultConstants.RESULT_CODE_OK) {
            if (result.data == null) {
                return
            }
            val data = result.data!!
            // May be null; it is passed on unchecked.
            val path = data.getStringExtra(ResultConstants.EXTRA_RESULT_PATH)
            val intent = Intent(requireContext(), EditImageSucceedActivity::class.java)
            intent.putExtra("imagePath", path)
            intent.putExtra("functionType", FunctionType.SRCEENSHOT_REPAIR)
            startActivity(intent)
        }
    }

    /**
     * 对口型成片完成
     */
    private fun onLipSyncFinished(obj: Any) {
        // Both other job callbacks below use the same helper and differ only in function type.
        openVideoEditActivity(obj.toString(), FunctionType.FINISH_LIP_SYNCH)
    }

    /**
     * 3D成片完成
     */
    private fun on3dPhotoFinished(obj: Any) {
        openVideoEditActivity(obj.toString(), FunctionType.IMAGE_3D)
    }

    /**
     * 漫画成片完成
     */
    private fun onComicFinished(obj: Any) {
        openVideoEditActivity(obj.toString(), FunctionType.FINISH_COMIC_EFFECTS)
    }

    /**
     * Started from the host activity with isReturnHome set, so it works the same way for every job
     * type.
     */
    private fun openVideoEditActivity(path: String, type: FunctionType) {
        val intent = Intent(requireActivity(), EditVideoSucceedActivity::class.java)
        intent.putExtra("functionType", type)
        intent.putExtra("isReturnHome", true)
        intent.putExtra("videoPath", path)
        requireActivity().startActivity(intent)
    }

    /**
     * 拼图返回
     */
    private fun onPuzzleResult(result: ActivityResult) {
        // Logs whether data is present and whether the result is OK before anything is checked.
        Log.e("回调处理：", " " + (result.data != null) + "  -- " + (result.resultCode == Activity.RESULT_OK))
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                // The edited image path comes back under "edit_result"; a missing extra gives
                // null.
                val picPath = result.data!!.getStringExtra("edit_result")
                Log.e("返回数据：", " == $picPath")
                val intent = Intent(context, EditDragScaleSucceedActivity::class.java)
                intent.putExtra("imagePath", picPath)
                intent.putExtra("isReturnHome", true)
                intent.putExtra("functionType", FunctionType.MOBILEPUZZLE)
                // Throws if the fragment is detached when the result arrives.
                context!!.startActivity(intent)
            }
        }
    }

    /**
     * 宫格返回
     */
    private fun onCutterManResult(result: ActivityResult) {
        Log.e("宫格回调处理：", (result.data != null).toString() + "  -- " + result.resultCode)
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                // Both counts default to 1 when the editor omits them.
                val hor = result.data!!.getIntExtra("horizontalPicNumber", 1)
                val ver = result.data!!.getIntExtra("verticalPicNumber", 1)
                val stringList = result.data!!.getStringArrayListExtra("edit_result")
                val intent = Intent(context, EditCutterManSucceedActivity::class.java)
                intent.putExtra("imagePathList", stringList)
                intent.putExtra("isReturnHome", true)
                intent.putExtra("functionType", FunctionType.CUTTERMAN)
                intent.putExtra("horPicNumber", hor)
                intent.putExtra("verPicNumber", ver)
                context!!.startActivity(intent)
            }
        }
    }

    /**
     * Rejects only paths ending in wmv or rmvb, ignoring case: "clip.WMV" fails, while every other
     * path passes, including an empty one.
     */
    private fun isSupportedVideoFormat(path: String): Boolean {
        // 检查文件扩展名是否表示支持的视频格式
        return !(path.lowercase().endsWith("wmv") || path.lowercase().endsWith("rmvb"))
    }

    /**
     * Never returns null: a null uri, an unknown scheme, a failed query or an empty result all
     * give "". A uri with no scheme or a file scheme yields its path part, and a content uri
     * yields the DATA column of the first row.
     */
    private fun resolveFilePath(context: Context, uri: Uri?): String {
        var path: String? = ""

        if (uri == null) {
            return path.toString()
        }

        val scheme = uri.scheme

        path = if (scheme == null) {
            uri.path
        } else if ("file" == scheme) {
            uri.path
        } else if ("content" == scheme) {
            // The query can return null or lack the DATA column; both cases fall through to null,
            // and use closes the cursor.
            val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            if (null != cursor) {
                cursor.use {
                    if (it.moveToFirst()) {
                        val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                        if (index > -1) {
                            it.getString(index)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        } else {
            null
        }

        return if (path.isNullOrEmpty()) {
            ""
        } else {
            path
        }
    }

    /**
     * Routes album results by request code. The video pick reads the uri directly. Every other
     * pick reads the "album_result" list and passes its first entry, as both a path and a uri, to
     * the tool's editor. Any exception inside becomes the select-file toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            var uri: Uri? = null
            var localUri: String? = null
            var filePath: String? = null
            var stringArrayList: ArrayList<String>? = null
            try {
                // Video pick: resolve a file path, then filter by extension before opening the
                // editor.
                if (requestCode == HomeViewModel.getToolkitId9548()) { // 取出选择的视频的路径
                    uri = data?.data
                    filePath = resolveFilePath(requireContext(), uri)

                    if (isSupportedVideoFormat(filePath)) {
                        val intent = Intent(requireContext(), VideoEditActivity::class.java)
                        // Below Android Q the editor gets the resolved file path; from Q on it
                        // gets the uri string.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            intent.putExtra("video_path", filePath)
                        } else {
                            intent.putExtra("video_path", uri.toString())
                        }
                        // The editor's result returns to onScreenshotResult.
                        videoResultLauncher?.launch(intent)
                    } else {
                        Toast.makeText(requireContext(), "暂不支持此视频格式", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // The list stays null when the intent or its extras are missing, and then none
                    // of the tool branches has a path.
                    if (data != null && data.extras != null) {
                        val extras = data.extras
                        stringArrayList = extras!!.getStringArrayList("album_result")
                    }

                    // An empty list throws here, and the outer catch turns that into the
                    // select-file toast.
                    if (stringArrayList != null && stringArrayList[0] != null) {
                        localUri = stringArrayList[0].toString()
                    }

                    if (stringArrayList != null && stringArrayList[0] != null) {
                        // The first entry is also parsed as a uri for editors that take one.
                        uri = Uri.parse(stringArrayList[0])
                    }

                    // Android 11 及以上从 uri 解析路径
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // From Android R on, the raw list entry is replaced by the resolver's
                        // path, so the raw string is used as a path only on older versions.
                        localUri = UriPathResolver.getPath(requireActivity(), uri)
                    }

                    Log.e("ToolFragment", "uri = $uri  ,  filePath = $localUri")

                    val sensorDataMap = HashMap<String, String>()
                    if (requestCode == HomeViewModel.getWaterModelId()) {
                        // 水印
                        try {
                            // An input the media object rejects shows the select-file toast
                            // instead of opening the editor.
                            val mediaObject = MediaObject(context, localUri)
                            WatermarkEditActivity.start(context, mediaObject)
                        } catch (e: InvalidArgumentException) {
                            e.printStackTrace()
                            showToast(getString(R.string.select_file_toast))
                        }
                    } else if (requestCode == HomeViewModel.getArticleCutoutId()) {
                        // 物体抠图
                        val item = getString(R.string.article_cutout)
                        sensorDataMap["item"] = item
                        // Object cutout and portrait cutout share one activity and differ only in
                        // the from extra, 0 here and 1 below.
                        startActivity(
                            Intent(context, SmartCutoutActivity::class.java)
                                .putExtra("imagePath", localUri).putExtra("imageUri", uri)
                                .putExtra("from", 0)
                        )
                    } else if (requestCode == HomeViewModel.getPortraitCutoutId()) {
                        // 人像抠图
                        val item = getString(R.string.portrait_cutout)
                        sensorDataMap["item"] = item
                        startActivity(
                            Intent(context, SmartCutoutActivity::class.java)
                                .putExtra("imagePath", localUri).putExtra("imageUri", uri)
                                .putExtra("from", 1)
                        )
                    } else if (requestCode == HomeViewModel.getErasePenPageId()) {
                        // 消除笔
                        val item = getString(R.string.erase_pen_page)
                        sensorDataMap["item"] = item
                        startActivity(
                            Intent(context, ErasePenActivity::class.java)
                                .putExtra("imagePath", localUri).putExtra("imageUri", uri)
                        )
                    } else if (requestCode == HomeViewModel.getToolkitId9546()) {
                        // 宫格切图
                        val intent = Intent(context, CutterManActivity::class.java)
                        // Passes the whole selection; the result returns to onCutterManResult.
                        intent.putStringArrayListExtra("photoList", stringArrayList)
                        cutterManResultLauncher?.launch(intent)
                    } else if (requestCode == HomeViewModel.getToolkitId9547()) {
                        // Passes only the uri string, which reads "null" when no list came back.
                        startActivity(
                            Intent(context, HandleActivity::class.java)
                                .putExtra("uri", uri.toString())
                        )
                    } else if (requestCode == HomeViewModel.getToolkitId9544()) {
                        // 横屏拼图
                        val intent = Intent(context, TransverseLongitudinalActivity::class.java)
                        // Horizontal and vertical puzzles share one activity, differ only in
                        // isVertical, and both report to onPuzzleResult.
                        intent.putExtra("isVertical", false)
                        intent.putStringArrayListExtra("photoList", stringArrayList)
                        puzzleResultLauncher?.launch(intent)
                    } else if (requestCode == HomeViewModel.getToolkitId9543()) {
                        // 竖屏拼图
                        val intent = Intent(context, TransverseLongitudinalActivity::class.java)
                        intent.putExtra("isVertical", true)
                        intent.putStringArrayListExtra("photoList", stringArrayList)
                        puzzleResultLauncher?.launch(intent)
                    }
                }
            } catch (e: Exception) {
                val tip = getString(R.string.select_file_toast)
                showToast(tip)
            }
        } else if (resultCode == HomeViewModel.getToolkitId9536()) {
            // 人像抠图
            val config = MediaSelectConfig.create(this)
            config.setCamera(false)
            config.setSelectType(MediaSelectConfig.SelectType.IMAGE)
            config.startForResult(HomeViewModel.getPortraitCutoutId())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards every permission result to the helper together with the host activity.
        PermissionHelper.onRequestPermissionsResult(requireActivity(), requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (UserSession.isInitialized()) {
            // Cleared before opening the album, so each flagged selection opens it only once.
            UserSession.setInitialized(false)
            val toolBean = UserSession.chooseToolBean
            // With no chosen tool, the flag is still cleared and nothing opens.
            if (toolBean != null) {
                AlbumLauncher.openAlbumForResult(activity, toolBean.requestCode, toolBean.mediaType)
            }
        }
    }
}
