/*
 * Builds the app's home screen from four parts: a weekday-dependent banner, a grid of tool
 * buttons, a VIP promotion strip and an embedded InscriptionListFragment for the teleprompter.
 * initView wires the tool buttons to onClickView. onClickView handles VIP and navigation taps
 * itself, then gates every other tool behind a storage-permission check before runFunctionForView
 * dispatches by view id to SDK launchers or activities. Several ActivityResultLaunchers are
 * chained so that an album pick flows into an image editor or a picture-flow step and ends in
 * handleSelectedMedia, which resolves the path and opens the matching result screen. Shared state
 * lives in the TeleprompterState force and enable flags, which onResume, onClickView and the
 * permission callback read and clear.
 */
package com.garsalix.teleprompter.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.elvivik.allcommon.util.DateHelper
import com.elvivik.allcommon.util.SpObjectUtils
import com.elvivik.allcommon.util.TeleprompterState
import com.elvivik.allcommon.widget.DrawableTextView
import com.bumptech.glide.Glide
import com.garsalix.teleprompter.CourseOfTempromActivity
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.LoginActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.OpenVIPActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseFragment
import com.garsalix.teleprompter.base.BottomDialog
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.model.ToolkitBean
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.AnalyticsUtil
import com.garsalix.teleprompter.util.FileHelper
import com.garsalix.teleprompter.util.ImageUtils
import com.garsalix.teleprompter.util.LogUtils
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.UriPathResolver
import com.garsalix.teleprompter.util.ValidationUtil
import com.garsalix.teleprompter.dalrivio.AlbumLauncher
import com.garsalix.teleprompter.dalrivio.DalriVioInitializer
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.solnero.imageeffectuisdk.ui.activity.DressUpActivity
import com.solnero.sensors.bean.HdTaskResult
import com.garsalix.teleprompter.config.SdkConfigs
import com.lannovo.album.api.AlbumContracts
import com.lannovo.album.api.AlbumSdkInit
import com.lannovo.api.ActivityResultContract.ImageEditResultContract
import com.pelvovik.api.SdkEntryVEMulti
import com.zaltevio.inscriptionuimodule.fragment.InscriptionListFragment
import com.zaltevio.inscriptionuimodule.utils.PermissionInscriUtils
import com.vecore.utils.UriUtils
import com.dalrivio.addwork.PermissionExplainDialogGenerator
import com.dalrivio.publik.utils.RUtils
import com.dalrivio.veflow.entry.FlowHomeContracts
import com.dalrivio.veflow.entry.FlowIDContracts
import com.dalrivio.veflow.entry.FlowPathContracts
import com.dalrivio.veflow.entry.FlowSdkInit
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import java.util.ArrayList
import java.util.Date
import com.sr.uisdk.api.SdkEntry2

class HomeFragment : BaseFragment() {
    /**
     * Added to the host activity's fragment manager in initView. The permission callback calls its
     * startRecorder when the force flag is set, so that callback must not run before initView.
     */
    private lateinit var inscriptionListFragment: InscriptionListFragment
    /**
     * Set in onAttach and used by the more-tools button to switch MainActivity to its tool tab.
     */
    private lateinit var mainActivity: MainActivity
    /**
     * Second step of the image-edit chain. It receives the first album path, and a non-null edited
     * path goes on to handleSelectedMedia.
     */
    private lateinit var editResultContract: ActivityResultLauncher<String?>
    /**
     * First step of the image-edit chain, launched with no input by the virtual-room button. Its
     * list of picked paths feeds editResultContract.
     */
    private lateinit var albumActivityResultForEdit: ActivityResultLauncher<Void?>

    //按星期选择轮播图
    private var weekdayIconIds = when (DateHelper.getWeekdayName(Date())) {
        "星期一" -> listOf(R.drawable.home_banton, R.drawable.home_banner)
        "星期二" -> listOf(R.drawable.a2, R.drawable.home_banner)
        "星期三" -> listOf(R.drawable.a3, R.drawable.home_banner)
        "星期四" -> listOf(R.drawable.a4, R.drawable.home_banner)
        "星期五" -> listOf(R.drawable.a5, R.drawable.home_banner)
        "星期六" -> listOf(R.drawable.a6, R.drawable.home_banner)
        "星期天" -> listOf(R.drawable.a7, R.drawable.home_banner)
        else -> listOf(R.drawable.home_banton, R.drawable.home_banner)
    }

    /**
     * Nullable because it is only assigned in registerActivityLaunchers; launchFlowByPath does
     * nothing while it is null.
     */
    private var pathLauncher: ActivityResultLauncher<String?>? = null
    /**
     * Same rule as pathLauncher: null until registration, and launchFlowById skips the launch
     * while it is null.
     */
    private var idLauncher: ActivityResultLauncher<Long?>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {


        // Long-term VIPs see nothing here. For everyone else the AB bucket from UserSession picks
        // the promotion: "B" and "D" open the VIP page directly, each with its own page label,
        // while "C" and every other value show the startup dialog. This runs each time initView
        // does.
        if (!UserSession.isLongTermVip()) {
            when (UserSession.getTAB_AB_DATA2()) {
                "B" -> {
                    openVipPage("B方案")
                }

                "C" -> {
                    showStartupDialog()
                }

                "D" -> {
                    openVipPage("D方案")
                }

                else -> {
                    showStartupDialog()
                }
            }
        }

        // When the cloud config hides AI dressing, the button keeps its id but gets the video icon
        // and label. runFunctionForView checks the same flag, so the button then starts video
        // merge instead of DressUpActivity.
        if (!UserSession.getCloudControlConfigs().showAIDressing()) {
            val drawableTop =
                requireActivity().getResources().getDrawable(R.drawable.video_sp, null)
            requireView().findViewById<DrawableTextView>(R.id.dtv_ai_change)
                .setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null)
            requireView().findViewById<DrawableTextView>(R.id.dtv_ai_change)
                .setText(requireActivity().getResources().getString(R.string.all_video_ps))
        }


        // Every tool button goes through onClickView, which gates the tap and routes it by view
        // id.
        requireView().findViewById<DrawableTextView>(R.id.dtv_video_clip)
            .setOnClickListener { v: View -> onClickView(v) }
        requireView().findViewById<DrawableTextView>(R.id.dtv_virtual_room)
            .setOnClickListener { v: View -> onClickView(v) }
        requireView().findViewById<DrawableTextView>(R.id.dtv_book_vedio)
            .setOnClickListener { v: View -> onClickView(v) }
        requireView().findViewById<DrawableTextView>(R.id.dtv_ai_change)
            .setOnClickListener { v: View -> onClickView(v) }
        requireView().findViewById<DrawableTextView>(R.id.dtv_video_compress)
            .setOnClickListener { v: View -> onClickView(v) }
        requireView().findViewById<DrawableTextView>(R.id.dtv_video_dewater)
            .setOnClickListener { v: View -> onClickView(v) }
        requireView().findViewById<DrawableTextView>(R.id.dtv_rec_screen)
            .setOnClickListener { v: View -> onClickView(v) }
        requireView().findViewById<DrawableTextView>(R.id.dtv_subtitle)
            .setOnClickListener { v: View -> onClickView(v) }
        requireView().findViewById<DrawableTextView>(R.id.dtv_video_add_sound)
            .setOnClickListener { v: View -> onClickView(v) }
        requireView().findViewById<DrawableTextView>(R.id.dtv_tool_more)
            .setOnClickListener { v: View -> onClickView(v) }

        // The strip's close button and animated badge also use onClickView, which handles them
        // before any permission check.
        requireView().findViewById<ImageView>(R.id.img_home_vip_close)
            .setOnClickListener { v: View -> onClickView(v) }
        requireView().findViewById<LottieAnimationView>(R.id.img_home_vip)
            .setOnClickListener { v: View -> onClickView(v) }
        // These three entry points bypass onClickView. They track the click and open the VIP page
        // at once, with no tryAcquire gate and no permission request, each passing its own page
        // label.
        requireView().findViewById<ImageView>(R.id.iv_vip).setOnClickListener { v: View? ->
            SensorsHelper.trackClick(
                "Home引导条",
                "引导条立即开通",
                "首页"
            )
            openVipPage("Home引导条")
        }
        requireView().findViewById<LottieAnimationView>(R.id.lottie_view)
            .setOnClickListener { v: View? ->
                SensorsHelper.trackClick(
                    "Home角标",
                    "VIP角标",
                    "首页"
                )
                openVipPage("Home角标")
            }
        requireView().findViewById<ImageView>(R.id.rl_float_ads)
            .setOnClickListener { v: View? ->
                SensorsHelper.trackClick(
                    "Home悬浮窗",
                    "200元限时领",
                    "首页"
                )
                openVipPage("Home悬浮窗")
            }

        // Committed with commitAllowingStateLoss, so the transaction is not rejected when the
        // activity state has already been saved, at the cost of possibly being lost on restore.
        inscriptionListFragment = InscriptionListFragment.newInstance()
        requireActivity().getSupportFragmentManager().beginTransaction()
            .add(R.id.recycle_bottom, inscriptionListFragment)
            .commitAllowingStateLoss()

        // Registration runs at the end of initView, so the launchers exist before any click
        // handler can reach them.
        registerActivityLaunchers(HomeFragment@ this)
    }

    /**
     * Registers every result launcher this screen uses and links them into chains. The lambdas
     * only run when a result arrives, so albumActivityResultForEdit's callback can use
     * editResultContract even though that field is assigned afterwards.
     */
    fun registerActivityLaunchers(fragment: Fragment) {
        albumActivityResultForEdit = fragment.registerForActivityResult<Void?, ArrayList<String>>(
            AlbumContracts()
        ) { v: ArrayList<String>? ->
            if (v != null && v.size > 0) {
                editResultContract.launch(v.get(0))
            }
        }

        editResultContract = fragment.registerForActivityResult<String?, String?>(
            ImageEditResultContract()
        ) { resultPath: String? ->
            if (resultPath != null) {
                HomeViewModel.setHdInfo("导出", "图片编辑", "工具tab页")
                handleSelectedMedia(resultPath, FunctionType.PICTURE_EDIT, fragment.requireActivity())
            }
        }
        val contract: FlowHomeContracts? = FlowSdkInit.getHomeContracts()
        // Registered only when FlowSdkInit supplies a contract.
        if (contract != null) {
            fragment.registerForActivityResult(contract) { }
        }

        // Middle step of the picture-flow chain: FlowPathContracts turns a path into an id. A
        // positive id goes on to idLauncher, zero or a negative id only logs the resource error
        // string, and null stops silently. For example, id 42 launches FlowIDContracts with 42,
        // while id 0 just logs.
        pathLauncher = fragment.registerForActivityResult<String?, Long?>(FlowPathContracts()) { id: Long? ->
            if (id != null) {
                if (id > 0) {
                    launchFlowById(id)
                } else {
                    LogUtils.error("Northwind", fragment.getString(R.string.flow_resource_error))
                }
            }
        }

        // Last step of the picture-flow chain. A non-null path is tagged as picture flow and
        // opened the same way as an edited image.
        idLauncher = fragment.registerForActivityResult<Long?, String?>(FlowIDContracts()) { resultPath: String? ->
            if (resultPath != null) {
                HomeViewModel.setHdInfo("导出", "图片流动", "工具tab页")
                handleSelectedMedia(resultPath, FunctionType.PICTURE_FLOW, fragment.requireActivity())
            }
        }

        // Start of the picture-flow chain. Only the first selected path reaches pathLauncher, an
        // empty or null result does nothing, and the whole step is skipped when AlbumSdkInit has
        // no contract.
        val albumContracts: AlbumContracts? = AlbumSdkInit.getAlbumContracts()
        if (albumContracts != null) {
            fragment.registerForActivityResult(albumContracts) { paths ->
                if (paths != null && paths.size > 0) {
                    launchFlowByPath(paths.get(0))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not MainActivity, and onClickView relies on
        // this reference for the tool tab.
        this.mainActivity = context as MainActivity
    }

    /**
     * The force flag decides which helper receives the result. While the flag is set, the
     * teleprompter permission utility handles it; otherwise PermissionHelper does, which holds the
     * callback registered in runFunctionForView.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if(TeleprompterState.getForceFlag()){
            PermissionInscriUtils.onRequestPermissionsResult(
                requireActivity(),
                requestCode,
                permissions,
                grantResults
            )
        }else {
            PermissionHelper.onRequestPermissionsResult(
                requireActivity(),
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * Re-evaluated each time the screen returns: pending teleprompter flags first, then the banner
     * list, then the VIP strip.
     */
    override fun onResume() {
        super.onResume()

        val userSession = TeleprompterState

        // The enable flag is a one-shot request. It is cleared before the VIP page starts, so
        // coming back to this screen does not open the page again. The page label comes from the
        // current shooting mode.
        if (userSession.getEnableFlag()) {
            userSession.setEnableFlag(false)
            val intent = Intent(context, OpenVIPActivity::class.java)
            intent.putExtra("countCode", 61302)
            intent.putExtra(
                "pageName",
                userSession.getShootingMode()
            )
            intent.putExtra("is_teleprom", true)
            startActivity(intent)
        }

        // A set force flag is consumed here as well: it is cleared, then the teleprompter modes
        // are tracked and stored as the export info.
        if (userSession.getForceFlag()) {
            userSession.setForceFlag(false)

            SensorsHelper.trackClickWithModule(
                userSession.getCurrentMode(),
                userSession.getShootingMode(),
                userSession.getWordPromptMode(),
                "提词器"
            )

            HomeViewModel.setHdInfo(
                "导出",
                userSession.getShootingMode(),
                userSession.getWordPromptMode()
            )
        }

        // Recomputed on every resume, so a screen created on 星期一 and resumed on 星期二 switches its
        // first image from home_banton to a2. Each list has the weekday image at index 0 and
        // home_banner at index 1, which the banner click handler relies on. Any unmatched name
        // falls back to the home_banton pair.
        weekdayIconIds = when (DateHelper.getWeekdayName(Date())) {
            "星期一" -> listOf(R.drawable.home_banton, R.drawable.home_banner)
            "星期二" -> listOf(R.drawable.a2, R.drawable.home_banner)
            "星期三" -> listOf(R.drawable.a3, R.drawable.home_banner)
            "星期四" -> listOf(R.drawable.a4, R.drawable.home_banner)
            "星期五" -> listOf(R.drawable.a5, R.drawable.home_banner)
            "星期六" -> listOf(R.drawable.a6, R.drawable.home_banner)
            "星期天" -> listOf(R.drawable.a7, R.drawable.home_banner)
            else -> listOf(R.drawable.home_banton, R.drawable.home_banner)
        }

        // Without active VIP, the strip shows unless the user has closed it. The is_display_vip
        // preference defaults to true, and the close button in onClickView writes it false.
        if (!userSession.isVipActive(requireContext())) {
            if (SpObjectUtils.getBoolean2(
                    requireActivity(),
                    "is_display_vip",
                    true
                )
            ) {
                requireView().findViewById<RelativeLayout>(R.id.rl_home_vip)
                    .setVisibility(View.VISIBLE)

                requireView().findViewById<LottieAnimationView>(R.id.img_home_vip)
                    .setImageAssetsFolder("home_vip_200/")
                requireView().findViewById<LottieAnimationView>(R.id.img_home_vip)
                    .setAnimation("home_vip_200/data.json")
                requireView().findViewById<LottieAnimationView>(R.id.img_home_vip).playAnimation()
            }
        } else {
            // Active VIPs lose the strip. If the VIP is not also active with extension, the first
            // banner image becomes lx_bottom1 and the strip comes back, subject to the same
            // preference.
            requireView().findViewById<RelativeLayout>(R.id.rl_home_vip)
                .setVisibility(View.GONE)

            if (!userSession.isVipActiveWithExtension(requireContext())) {
                weekdayIconIds = listOf(R.drawable.lx_bottom1, R.drawable.home_banner)
                if (SpObjectUtils.getBoolean2(
                        requireActivity(),
                        "is_display_vip",
                        true
                    )
                ) {
                    requireView().findViewById<RelativeLayout>(R.id.rl_home_vip)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<LottieAnimationView>(R.id.img_home_vip)
                        .setImageAssetsFolder("home_vip_240/")
                    requireView().findViewById<LottieAnimationView>(R.id.img_home_vip)
                        .setAnimation("home_vip_200/data.json")
                    requireView().findViewById<LottieAnimationView>(R.id.img_home_vip)
                        .playAnimation()
                }
            }
        }

        val fragment = HomeFragment@ this

        // Built on each resume from the current weekdayIconIds, so it reflects the checks above.
        // Items are drawable resource ids, which Glide loads straight into each image view,
        // stretched with FIT_XY.
        val adapter: BannerImageAdapter<Int?> =
            object : BannerImageAdapter<Int?>(weekdayIconIds) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: Int?,
                    position: Int,
                    size: Int
                ) {
                    // Throws if the banner ever passes a null holder.
                    holder!!.imageView.setScaleType(ImageView.ScaleType.FIT_XY)
                    Glide.with(holder.itemView).load(data)
                        .into(holder.imageView)
                }
            }
        // The lifecycle observer ties the banner to this fragment's lifecycle, and CircleIndicator
        // draws the page dots.
        requireView().findViewById<Banner<Int?, BannerImageAdapter<Int?>>>(R.id.carousel_banner)
            .addBannerLifecycleObserver(this)
            .setAdapter(adapter)
            .setIndicator(CircleIndicator(context))


        // Index 0 is the weekday or VIP image: users without a lifetime VIP go to the VIP center,
        // and lifetime VIPs get a toast instead. Any other index, in practice 1 for home_banner,
        // opens the teleprompter tutorial.
        requireView().findViewById<Banner<Int?, BannerImageAdapter<Int?>>>(R.id.carousel_banner)
            .setOnBannerListener { bannerObj, i ->
                if (i == 0) {
                    if (!UserSession.isLongTermVip()) {
                        val intent = Intent(fragment.context, OpenVIPActivity::class.java)
                        intent.putExtra("pageName", "会员中心")
                        fragment.startActivity(intent)

                        SensorsHelper.trackClick("BANNER", "开通会员", "首页")
                    } else {
                        fragment.showToast("您已是终身Vip，无需再开通")
                    }
                } else {
                    SensorsHelper.trackClick("BANNER", "如何使用提词器", "首页")
                    fragment.startActivity(Intent(fragment.context, CourseOfTempromActivity::class.java))
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Routes taps from initView's tool buttons. When ValidationUtil.tryAcquire returns false, the
     * tap is dropped before anything else runs.
     */
    private fun onClickView(v: View) {
        if(!ValidationUtil.tryAcquire()){
            return
        }

        // Cleared before dispatch so the permission callback in runFunctionForView takes the tool
        // branch instead of starting the recorder, and so onRequestPermissionsResult routes to
        // PermissionHelper.
        TeleprompterState.setForceFlag(false)

        // The three taps below need no permission and return early: more tools, the strip's close
        // button and its animated badge.
        if(v.getId() == R.id.dtv_tool_more) {
            SensorsHelper.trackClick("工具", "更多工具", "首页")
            mainActivity.selectToolTab()
            return
        }

        if (v.getId() == R.id.img_home_vip_close) {
            SensorsHelper.trackClick("VIP悬浮窗", "关闭", "首页")
            requireView().findViewById<RelativeLayout>(R.id.rl_home_vip)
                .setVisibility(View.GONE)
            // Persisting false keeps the strip hidden on later resumes, because onResume reads
            // this preference.
            SpObjectUtils.putBoolean(activity, "is_display_vip", false)
            return
        }

        if (v.getId() == R.id.img_home_vip) {
            val intent = Intent(context, OpenVIPActivity::class.java)
            intent.putExtra("pageName", "首页悬浮窗")
            startActivity(intent)

            SensorsHelper.trackClick("VIP悬浮窗", "悬浮窗", "首页")
            return
        }

        // Only write storage is checked here. When it is already held, the tool path runs at once;
        // otherwise an explanation dialog shows first and its callback runs the same path. In both
        // cases runFunctionForView still issues the request through PermissionHelper.
        val permissions: MutableList<String> = ArrayList<String>()
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (PermissionHelper.hasPermissions(requireContext(), permissions)) {
            runFunctionForView(v.getId(), permissions)
            return
        }

        PermissionExplainDialogGenerator.generateMultiPermissionDialog(
            requireContext(),
            permissions.toTypedArray<String>(),
            ""
        ) { dialogView: View? ->
            runFunctionForView(
                v.getId(),
                permissions
            )
        }
            .show(getChildFragmentManager(), "PermissionExplainDialog")
    }

    /**
     * Stores a callback on PermissionHelper, then requests the permissions. The tool starts only
     * inside authorizationSuccess, and authorizationFailure does nothing.
     */
    private fun runFunctionForView(viewId: Int, permissions: MutableList<String>) {
        PermissionHelper.setCallback(object : PermissionHelper.PermissionCallback {
            override
            fun authorizationSuccess() {
                val userSession = TeleprompterState


                // If the force flag is set again between the tap and the grant, the grant serves
                // the teleprompter instead. The flag is cleared, and recording starts with the
                // intro text only when storage, audio and camera permissions are all held. No tool
                // opens in that case.
                if(userSession.getForceFlag()){
                    userSession.setForceFlag(false)
                    //检查权限
                    if (PermissionHelper.hasPermissions(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        inscriptionListFragment.startRecorder(userSession.getIntroText())
                    }
                    return
                }


                // 数字为工具列表中的位置
                when (viewId) {
                    // Uses the same cloud flag as initView. AI dressing is started through the
                    // activity's startActivityForResult, so result 1027 goes to the host activity
                    // rather than to this fragment.
                    R.id.dtv_ai_change -> {
                        if(UserSession.getCloudControlConfigs().showAIDressing()){
                            SensorsHelper.trackClick(
                                "工具",
                                "AI换装",
                                "首页"
                            )
                            HomeViewModel.setHdInfo("导出", "AI换装", "首页")
                            //跳转ai主页
                            val intent = Intent(context, DressUpActivity::class.java)
                            requireActivity().startActivityForResult(intent, 1027)
                        }else{
                            // With AI dressing hidden, video merge opens the album with fonts once
                            // DalriVioInitializer reports the SDK ready.
                            SensorsHelper.trackClick(
                                "工具",
                                "视频合并",
                                "首页"
                            )
                            DalriVioInitializer.runWithSdkReady {
                                AlbumLauncher.openAlbumWithFonts(context)
                                HomeViewModel.setHdInfo("导出", "视频合并", "首页")
                            }
                        }
                    }

                    R.id.dtv_book_vedio -> {
                        openToolkitByPosition(18)
                    }

                    R.id.dtv_video_compress -> {
                        openToolkitByPosition(13)
                    }

                    R.id.dtv_rec_screen -> {
                        DalriVioInitializer.runWithSdkReady {
                            SdkEntry2.startRecordActivity(requireActivity())
                        }
                    }

                    R.id.dtv_video_dewater -> {
                        openToolkitByPosition(0)
                    }

                    R.id.dtv_video_clip -> {
                        // A user with no username, on a device that AnalyticsUtil reports as
                        // Huawei, is sent to login, and the clip flow is not started.
                        if(UserSession.isUsernameEmpty() && AnalyticsUtil.isHuaWei()){
                            val intent = Intent(context, LoginActivity::class.java)
                            startActivity(intent)
                            return
                        }

                        SensorsHelper.trackClick(
                            "工具",
                            "视频剪辑",
                            "首页"
                        )
                        HomeViewModel.setHdInfo("导出", "视频剪辑", "首页")
                        DalriVioInitializer.runWithSdkReady {
                            AlbumLauncher.openMediaSelector(
                                requireActivity()
                            )
                        }
                    }

                    R.id.dtv_video_add_sound -> {
                        openToolkitByPosition(2)
                    }

                    R.id.dtv_subtitle -> {
                        SensorsHelper.trackClick(
                            "工具",
                            "添加字幕",
                            "首页"
                        )
                        HomeViewModel.setHdInfo("导出", "添加字幕", "首页")
                        DalriVioInitializer.runWithSdkReady {
                            AlbumLauncher.openAlbum2010(context)
                        }
                    }

                    R.id.dtv_virtual_room -> {
                        DalriVioInitializer.runWithSdkReady {
                            SensorsHelper.trackClick(
                                "工具",
                                "图片编辑",
                                "首页"
                            )
                            // Opens the album. Its result feeds the image editor and then
                            // handleSelectedMedia. The album lists pictures, as the app configures it.
                            AlbumSdkInit.setAlbumConfig(SdkConfigs().createAlbumConfig())
                            albumActivityResultForEdit.launch(null)
                        }
                    }

                    else -> {
                    }
                }
            }

            override
            fun authorizationFailure() {
            }
        })

        PermissionHelper.requestPermissions(requireActivity(), permissions)
    }

    /**
     * Scans the whole list for the entry whose position equals type, so with duplicates the last
     * match wins. An empty list or no match shows a toast and stops. Example: type 13 picks the
     * entry with position 13, then tracks and records its name.
     */
    private fun openToolkitByPosition(type: Int) {
        var bean: ToolkitBean? = null
        for (i in HomeViewModel.getHomeList().indices) {
            if (HomeViewModel.getHomeList().get(i).position == type) {
                bean = HomeViewModel.getHomeList().get(i)
            }
        }
        if (bean == null) {
            Toast.makeText(requireActivity(), "数据为空", Toast.LENGTH_SHORT).show()
            return
        }
        SensorsHelper.trackClick("工具", bean.name, "首页")
        HomeViewModel.setHdInfo("导出", bean.name, "首页")

        DalriVioInitializer.runWithSdkReady {
            launchToolkitBean(bean)
        }
        requireActivity().overridePendingTransition(R.anim.left_push_in, R.anim.left_push_out)
    }

    private fun launchToolkitBean(bean: ToolkitBean) {
        // 书单视频 (1026) opens the template editor, as the Tools tab's does; the rest open the album.
        if (bean.requestCode == 1026) SdkEntryVEMulti.template(requireActivity(), true, 1026)
        else AlbumLauncher.openAlbumForResult(this.requireActivity(), bean.requestCode, bean.mediaType)
    }

    /**
     * Turns an editor result into a file path before opening the result screen. A null from
     * UriUtils aborts silently. The path is re-resolved through UriPathResolver when it is still a
     * URI or when the device runs below API 29 (Android 10), even if it is already a plain path.
     * Example: on API 28, "/sdcard/x.jpg" is parsed as a Uri and resolved again, while on API 30
     * it goes straight to openMediaEditor.
     */
    private fun handleSelectedMedia(
        rawPath: String,
        functionType: FunctionType,
        activity: FragmentActivity
    ) {
        var resolvedPath = UriUtils.getAbsolutePath(activity, rawPath)
        if (resolvedPath == null) return
        if (RUtils.isUri(resolvedPath) || Build.VERSION.SDK_INT < 29) {
            resolvedPath = UriPathResolver.getPath(activity, Uri.parse(resolvedPath))
        }
        openMediaEditor(resolvedPath, functionType, activity)
    }

    /**
     * Only files that ImageUtils reports as MP4 go to the video result screen with videoPath;
     * everything else goes to the image screen with imagePath. Both intents also carry
     * isReturnHome and the function type.
     */
    private fun openMediaEditor(
        filePath: String,
        functionType: FunctionType,
        activity: FragmentActivity
    ) {
        val editIntent = if (ImageUtils.isMp4(filePath)) {
            Intent(activity, EditVideoSucceedActivity::class.java).apply {
                putExtra("videoPath", filePath)
            }
        } else {
            Intent(activity, EditImageSucceedActivity::class.java).apply {
                putExtra("imagePath", filePath)
            }
        }
        editIntent.putExtra("isReturnHome", true)
        editIntent.putExtra("functionType", functionType)
        activity.startActivity(editIntent)
    }

    fun initView2Placeholder() {}

    /**
     * Preference key that showStartupDialog writes through FileHelper.
     */
    private val launchTimesKey = "appLaunchTimes"

    /**
     * Shared by initView's promotion, the VIP entry points and the startup dialog. page is passed
     * as pageName, and each call also records a 会员中心 task.
     */
    private fun openVipPage(page: String) {
        val intent = Intent(context, OpenVIPActivity::class.java)
        intent.putExtra("pageName", page)
        startActivity(intent)
        SensorsHelper.trackTask2("会员中心", -1f, HdTaskResult.Success)
    }

    /**
     * Shown when the AB bucket is neither B nor D. Each call stores "1" under launchTimesKey
     * before building the dialog. The dialog is not cancelable, so only its two buttons close it.
     * The coupon image depends on UserSession.isVipValid.
     */
    private fun showStartupDialog() {
        //记录启动次数
        FileHelper.savePreference(launchTimesKey, "1", requireContext())

        //弹出启动弹窗
        val bottomDialog = BottomDialog(requireContext(), com.pelvovik.R.style.dialog_style_bottom)
        bottomDialog.setCancelable(false)
        val startupDialogView = LayoutInflater.from(context).inflate(R.layout.startup_dialog, null)
        if (UserSession.isVipValid()) {
            startupDialogView.findViewById<ImageView>(R.id.iv_vip_coupon)
                .setImageResource(R.drawable.gxtg2)
        } else {
            startupDialogView.findViewById<ImageView>(R.id.iv_vip_coupon)
                .setImageResource(R.drawable.gxtg1)
        }
        startupDialogView.findViewById<ImageView>(R.id.iv_start_use)
            .setOnClickListener { v: View? ->
                SensorsHelper.trackClick(
                    "去使用",
                    "去使用",
                    "启动弹窗"
                )
                bottomDialog.dismiss()
                openVipPage("启动弹窗")
            }
        // This id comes from com.lannovo.R, so startup_dialog must contain a view with that id;
        // otherwise findViewById returns null and the call throws.
        startupDialogView.findViewById<ImageView>(com.lannovo.R.id.iv_close).setOnClickListener { v: View? ->
            SensorsHelper.trackClick(
                "关闭",
                "关闭",
                "启动弹窗"
            )
            bottomDialog.dismiss()
        }
        bottomDialog.setContentView(startupDialogView)
        bottomDialog.show()
        // Logged after show, so it is recorded even if a button closes the dialog right away.
        SensorsHelper.trackPageView("启动弹窗", "启动弹窗", "启动弹窗")
    }

    /**
     * Does nothing until registerActivityLaunchers has assigned idLauncher.
     */
    private fun launchFlowById(id: Long) {
        if (idLauncher != null) {
            idLauncher!!.launch(id)
        }
    }

    /**
     * Does nothing until registerActivityLaunchers has assigned pathLauncher.
     */
    private fun launchFlowByPath(path: String) {
        if (pathLauncher != null) {
            pathLauncher!!.launch(path)
        }
    }
}
