/*
 * Shows the decoded photos passed in by the previous screen as pieces of a SquarePuzzleView. The
 * user can pick a layout, change spacing, margin and corner radius, set a background color, and
 * delete photos. Tapping save captures the fl_content container into a bitmap and writes it as a
 * JPEG on a pool thread. Meanwhile a Timer-driven Handler animates the export dialog, and
 * afterwards EditImageSucceedActivity is opened with the file path. Two lists are kept: bitmaps
 * holds the pieces in the view, including padding copies, and currentPhotos is the committed list
 * that cancel paths copy back. Layout, frame values and color each have a saved and a pending
 * value: a popup changes the view live, confirm copies pending to saved, and close re-applies the
 * saved value.
 */
package com.garsalix.teleprompter.activity.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.adpter.PuzzleSelectAdapter
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.model.ColorEntity
import com.garsalix.teleprompter.model.PuzzleLayoutItemEntity
import com.garsalix.teleprompter.permission.PermissionExplainDialogGenerator
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.util.FileHelper
import com.garsalix.teleprompter.util.PuzzleLayoutFactory
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.ThreadPoolManager2
import com.garsalix.teleprompter.util.UriPathResolver
import com.garsalix.teleprompter.util.DialogHelper
import com.garsalix.teleprompter.util.ValidationUtil
import com.bravotra.puzzlemodel.view.ColorPicker
import com.garsalix.teleprompter.view.TitleBarView
import com.bravotra.watermark.view.ExportProgressDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.zaltevio.easyphoto.ui.adapter.PuzzleColorAdapter
import com.vecore.exception.InvalidArgumentException
import com.vecore.models.MediaObject
import com.dalrivio.publik.adapter.MediaListAdapter
import com.dalrivio.publik.fragment.IStateCallBack
import com.dalrivio.publik.fragment.PhotoSelectFragment
import com.dalrivio.publik.model.ImageItem
import com.dalrivio.publik.utils.BitmapUtil
import com.dalrivio.publik.utils.RUtils
import com.xiaopo.flying.puzzle.PuzzlePiece
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.SquarePuzzleView
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.Timer
import java.util.TimerTask

/**
 * 一键拼图主界面
 * 支持拼图布局选择、图片编辑、背景/颜色设置，最终导出图片
 */
class OneKeyPuzzleActivity : BaseActivity(), PhotoSelectFragment.IMediaSelector, IStateCallBack, MediaListAdapter.IAdapterListener {

    // 初始图片路径数量
    private var pathCount = 0
    // 拼图类型：0=斜线拼图, 1=其他拼图
    private var puzzleType = 0
    // 主题ID，决定拼图样式
    private var themeId = 0
    // 临时占位图
    private lateinit var tempBitmap: Bitmap
    // 底部弹窗：更换照片时的编辑弹窗
    private lateinit var editPopup: PopupWindow
    // 当前拼图布局
    private var currentPuzzleLayout: PuzzleLayout? = null
    // 保存的拼图布局（选择布局后更新，返回时恢复）
    private var savedPuzzleLayout: PuzzleLayout? = null
    // 保存的间距、边距、圆角
    private var savedPiecePadding = 5.0f
    /**
     * Margin is an int because it comes straight from the SeekBar progress. It also drives the
     * view's scale as 1 - margin / 200, so a margin of 40 gives scaleX and scaleY of 0.8.
     */
    private var savedPieceMargin = 0
    private var savedPieceRadian = 0f
    // 临时存储（调整控件时使用，确认后赋值给save...）
    private var pendingPiecePadding = 0f
    /**
     * showPieceSettingsPopup copies the saved values into these when it opens, and only its
     * confirm button copies them back, so dragging and then closing leaves the saved values
     * untouched.
     */
    private var pendingPieceMargin = 0
    private var pendingPieceRadian = 0f

    /**
     * Assigned inside PuzzlePageAdapter's init block, either to a PhotoSelectFragment the fragment
     * manager already holds or to a new one.
     */
    private lateinit var photoSelectFragment: PhotoSelectFragment
    /**
     * Rebuilt by every call to loadFragments, which also replaces the ViewPager's adapter.
     */
    private var pageAdapter: PuzzlePageAdapter? = null
    // 媒体路径列表（从上个页面传入）
    private lateinit var mediaPaths: ArrayList<String>
    // 拼图控件所有图片（包含重复填充的图片）
    private var bitmaps = arrayListOf<Bitmap>()
    // 当前图片（用于恢复）
    private var currentPhotos = arrayListOf<Bitmap>()
    // 目标拼图块数量
    private var targetPieceCount = 0
    // 当前选中的拼图块索引
    private var selectedIndex = -1
    // 保存快照图片
    private var snapshotBitmap: Bitmap? = null
    // 编辑弹窗是否打开（未完成编辑时禁止导出）
    private var isColorPickerActive = false
    private var colorPickerUsedFlag = false

    // 保存进度相关
    private var progressDialog: ExportProgressDialog? = null          // 进度弹窗
    /**
     * A new Timer is created by each call to startProgressTimer. It is cancelled by the handler at
     * 99, by finishProgress, by a hidden dialog, or in onDestroy.
     */
    private var progressTimer: Timer? = null                          // 定时器更新进度
    /**
     * Below 80 it grows by 10 per tick, and from 80 by 1 per tick. The dialog therefore shows 0,
     * 10, … 80, then 81 … 99, which is 28 ticks or about 2.7 s at one tick every 100 ms, unless
     * finishProgress jumps it to 100 first.
     */
    private var progress = 0                                          // 当前进度值(0-100)
    /**
     * The only message `what` value the handler reacts to. Any other message is ignored.
     */
    private val MSG_PROGRESS = 100                                    // 进度消息ID
    private lateinit var rvContent: RecyclerView                      // 布局选择列表
    /**
     * Set to this in initView before loadBitmaps, which hands it to UriPathResolver. It is cast
     * back to the activity type when passed to checkStoragePermission.
     */
    private lateinit var mcontxt: Context

    // 颜色选择列表数据
    private var colorEntities = arrayListOf<ColorEntity>()
    // 拼图布局列表适配器
    private val puzzleSelectAdapter = PuzzleSelectAdapter(R.layout.adapter_puzzle_select)
    // 拼图布局列表数据
    private val layoutItems = arrayListOf<PuzzleLayoutItemEntity>()

    /**
     * Holds one of two formats. A palette pick is a "#AARRGGBB" string. A ColorPicker pick is the
     * decimal text of an ARGB int: opaque red gives "-65536". The close handler of the color popup
     * tests for "#" to pick the matching parser.
     */
    private var selectedColor = "#ffffffff"  // 已确认的背景颜色
    /**
     * Set by a palette tap or by the picker's action-up listener. It is copied into selectedColor
     * only when the color popup's confirm button is pressed.
     */
    private var pendingColor = "#ffffffff"   // 待确认颜色

    /**
     * 背景颜色Adapter（懒加载）
     */
    private val puzzleColorAdapter by lazy {
        // The apply block runs once, on first access, which is the listener registration in
        // bindEvent. It splits the literal on commas and adds one ColorEntity per hex string to
        // colorEntities. That same list backs the adapter, so clearing isselect on its entries
        // followed by notifyDataSetChanged updates the swatches.
        PuzzleColorAdapter(R.layout.adapter_color, colorEntities.apply {
            "#ffffffff,#ff000000,#ffd1d1d1,#ff5d5d5d,#fffa0000,#ffffa8a2,#ffff6c00,#ffffb47c,#ffffb100,#ffffd471,#ff0ad477,#ff85ebb8,#ff0be4f5,#ff036ae2,#ff1abeff,#ff6f4efe,#ffac7cff,#fff689ff,#ff9f00d9,#ffed3172,#ffff6fa6,#fffeafc4".split(",").forEach {
                add(ColorEntity(it))
            }
        })
    }

    /**
     * 处理进度更新的Handler
     */
    private val handler = object : Handler() {
        // Handler() with no looper binds to the thread that builds the activity, the main thread.
        // Messages sent from the Timer's background thread are therefore handled on the UI thread.
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_PROGRESS) {
                // When onSaveCancelled has hidden the dialog, the next tick goes to the else
                // branch, which stops the timer and resets progress to 0.
                if (progressDialog!!.isShowing) {
                    // 更新进度弹窗
                    progressDialog!!.setProgressValue(progress, 100)

                    // The timer is cancelled when 99 is shown. progress is still bumped once more
                    // below, so it ends at 100.
                    if (progress >= 99) {
                        progressTimer!!.cancel()
                    }

                    // 进度变化速度控制
                    progress = if (progress >= 80) progress + 1 else progress + 10
                } else {
                    // Resetting here lets the next export start counting from 0, although
                    // onClickViewItem also sets 0 itself.
                    progressTimer!!.cancel()
                    progress = 0
                }
            }
        }
    }

    /**
     * Order matters here. pathCount and mcontxt must be set before loadBitmaps, which loops over
     * pathCount and resolves URIs with mcontxt. bindEvent must run before any of its buttons can
     * be used.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 禁止截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Must come before loadBitmaps, which passes mcontxt to UriPathResolver for content URIs.
        mcontxt = this

        val activity = this
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView)
        titleBarView.tv_right.background = resources.getDrawable(R.drawable.icon_title_yes)
        // Both title bar buttons route to onClickViewItem, which decides what to do by the clicked
        // view's id.
        titleBarView.iv_left.setOnClickListener { v ->
            activity.onClickViewItem(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        titleBarView.tv_right.setOnClickListener { v ->
            activity.onClickViewItem(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Decoded once from a raw resource and recycled in onDestroy. The edit popup's confirm
        // button removes this exact object from bitmaps if it is present.
        tempBitmap = BitmapFactory.decodeResource(resources, R.raw.puzzle_temp)

        // 获取从上个页面传来的参数
        puzzleType = intent.getIntExtra("type", 0)
        // The "puzzle_paths" extra is required: `!!` throws a NullPointerException when it is
        // absent.
        mediaPaths = intent.getStringArrayListExtra("puzzle_paths")!!
        // Fixed at the initial number of paths. loadBitmaps loops this many times even if some
        // files fail to decode, so bitmaps can end up shorter.
        pathCount = mediaPaths.size
        // Passed as the third argument of createLayout below. onLayoutItemSelected later fills the
        // same slot with the adapter's photo count.
        themeId = intent.getIntExtra("theme_id", 0)

        // 加载图片并解码（大于1000x1000的则压缩）
        loadBitmaps()

        // 创建拼图布局
        savedPuzzleLayout = PuzzleLayoutFactory.createLayout(puzzleType, pathCount, themeId)
        // Both fields start on the same layout, so a cancel that restores savedPuzzleLayout
        // returns to the initial layout until a confirm changes it.
        currentPuzzleLayout = savedPuzzleLayout

        val puzzleView = findViewById<SquarePuzzleView>(R.id.puzzle_view)
        puzzleView.setPuzzleLayout(currentPuzzleLayout)

        // 设置拼图View属性
        setupPuzzleView()

        // Posted rather than called directly, so it runs in a later main-thread message after the
        // layout has been set on the view. fillPuzzlePieces reads the area count from the view's
        // own puzzleLayout.
        puzzleView.post {
            activity.fillPuzzlePieces() }

        bindEvent()
        // loadFragments runs only through requestStoragePermission's success callback, so the
        // photo pager stays empty if storage permission is denied.
        checkStoragePermission(mcontxt as OneKeyPuzzleActivity) { loadFragments() }

        // 初始化进度弹窗
        progressDialog = ExportProgressDialog(this)
        // Cancelling only sets a flag and hides the dialog. The save thread keeps running, but
        // onSnapshotSaved then skips opening the next screen.
        progressDialog!!.setCancelListener { onSaveCancelled(activity) }
    }

    /**
     * 初始化ViewPager和Fragment
     */
    private fun loadFragments() {
        val supportFragmentManager = supportFragmentManager
        pageAdapter = PuzzlePageAdapter(supportFragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.puzzlePhotoViewPager)
        // The adapter serves a single page, the PhotoSelectFragment.
        viewPager.adapter = pageAdapter
    }

    /**
     * 初始化拼图View属性
     */
    private fun setupPuzzleView() {
        val puzzleView = findViewById<SquarePuzzleView>(R.id.puzzle_view)
        puzzleView.setTouchEnable(true)           // 允许触摸
        puzzleView.setNeedDrawLine(false)         // 不画线
        puzzleView.setNeedDrawOuterLine(false)    // 不画外边框
        puzzleView.setLineSize(6)                 // 线宽6
        puzzleView.setLineColor(Color.parseColor("#fff14a4a"))
        puzzleView.setSelectedLineColor(Color.parseColor("#0084ff"))
        puzzleView.setHandleBarColor(Color.parseColor("#0084ff"))
        puzzleView.setAnimateDuration(300)        // 动画300ms
        // The value 5 matches the default of savedPiecePadding, so cancelling the frame popup
        // before any confirm re-applies this same padding.
        puzzleView.setPiecePadding(5.0f)        // 间距5
    }

    /**
     * 显示"编辑图片"弹窗，允许删除/更换/添加图片
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showChangeEditPopup() {
        // Each call inflates a new popup and reassigns editPopup. The lateinit field is read by
        // the iv_confirm and iv_puzzle_close handlers in bindEvent, so those need this method to
        // have run at least once.
        val inflater = LayoutInflater.from(this)
        val contentView = inflater.inflate(R.layout.popup_change_edit, null)

        val tv_delete_image = contentView.findViewById<LinearLayout>(R.id.ll_delect)
        val tv_change = contentView.findViewById<LinearLayout>(R.id.ll_change)
        val tv_add = contentView.findViewById<LinearLayout>(R.id.ll_add)

        // The last argument makes the popup non-focusable, so the activity underneath still
        // receives touches while it is open.
        editPopup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        editPopup.isTouchable = true
        // onChangeEditTouch returns false, so every touch passes on to the popup's normal
        // handling.
        editPopup.setTouchInterceptor { v, event -> onChangeEditTouch(v, event) }
        editPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        editPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
        // Blocks export in onClickViewItem until close or confirm clears it.
        isColorPickerActive = true
        // Set by delete, change and add, and cleared by confirm. Close rolls back to currentPhotos
        // and savedPuzzleLayout only when it is true.
        var operation : Boolean = false

        val activity = this
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {  v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}

            // The rollback clears the view's pieces, copies the committed currentPhotos back into
            // bitmaps, and restores the saved layout. The refill is posted so it runs after the
            // layout change.
            if (operation){
                activity.findViewById<SquarePuzzleView>(R.id.puzzle_view).clearPieces()
                activity.bitmaps.clear()
                activity.bitmaps.addAll(activity.currentPhotos)
                activity.findViewById<SquarePuzzleView>(R.id.puzzle_view).setPuzzleLayout(activity.savedPuzzleLayout)
                activity.findViewById<SquarePuzzleView>(R.id.puzzle_view).post { activity.fillPuzzlePiecesWithCurrent() } // 补齐布局
            }

            activity.editPopup.dismiss()
            activity.isColorPickerActive = false
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        contentView.findViewById<ImageView>(R.id.iv_confirm).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener
            }
            operation = false
            val puzzleView = activity.findViewById<SquarePuzzleView>(R.id.puzzle_view)
            // If the placeholder bitmap is among the pieces, it is dropped and a type-1 layout is
            // built for the remaining count. For example, 4 entries with one placeholder become
            // createLayout(1, 3, 0).
            if (activity.bitmaps.contains(activity.tempBitmap)) {
                activity.bitmaps.remove(activity.tempBitmap)
                activity.currentPuzzleLayout = PuzzleLayoutFactory.createLayout(1, activity.bitmaps.size, 0)
                puzzleView.setPuzzleLayout(activity.currentPuzzleLayout)
                activity.fillPuzzlePieces()
            }
            // Commits bitmaps, including any copies of the first photo that fillPuzzlePieces
            // appended, as the new restore list, along with the layout now in the view.
            activity.currentPhotos.clear()
            activity.currentPhotos.addAll(activity.bitmaps)
            activity.savedPuzzleLayout = activity.currentPuzzleLayout

            activity.editPopup.dismiss()
            activity.isColorPickerActive = false
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 删除当前选中图片
        tv_delete_image.setOnClickListener {  v ->
            if (!ValidationUtil.tryAcquire()) {
                         SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            operation = true

            // The check counts padding copies as well. With 3 entries, deleting leaves 2; with 2
            // or fewer, the toast is shown instead.
            if (activity.bitmaps.size > 2) {
                val puzzleView = activity.findViewById<SquarePuzzleView>(R.id.puzzle_view)
                if (puzzleView.hasPieceSelected()) {
                    // selectedIndex comes from onPieceSelected and stays -1 until a piece has been
                    // tapped. For example, with 4 entries and index 2 selected, that bitmap is
                    // removed and the view gets createLayout(1, 3, 0).
                    if (activity.selectedIndex != -1) {
                        activity.bitmaps.removeAt(activity.selectedIndex)
                        activity.currentPuzzleLayout = PuzzleLayoutFactory.createLayout(1, activity.bitmaps.size, 0)
                        puzzleView.setPuzzleLayout(activity.currentPuzzleLayout)
                        activity.fillPuzzlePieces()
                    }
                } else {
                    activity.showToast(activity.getString(R.string.select_remove_photo))
                }
            } else {
                activity.showToast(activity.getString(R.string.mini_need_photo))
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 更换当前选中图片
        tv_change.setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            operation = true

            // After the storage request succeeds, requestStoragePermission calls loadFragments and
            // then fillPuzzlePieces with the current bitmaps. The flag set above makes a later
            // close roll back.
            activity.checkStoragePermission(activity.mcontxt as OneKeyPuzzleActivity, activity::fillPuzzlePieces)

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        tv_add.setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            operation = true

            activity.checkStoragePermission(activity.mcontxt as OneKeyPuzzleActivity, activity::fillPuzzlePieces)

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 按当前布局用bitmaps填充拼图块，图片不足时用第一张图补齐
     */
    private fun fillPuzzlePieces() {
        // With an empty bitmaps list, targetPieceCount is 0, the loop below never runs, and no
        // pieces are added.
        val bmpSize = bitmaps.size
        // targetPieceCount is the smaller of bitmaps.size and the layout's getAreaCount(). For example,
        // 3 bitmaps and a value of 4 give 3.
        targetPieceCount = if (bmpSize > findViewById<SquarePuzzleView>(R.id.puzzle_view).puzzleLayout.getAreaCount()) {
            findViewById<SquarePuzzleView>(R.id.puzzle_view).puzzleLayout.getAreaCount()
        } else {
            bitmaps.size
        }

        // The body runs once: it pads when needed, adds the pieces, and leaves the loop.
        for (i in 0 until targetPieceCount) {
            // Always true on the first pass, because targetPieceCount is at most bitmaps.size.
            if (bitmaps.size >= targetPieceCount) {
                // Example: 3 bitmaps and an area count of 4. One copy of bitmaps[0] is appended,
                // then n = 0..3 adds bitmaps[0], [1], [2], [0], using n % 3.
                if (bitmaps.size < findViewById<SquarePuzzleView>(R.id.puzzle_view).puzzleLayout.getAreaCount()) {
                    // 数据不足时用第一张图填充缺失的块
                    val count = findViewById<SquarePuzzleView>(R.id.puzzle_view).puzzleLayout.getAreaCount()
                    // The copies stay in bitmaps after this method returns. Later calls, the
                    // delete limit and the layout picker all see the padded size.
                    for (m in bitmaps.size until count) {
                        bitmaps.add(bitmaps[0])
                    }
                    for (n in 0 until findViewById<SquarePuzzleView>(R.id.puzzle_view).puzzleLayout.getAreaCount()) {
                        findViewById<SquarePuzzleView>(R.id.puzzle_view).addPiece(bitmaps[n % targetPieceCount])
                    }
                    break
                }
                // Reached when bitmaps already has at least as many entries as the layout has
                // areas. The whole list is handed to addPieces, even if it is longer than the area
                // count.
                findViewById<SquarePuzzleView>(R.id.puzzle_view).addPieces(bitmaps)
                break
            }
        }
    }

    /**
     * 填充拼图（使用currentPhotos）-  补齐布局 - 使用当前照片填充
     */
    private fun fillPuzzlePiecesWithCurrent() {
        // Here targetPieceCount is the layout's getAreaCount() itself, not the smaller of the two
        // values as in fillPuzzlePieces.
        targetPieceCount = findViewById<SquarePuzzleView>(R.id.puzzle_view).puzzleLayout.getAreaCount()
        // The padding below reads bitmaps[0], so bitmaps must hold at least one entry whenever it
        // is shorter than the layout. Example: area count 4 and 2 photos give pieces in the order
        // photo 0, photo 1, photo 0, photo 0.
        if (bitmaps.size < targetPieceCount) {
            // 用currentPhotos的第一张补齐
            val count = findViewById<SquarePuzzleView>(R.id.puzzle_view).puzzleLayout.getAreaCount()
            // The copies are appended to bitmaps, the restored copy of currentPhotos, so bitmaps
            // holds one entry per piece while the restore list itself stays unpadded.
            for (i in bitmaps.size until count) {
                bitmaps.add(bitmaps[0])
            }
            for (j in 0 until findViewById<SquarePuzzleView>(R.id.puzzle_view).puzzleLayout.getAreaCount()) {
                findViewById<SquarePuzzleView>(R.id.puzzle_view).addPiece(bitmaps[j])
            }
        } else {
            // Both callers copy currentPhotos into bitmaps just before posting this method, so in
            // this branch the two lists hold the same entries.
            findViewById<SquarePuzzleView>(R.id.puzzle_view).addPieces(currentPhotos)
        }
    }


    /**
     * This and the three interceptors below return false, so no touch is consumed and each popup
     * handles its touches normally.
     */
    private fun onChangeEditTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    private fun onColorPopupTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    private fun onPieceSettingsTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    private fun onLayoutPopupTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    /**
     * 显示"背景设置"弹窗，可选择背景颜色或颜色选择器
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showBackgroundColorPopup() {
        // 重置颜色选中状态
        for (colorEntity in colorEntities) {
            // Clears every swatch's selected flag, so the palette opens with nothing checked.
            // Swatches are not matched to selectedColor.
            colorEntity.isselect = false
        }

        val contentView = LayoutInflater.from(this).inflate(R.layout.popup_puzzle_bgi, null)
        // The popup is held only in this local, so only its own close and confirm buttons dismiss
        // it.
        val colorPopup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        colorPopup.isTouchable = true
        colorPopup.setTouchInterceptor { v, event -> onColorPopupTouch(v, event) }
        colorPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        colorPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)

        val rv_color = contentView.findViewById<RecyclerView>(R.id.rv_color)
        val activity = this
        // 打开颜色选择器
        contentView.findViewById<ImageView>(R.id.iv_color_picker).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            colorPickerUsedFlag = false
            // The picker receives a snapshot of fl_content to sample from, plus the view itself.
            // The chosen color comes back through the action-up listener set in bindEvent.
            activity.findViewById<ColorPicker>(R.id.color_picker).setTempBitmap(captureLayoutBitmap(activity.findViewById<RelativeLayout>(R.id.fl_content)))
            activity.findViewById<ColorPicker>(R.id.color_picker).setPickView(activity.findViewById<RelativeLayout>(R.id.fl_content))
            activity.findViewById<ColorPicker>(R.id.color_picker).visibility = View.VISIBLE
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 取消并恢复颜色
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}

            // Undoes any live preview by re-applying the confirmed color. A value without "#" is
            // the decimal ARGB text stored by the picker listener, which Integer.parseInt turns
            // back into the same int.
            if (!activity.selectedColor.startsWith("#")) {
                activity.findViewById<RelativeLayout>(R.id.fl_content).setBackgroundColor(Integer.parseInt(activity.selectedColor))
            } else {
                activity.findViewById<RelativeLayout>(R.id.fl_content).setBackgroundColor(Color.parseColor(activity.selectedColor))
            }
            colorPopup.dismiss()

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 确认颜色设置
        contentView.findViewById<ImageView>(R.id.iv_confirm).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener
            }
            // fl_content already shows the pending color, because palette taps and the picker
            // apply it directly, so confirm only records it.
            activity.selectedColor = activity.pendingColor
            colorPopup.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        rv_color.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Uses the shared lazy adapter, whose swatch flags were cleared at the top of this method.
        rv_color.adapter = puzzleColorAdapter
    }

    /**
     * 显示"拼图控制"弹窗，可调整间距、边距、圆角
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showPieceSettingsPopup() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.popup_puzzle_frame_view, null)
        val puzzleSettingsPopup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        puzzleSettingsPopup.isTouchable = true
        puzzleSettingsPopup.setTouchInterceptor { v, event -> onPieceSettingsTouch(v, event) }
        puzzleSettingsPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        puzzleSettingsPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)

        val seekBar = contentView.findViewById<SeekBar>(R.id.seekBar)
        val progressText = contentView.findViewById<TextView>(R.id.tv_size)
        val rgType = contentView.findViewById<RadioGroup>(R.id.rg_type)
        val rbSpacing = contentView.findViewById<RadioButton>(R.id.rb_spacing)
        val rbInterval = contentView.findViewById<RadioButton>(R.id.rb_interval)
        val rbFillet = contentView.findViewById<RadioButton>(R.id.rb_fillet)

        // 初始化当前值
        pendingPiecePadding = savedPiecePadding
        // Seeding from the saved values means that confirming without touching the slider keeps
        // the previous settings.
        pendingPieceMargin = savedPieceMargin
        pendingPieceRadian = savedPieceRadian
        // The slider starts from the view's current padding, whichever type radio button the
        // layout has checked.
        seekBar.progress = findViewById<SquarePuzzleView>(R.id.puzzle_view).getPiecePadding().toInt()
        progressText.text = seekBar.progress.toString()

        // SeekBar拖动监听
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                colorPickerUsedFlag = false
                progressText.text = progress.toString()
                when {
                    // One slider serves three settings, chosen by the checked radio button. Each
                    // change is applied to the view live and stored in the matching pending field.
                    rbSpacing.isChecked -> {
                        pendingPiecePadding = progress.toFloat()
                        findViewById<SquarePuzzleView>(R.id.puzzle_view).setPiecePadding(progress.toFloat())
                    }
                    rbInterval.isChecked -> {
                        pendingPieceMargin = progress
                        // Example: progress 40 gives 0.2, so the view is scaled to 0.8 in both
                        // axes. The raw 40 also goes to setPieceMargin.
                        val lineradian = progress.toFloat() / 200
                        findViewById<SquarePuzzleView>(R.id.puzzle_view).setPieceMargin(true, progress)
                        findViewById<SquarePuzzleView>(R.id.puzzle_view).scaleX = 1 - lineradian
                        findViewById<SquarePuzzleView>(R.id.puzzle_view).scaleY = 1 - lineradian
                    }
                    rbFillet.isChecked -> {
                        pendingPieceRadian = progress.toFloat()
                        findViewById<SquarePuzzleView>(R.id.puzzle_view).setPieceRadian(progress.toFloat())
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Only the end of a drag is reported to analytics, not each intermediate value.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })

        // 切换调整类型时更新SeekBar进度
        rgType.setOnCheckedChangeListener { group, checkedId ->
            seekBar.progress = when (checkedId) {
                // Reading back from the view keeps the slider in step with the chosen type.
                // Assigning progress fires onProgressChanged when the value differs, which
                // re-applies it under the newly checked type.
                R.id.rb_spacing -> findViewById<SquarePuzzleView>(R.id.puzzle_view).getPiecePadding().toInt()
                // Inverts the scale formula used when dragging: a scale of 0.8 maps back to (1 -
                // 0.8) * 200 = 40.
                R.id.rb_interval -> ((1 - findViewById<SquarePuzzleView>(R.id.puzzle_view).scaleX) * 200).toInt()
                R.id.rb_fillet -> findViewById<SquarePuzzleView>(R.id.puzzle_view).getPieceRadian().toInt()
                else -> seekBar.progress
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        // 取消：恢复保存的值
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            // Restores all three saved values, including the scale derived from the saved margin.
            // The pending fields are not reset here; the next open seeds them again.
            findViewById<SquarePuzzleView>(R.id.puzzle_view).setPiecePadding(savedPiecePadding)
            findViewById<SquarePuzzleView>(R.id.puzzle_view).setPieceMargin(true, savedPieceMargin)
            findViewById<SquarePuzzleView>(R.id.puzzle_view).setScaleX(1f - savedPieceMargin / 200f)
            findViewById<SquarePuzzleView>(R.id.puzzle_view).setScaleY(1f - savedPieceMargin / 200f)
            findViewById<SquarePuzzleView>(R.id.puzzle_view).setPieceRadian(savedPieceRadian)

           puzzleSettingsPopup.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 确认：保存当前值
        contentView.findViewById<ImageView>(R.id.iv_confirm).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            // Copies all three pending values at once, whichever types were actually changed.
            savedPiecePadding = pendingPiecePadding
            savedPieceMargin = pendingPieceMargin
            savedPieceRadian = pendingPieceRadian
            puzzleSettingsPopup.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 刷新布局项的选中状态
     */
    private fun refreshLayoutItems() {
        // Passes the layout items with their isSelect flags, together with the current bitmaps
        // list.
        puzzleSelectAdapter.setData(layoutItems, bitmaps)
    }

    /**
     * 显示"选择拼图布局"弹窗
     * @param photoCount 当前照片数量 - 根据照片数量显示可用布局
     */
    private fun showLayoutPicker(photoCount: Int) {
        // Callers pass bitmaps.size, which includes any padding copies, so the offered layouts
        // follow the padded count.
        val inflater = LayoutInflater.from(this)
        val contentView = inflater.inflate(R.layout.popup_puzzle_template_view, null)
        val layoutPopup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        layoutPopup.isTouchable = true
        layoutPopup.setTouchInterceptor { v, event -> onLayoutPopupTouch(v, event) }
        layoutPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)

        // Stored in a field because onLayoutItemSelected posts its refresh to this RecyclerView.
        // Selections only come from this adapter after this method has run.
        rvContent = contentView.findViewById<RecyclerView>(R.id.rv_content)

        // 取消：恢复布局
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            // Cancelling restores the last confirmed layout and refills it from bitmaps.
            findViewById<SquarePuzzleView>(R.id.puzzle_view).setPuzzleLayout(savedPuzzleLayout)
            fillPuzzlePieces()
            layoutPopup.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 确认：保存当前布局
        contentView.findViewById<ImageView>(R.id.iv_confirm).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            // Confirm saves whatever layout the view currently holds, which is the last item
            // picked with onLayoutItemSelected, or the unchanged layout if nothing was picked.
            savedPuzzleLayout = findViewById<SquarePuzzleView>(R.id.puzzle_view).puzzleLayout
            layoutPopup.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        rvContent.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvContent.adapter = puzzleSelectAdapter
        // The list is rebuilt from the factory on every open, so every item starts unselected.
        layoutItems.clear()

        // 获取所有可用布局
        val layouts = PuzzleLayoutFactory.getAllLayouts(photoCount)
        for (layout in layouts) {
            layoutItems.add(PuzzleLayoutItemEntity(layout, false))
        }
        // Posted so the adapter receives its data after the RecyclerView has been attached.
        rvContent.post { refreshLayoutItems() }
    }

    /**
     * 布局选中回调 - 重新创建拼图布局
     */
    private fun onLayoutItemSelected(layout: PuzzleLayout, selectedPhotoCount: Int, position: Int) {
        colorPickerUsedFlag = false
        // 重置所有选中状态
        for (item in layoutItems) {
            // Single selection: every flag is cleared before the tapped item is marked.
            item.isSelect = false
        }
        layoutItems[position].isSelect = true
        rvContent.post { refreshLayoutItems() }

        // 确定拼图类型
        puzzleType = if (layout is SlantPuzzleLayout) 0 else 1

        // 创建新布局并填充图片
        currentPuzzleLayout = PuzzleLayoutFactory.createLayout(puzzleType, bitmaps.size, selectedPhotoCount)
        // The new layout is built by the factory from the derived type (0 for a slant layout, 1
        // otherwise), bitmaps.size and the adapter's count. The PuzzleLayout passed in is used
        // only for the type check, and savedPuzzleLayout changes only on confirm.
        val puzzleView = findViewById<SquarePuzzleView>(R.id.puzzle_view)
        puzzleView.setPuzzleLayout(currentPuzzleLayout)
        fillPuzzlePieces()
    }

    /**
     * 拼图块选中回调
     */
    private fun onPieceSelected(puzzleView: PuzzlePiece?, position: Int) {
        // The index is used by the edit popup's delete button as an index into bitmaps.
        selectedIndex = position  // 记录选中的块索引
    }

    /**
     * 检查存储权限后执行操作
     */
    fun checkStoragePermission(context: OneKeyPuzzleActivity, callback: () -> Unit) {
        // The callback is never called directly here. Either branch ends in
        // requestStoragePermission, and the dialog branch reaches it only when the explain
        // dialog's click handler runs.
        if (!PermissionHelper.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val activity = this
            PermissionExplainDialogGenerator.createPermissionDialog(
                context,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                "",
                { view -> activity.onPermissionExplainClick(context, callback, view) }
            ).show(supportFragmentManager, "PermissionExplainDialog")
        } else {
            requestStoragePermission(context, callback)
        }
    }

    /**
     * 权限说明点击回调
     */
    private fun onPermissionExplainClick(context: OneKeyPuzzleActivity, callback: () -> Unit, view: View) {
        // The clicked view is not used; the click simply continues into the actual permission
        // request.
        requestStoragePermission(context, callback)
    }

    /**
     * 加载并初始化图片列表（大于1000x1000的图片自动压缩）
     */
    fun loadBitmaps() {
        // Only bitmaps is cleared; each decoded bitmap is appended to currentPhotos as well.
        bitmaps.clear()

        for (i in 0 until pathCount) {
            var path = mediaPaths[i]
            // Content URIs are turned into file paths first. `!!` throws if UriPathResolver
            // returns null.
            if (RUtils.isUri(path)) {
                path = UriPathResolver.getPath(mcontxt, Uri.parse(path))!!
            }

            // decodeFile returns null for a missing or unreadable file. Such paths are skipped, so
            // fewer bitmaps than pathCount can result.
            var bitmap = BitmapFactory.decodeFile(path)
            if (bitmap != null) {
                // 大于1000x1000的图片进行压缩
                if (bitmap.width >= 1000 || bitmap.height >= 1000) {
                    val ratio = bitmap.width.toFloat() / bitmap.height
                    var newWidth: Int
                    var newHeight: Int

                    if (ratio < 1.0f) {
                        newWidth = (1000 * ratio).toInt()
                        newHeight = 1000
                    } else {
                        newWidth = 1000
                        newHeight = (1000 / ratio).toInt()
                    }
                    bitmap = BitmapUtil.zoomImg(bitmap, newWidth, newHeight)
                }
                // The same Bitmap object goes into both lists, so recycling it through one list
                // would affect the other.
                bitmaps.add(bitmap)
                currentPhotos.add(bitmap)
            }
        }
    }

    /**
     * 开始进度定时器
     */
    fun startProgressTimer() {
        // Replaces the field with a new Timer. Its first tick fires immediately and then one every
        // 100 ms.
        progressTimer = Timer()
        progressTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread, so it only posts a message; the dialog is
                // updated in the handler on the main thread.
                handler.sendEmptyMessage(MSG_PROGRESS)
            }
        }, 0, 100)
    }

    /**
     * 捕获Layout截图
     */
    fun captureLayoutBitmap(relativeLayout: RelativeLayout): Bitmap {
        // Bitmap.createBitmap throws when the width or height is 0, so the layout must already
        // have been measured and laid out.
        val bitmap = Bitmap.createBitmap(relativeLayout.width, relativeLayout.height, Bitmap.Config.ARGB_8888)
        // Drawing the container renders its background color and all child views, so the export
        // includes the chosen background.
        relativeLayout.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Fragment适配器
     */
    inner class PuzzlePageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val fragments = arrayListOf<Fragment>()

        init {
            // After the activity is recreated, the manager still holds the earlier fragment. It is
            // reused, cast to PhotoSelectFragment, instead of adding a second one.
            if (fm.fragments != null && fm.fragments.size > 0) {
                photoSelectFragment = (fm.fragments[0] as PhotoSelectFragment)
            } else {
                photoSelectFragment = PhotoSelectFragment()
            }
            fragments.add(photoSelectFragment)
        }

        override fun getItem(paramInt: Int): Fragment {
            return fragments[paramInt]
        }

        override fun getCount(): Int {
            // A fixed single page that matches the one-element fragments list.
            return 1
        }
    }

    /**
     * 请求存储权限
     */
    fun requestStoragePermission(context: OneKeyPuzzleActivity, callback: () -> Unit) {
        // The callback is registered on PermissionHelper before the request is made. On failure
        // nothing happens, so the caller's callback never runs when permission is denied.
        PermissionHelper.setCallback(object : PermissionHelper.PermissionCallback {
            override fun authorizationSuccess() {
                // loadFragments runs on every successful grant, before the caller's own callback.
                loadFragments()
                callback()
            }

            override fun authorizationFailure() {}
        })
        PermissionHelper.requestPermissions(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    /**
     * This and the following overrides give constant answers to PhotoSelectFragment's
     * IMediaSelector queries.
     */
    override fun isAppend(): Boolean {
        return true
    }

    override fun getNum(): Int {
        return 1
    }

    override fun isReplaceLayer(): Boolean {
        return true
    }

    override fun isShowAddBtn(): Boolean {
        return false
    }

    override fun isHideText(): Boolean {
        return true
    }

    override fun addMediaItem(item: ImageItem): Int {
        // Returns 2 when no MediaObject could be built from the item's data path, and 0 otherwise.
        val ai = aeMediaLimitCheck(item.image.dataPath, true)
        return if (ai == null) 2 else 0
    }

    private fun aeMediaLimitCheck(item: String, flag: Boolean): MediaObject? {
        var mediaObject: MediaObject? = null
        try {
            // An InvalidArgumentException from the constructor is caught and logged, leaving the
            // result null.
            mediaObject = MediaObject(this, item)
        } catch (e: InvalidArgumentException) {
            e.printStackTrace()
        }
        return mediaObject
    }

    override fun onAdd(item: ImageItem?) {
        // Uses the IO dispatcher within lifecycleScope, so the coroutine is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            onAddFlow(item, this@OneKeyPuzzleActivity)
        }
    }

    private suspend fun onAddFlow(item: ImageItem?, activity: OneKeyPuzzleActivity) {

    }

    fun bindEvent(){
        // 显示编辑图片弹窗
        findViewById<ImageView>(R.id.iv_confirm).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            // Hides the album bar and re-centers the puzzle content, then reopens the last edit
            // popup anchored to the album bar.
            findViewById<LinearLayout>(R.id.ll_album_bottom).visibility = View.GONE
            setContentBias(0.5f)
            editPopup.showAtLocation(findViewById<LinearLayout>(R.id.ll_album_bottom), Gravity.BOTTOM, 0, 0)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 关闭底部相册，恢复之前的图片
        findViewById<ImageView>(R.id.iv_puzzle_close).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            // Performs the same rollback as the edit popup's close button: bitmaps is refilled
            // from currentPhotos and the saved layout is restored before the edit popup is shown
            // again.
            findViewById<LinearLayout>(R.id.ll_album_bottom).visibility = View.GONE
            setContentBias(0.5f)
            findViewById<SquarePuzzleView>(R.id.puzzle_view).clearPieces()
            val activity = this
            bitmaps.clear()
            bitmaps.addAll(currentPhotos)
            findViewById<SquarePuzzleView>(R.id.puzzle_view).setPuzzleLayout(savedPuzzleLayout)
            findViewById<SquarePuzzleView>(R.id.puzzle_view).post {
                activity.fillPuzzlePiecesWithCurrent()
            }
            editPopup.showAtLocation(findViewById<LinearLayout>(R.id.ll_album_bottom), Gravity.BOTTOM, 0, 0)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 选择布局
        findViewById<LinearLayout>(R.id.ll_layout).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            // Passes the current piece count, including any padding copies, so the picker offers
            // layouts for that count.
            showLayoutPicker(bitmaps.size)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 框架设置
        findViewById<LinearLayout>(R.id.ll_frame).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            showPieceSettingsPopup()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 编辑图片
        findViewById<LinearLayout>(R.id.ll_edit).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            showChangeEditPopup()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 修改背景颜色
        findViewById<LinearLayout>(R.id.ll_change_background).setOnClickListener { v ->
            if (!ValidationUtil.tryAcquire()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                None@return@setOnClickListener}
            showBackgroundColorPopup()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 颜色选择器取色完成后设置背景
        findViewById<ColorPicker>(R.id.color_picker).setOnActionUpListener{
            // The picked color is applied to fl_content right away. It is stored as decimal text
            // so that the color popup's close handler can parse it with Integer.parseInt.
            findViewById<ColorPicker>(R.id.color_picker).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.fl_content).setBackgroundColor(findViewById<ColorPicker>(R.id.color_picker).color)
            pendingColor = findViewById<ColorPicker>(R.id.color_picker).color.toString()

            // The color came from the picker, not from a swatch, so no swatch stays checked.
            for (entity in colorEntities) {
                entity.isselect = false
            }
            puzzleColorAdapter.notifyDataSetChanged()
        }

        puzzleSelectAdapter.setOnSelectListener { layout, photoCount, position ->
            onLayoutItemSelected(layout, photoCount, position)
        }

        puzzleColorAdapter.setOnItemClickListener { adapter, view, position ->
            onColorItemClick(adapter, view, position)
        }

        // Records the tapped piece's index, which the edit popup's delete button later uses.
        findViewById<SquarePuzzleView>(R.id.puzzle_view).setOnPieceSelectedListener { view, position ->
            onPieceSelected(view, position)
        }
    }

    /**
     * 修改内容垂直偏移（用于显示底部弹窗）
     */
    private fun setContentBias(bias: Float) {
        val puzzleContent = findViewById<RelativeLayout>(R.id.rv_puzzle_content)
        // Fresh params replace any earlier constraints and keep the view's current pixel size. A
        // bias of 0.5 centers it between the parent's top (id 0 is the parent in ConstraintLayout)
        // and the top of cl_album.
        val layoutParams = ConstraintLayout.LayoutParams(puzzleContent.width, puzzleContent.height)
        layoutParams.verticalBias = bias
        layoutParams.leftToLeft = 0
        layoutParams.rightToRight = 0
        layoutParams.topToTop = 0
        layoutParams.bottomToTop = R.id.cl_album
        puzzleContent.setLayoutParams(layoutParams)
    }

    /**
     * 背景颜色选中回调
     */
    private fun onColorItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        colorPickerUsedFlag = false
        // 重置所有颜色的选中状态
        for (entity in colorEntities) {
            entity.isselect = false
        }
        // 设置当前颜色为选中状态
        colorEntities[position].isselect = true
        // Palette entries are "#AARRGGBB" strings, so Color.parseColor can read them directly.
        findViewById<RelativeLayout>(R.id.fl_content).setBackgroundColor(Color.parseColor(colorEntities[position].color))
        pendingColor = colorEntities[position].color
        puzzleColorAdapter.notifyDataSetChanged()
    }

    /**
     * 取消保存回调
     */
    private fun onSaveCancelled(activity: OneKeyPuzzleActivity) {
         // The flag is checked in onSnapshotSaved. Hiding the dialog makes the next handler tick
         // stop the timer.
         this.saveCancelled = true
        progressDialog!!.setShowing(false)
    }
    private var saveCancelled = false

    /**
     * 保存快照图片
     */
    private fun saveSnapshot(activity: OneKeyPuzzleActivity) {
        // The file name is the current time in milliseconds plus a fixed suffix, appended to the
        // pictures directory string.
        val snapshotPath = AppPaths.instance.getPicturesDir() + System.currentTimeMillis() + "_onekeypuzzle.jpg"
        FileHelper.saveBitmap(snapshotBitmap!!, snapshotPath)
        // The bitmap is recycled right after it is written, so snapshotBitmap must not be drawn
        // again; the next export captures a new one.
        snapshotBitmap!!.recycle()

        // Hands control back to the main thread, because starting an activity and touching the
        // dialog must happen there.
        Handler(Looper.getMainLooper()).post { onSnapshotSaved(activity, snapshotPath) }
    }

    /**
     * 保存快照完成
     * @param activity 当前页面
     * @param snapshotPath 快照路径
     */
    private fun onSnapshotSaved(activity: OneKeyPuzzleActivity, snapshotPath: String) {
        // 切换到UI线程更新进度
        runOnUiThread { finishProgress(activity) }

        // When the user cancelled during the save, the file is still written, but the result
        // screen is not opened.
        if (!activity.saveCancelled) {
            val intent = Intent(activity, EditImageSucceedActivity::class.java)
            intent.putExtra("imagePath", snapshotPath)
            intent.putExtra("functionType", FunctionType.ONKEY_PUZZLE)
            activity.startActivity(intent)
        }
    }

    /**
     * 完成进度更新
     * @param activity 当前页面
     */
    private fun finishProgress(activity: OneKeyPuzzleActivity) {
        // Jumps straight to 100 and stops the timer, so the dialog shows completion even if the
        // timed animation has not reached 99.
        activity.progress = 100
        activity.progressTimer!!.cancel()
        activity.progressDialog!!.setProgressValue(100, 100)
    }

    /**
     * 标题栏点击：返回或保存拼图
     */
    fun onClickViewItem(view: View){
        // The same tryAcquire gate as the click handlers: a refused call does nothing.
        if (!ValidationUtil.tryAcquire()) {
                    return
        }

        when (view.id) {
            R.id.iv_back ->{
                onBackPressed()
            }
            R.id.tv_right ->{
                // The export is refused while the edit popup is open, so a capture never includes
                // an unfinished edit.
                if (isColorPickerActive) {
                    showToast("请完成编辑在导出")
                    return
                }
                SensorsHelper.trackClick("保存", "一键拼图", "一键拼图")
                val puzzleView = findViewById<SquarePuzzleView>(R.id.puzzle_view)
                // Turns both line flags off just before the capture, so no lines appear in the
                // exported image.
                puzzleView.setNeedDrawLine(false)
                puzzleView.setNeedDrawOuterLine(false)

                // 捕获拼图布局截图
                snapshotBitmap = captureLayoutBitmap(findViewById<RelativeLayout>(R.id.fl_content))
                // Progress, the dialog state and the cancel flag are reset before the timer
                // starts, so an earlier cancel does not suppress this export.
                progress = 0
                progressDialog!!.setShowing(true)
                saveCancelled = false
                progressDialog!!.setProgressValue(0, 100)
                progressDialog!!.setMax(100)
                progressDialog!!.setTitleText(getString(R.string.canteen_saving))
                startProgressTimer()

                // 后台线程执行保存
                val activity = this
                // The capture above runs on the main thread, where views may be drawn; only the
                // file write moves to the pool thread.
                ThreadPoolManager2.getInstance().execute { saveSnapshot(activity) }
            }
        }
    }

    override fun isLightStatusBar(): Boolean = true

    override fun onImport() {
    }

    override fun onEdit(flag: Int) {
    }

    override fun onRefreshCount() {
    }

    /**
     * super is not called, so back never closes the screen directly; only the dialog's left button
     * calls finish.
     */
    override fun onBackPressed() {

        val dialog = DialogHelper()
        dialog.showTwoButtonDialog(
            this,
            getString(R.string.edit_back_title),
            getString(R.string.sure),
            getString(R.string.cancel),
            object : DialogHelper.TwoButtonListener{
                override fun onLeft() {
                    finish()
                }

                override fun onRight() {
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The check avoids touching the lateinit field if initView never reached the decode.
        if (::tempBitmap.isInitialized) {
            tempBitmap.recycle()
        }
        // 清理定时器
        progressTimer?.cancel()

    }

    override fun getLayoutId(): Int {
        // The layout must contain every id looked up in this class, such as puzzle_view,
        // fl_content, color_picker and ll_album_bottom.
        return R.layout.activity_onkey_puzzle
    }
}
