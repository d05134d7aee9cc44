/*
 * Lets the user pick a grid for one photo, cuts the displayed image into that many tiles, and
 * opens a preview screen. The first path in the photoList extra is loaded with Glide. Grid options
 * call applyGrid, and the two orientation buttons rebuild the image matrix to fit the view's width
 * or height. The title's right-hand text shows a loading dialog and runs splitImage, which fills
 * CutterBitmapCache and sets cuttingDone. The observer then launches PreviewActivity, and an OK
 * result with data is passed back to this screen's caller together with the grid size.
 */
package com.bravotra.cutterman

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bravotra.cutterman.databinding.ActivityCutterManBinding
import com.bravotra.puzzcommon.dialog.LoadingDialog
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.util.ActivityStack

class CutterManActivity : BaseMVVMActivity<ActivityCutterManBinding, CutterManMVVMViewModel>(), View.OnClickListener {

    /**
     * Snapshot of the view's current drawable, taken when an orientation button is tapped; both
     * fit functions do nothing while it is null.
     */
    private var sourceBitmap: Bitmap? = null

    private var photoPath: String = ""

    /**
     * Set later in initView than the observer that uses it; the observer calls it through ?. so a
     * null launcher launches nothing.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Removes the highlight from all four grid options, so that only the option chosen next is
     * shown as selected.
     */
    private fun clearSelection() {
        mVDB.itemImage9.background = null
        mVDB.itemImage6.background = null
        mVDB.itemImage4.background = null
        mVDB.itemImage3.background = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 添加到堆栈
        ActivityStack.getInstance().pushActivity(this)
        // 布局延伸至状态栏下方
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // 绑定点击事件监听
        mVDB.clickListener = this

        // Only the first path is used; a missing extra throws at !!, and an empty list throws on
        // the index.
        photoPath = intent.getStringArrayListExtra("photoList")!![0]

        // 加载图片
        Glide.with(this).load(photoPath).into(mVDB.imageCutterMan)

        // 初始化标题组件
        initTitleBar()

        /*
         * 跳转到预览编辑片面
         */
        mVM.cuttingDone.observe(this) { cutterDone ->
            LoadingDialog.dismiss()
            // The dialog is dismissed on every emission, including the false written back below,
            // but only true opens the preview.
            if (cutterDone) {
                // Consumed once so a recreated screen does not open the preview again.
                mVM.cuttingDone.value = false
                val intent = Intent(this, PreviewActivity::class.java)
                intent.putExtra("horizontalPicNumber",
                    mVDB.imageCutterMan.horizontalPicNumber)
                intent.putExtra("verticalPicNumber",
                    mVDB.imageCutterMan.verticalPicNumber)
                launcher?.launch(intent)
            }
        }

        // The AndroidX result API requires this registration before the activity is started, so it
        // is done here and not when the preview is requested.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Log.e("回调处理：", "CutterManActivity -- ${result.data != null}  -- ${result.resultCode == RESULT_OK}")
            // A result other than RESULT_OK, or one with no data, leaves this screen open so
            // another grid can be chosen.
            if (result.resultCode == RESULT_OK) {
                result.data?.let { resultData ->
                    val editResult = resultData.getStringArrayListExtra("edit_result")
                    // Forwards the edit_result list as received, which may be null, along with the
                    // grid size in use at return time.
                    val intent = Intent()
                    intent.putExtra("edit_result", editResult)
                    intent.putExtra("horizontalPicNumber",
                        mVDB.imageCutterMan.horizontalPicNumber)
                    intent.putExtra("verticalPicNumber",
                        mVDB.imageCutterMan.verticalPicNumber)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * 根据九宫格数量 大小 平分图片
     */
    private fun splitImage() {
        // The drawing cache holds the view as rendered, with its current matrix and scale applied,
        // so the tiles match what is on screen; the bitmap is taken while the cache is still
        // enabled.
        mVDB.imageCutterMan.isDrawingCacheEnabled = true
        mVDB.imageCutterMan.buildDrawingCache(true)
        val cacheBitmap = Bitmap.createBitmap(mVDB.imageCutterMan.drawingCache)
        mVDB.imageCutterMan.isDrawingCacheEnabled = false

        // 图片显示 size
        val srcSize = mVDB.imageCutterMan.itemWidth.toInt()
        // 实际图片尺寸
        val realWidth = cacheBitmap.width
        // Lengths are in the cached bitmap's pixels, while srcSize and space are in the view's
        // layout units.
        val realHeight = cacheBitmap.height
        // 横行图片数量
        val rowItem = mVDB.imageCutterMan.horizontalPicNumber
        // 纵处图片数量
        val colItem = mVDB.imageCutterMan.verticalPicNumber
        // 图片显示分割线间隙
        val space = 24
        /*
         * 分割线定位
         */
        val realSrcSizeWidth = srcSize * rowItem + space * (rowItem - 1)
        // Total displayed extent is the tiles plus the gaps between them: 3 tiles of 300 with 24
        // gaps gives 300*3 + 24*2 = 948.
        val realSrcSizeHeight = srcSize * colItem + space * (colItem - 1)
        // Multiplying before dividing keeps integer precision: with realWidth 474, gridWidth =
        // 300*474/948 = 150 and gridSpace = 24*474/948 = 12; remainders are truncated.
        val gridWidth = srcSize * realWidth / realSrcSizeWidth
        val gridHeight = srcSize * realHeight / realSrcSizeHeight
        val gridSpace = space * realWidth / realSrcSizeWidth
        val gridSpaceHeight = space * realHeight / realSrcSizeHeight

        // 清空裁剪  图片缓存
        CutterBitmapCache.bitmaps = ArrayList()
        // row 行 高中 col 列 宽中
        for (row in 0 until colItem) {
            for (col in 0 until rowItem) {
                // Each offset skips the tiles and gaps before it: with the numbers above, col 2
                // starts at (150+12)*2 = 324 and spans 324 to 474.
                val croppedBitmap = Bitmap.createBitmap(
                    cacheBitmap,
                    (gridWidth + gridSpace) * col,
                    (gridHeight + gridSpaceHeight) * row,
                    gridWidth,
                    gridHeight
                )
                // 保存实际裁剪的 图片
                CutterBitmapCache.bitmaps.add(croppedBitmap)
            }
        }

        // Setting true on the main thread notifies the observer in initView, which dismisses the
        // loading dialog and launches the preview.
        mVM.cuttingDone.value = true
    }

    private fun initTitleBar() {
        // 标题
        findViewById<TextView>(R.id.txt_cutter_man_top_title).text = getString(R.string.cutter_man_title)

        // 返回上一页点击事件监听
        findViewById<ImageView>(R.id.image_cutter_man_return).setOnClickListener {
            // The back arrow goes through onBackPressed, so it leaves the screen the same way the
            // system back button does.
            this.onBackPressed()
        }

        // 预览
        findViewById<TextView>(R.id.txt_cutter_man_top_title_right).apply {
            this.visibility = View.VISIBLE
            this.text = getString(R.string.string_preview)
            this.setOnClickListener {
                // The dialog is shown before splitImage, which runs on the main thread; it is
                // closed by the cuttingDone observer, not here.
                LoadingDialog.show(this@CutterManActivity)
                splitImage()
            }
        }
    }

    /**
     * Clears every option's highlight first and then sets the view's grid; each caller highlights
     * its own option afterwards.
     */
    private fun applyGrid(horizontalPicNumber: Int, verticalPicNumber: Int) {
        clearSelection()
        mVDB.imageCutterMan.setSquaresNumber(horizontalPicNumber, verticalPicNumber)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cutter_man
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Arguments are the horizontal count and then the vertical count, so (3, 2) means 3
            // across by 2 down, or 6 tiles.
            R.id.relayout_cutter_man_item_9 -> {
                applyGrid(3, 3)
                mVDB.itemImage9.setBackgroundResource(R.drawable.cutter_man_radio_bg)
            }
            R.id.relayout_cutter_man_item_6 -> {
                applyGrid(3, 2)
                mVDB.itemImage6.setBackgroundResource(R.drawable.cutter_man_radio_bg)
            }
            R.id.relayout_cutter_man_item_4 -> {
                applyGrid(2, 2)
                mVDB.itemImage4.setBackgroundResource(R.drawable.cutter_man_radio_bg)
            }
            R.id.relayout_cutter_man_item_3 -> {
                applyGrid(3, 1)
                mVDB.itemImage3.setBackgroundResource(R.drawable.cutter_man_radio_bg)
            }
            R.id.img_cutter_man_vertical -> {
                // The declared non-null type makes this throw if the view has no drawable yet.
                val drawable: Drawable = mVDB.imageCutterMan.drawable
                // toBitmap uses the drawable's intrinsic width and height by default, so the fit
                // below is computed from those sizes.
                sourceBitmap = drawable.toBitmap()
                fitToHeight()
            }
            R.id.img_cutter_man_horizontal -> {
                val drawable: Drawable = mVDB.imageCutterMan.drawable
                sourceBitmap = drawable.toBitmap()
                fitToWidth()
            }
        }
    }

    /**
     * 设置初始缩放图片大小 并居中
     * 缩放图片 至 图片 符合控件宽度
     */
    private fun fitToWidth() {
        // Scale is view width over bitmap width, clamped to 0.3–4. With a 1080x1500 view and a
        // 540x900 bitmap, scale = 2.0 and translate = (270, 300).
        mVDB.imageCutterMan.scaleType = ImageView.ScaleType.MATRIX
        // 图片控件 宽度
        val imageWidth = mVDB.imageCutterMan.measuredWidth
        // 图片控件 高度
        val imageHeight = mVDB.imageCutterMan.measuredHeight
        // Skipped before the view is measured or before a bitmap has been captured.
        if (imageWidth > 0 && imageHeight > 0 && sourceBitmap != null) {
            // 图片缩放比例
            var scale = imageWidth * 1.0f / sourceBitmap!!.width
            // 最大缩放比例为 4
            if (scale >= 4.0f) {
                scale = 4.0f
            }
            // 最小缩放比例为 0.3
            if (scale <= 0.3f) {
                scale = 0.3f
            }
            // 平移x
            val translateX = ((imageWidth - sourceBitmap!!.width) * 1.0f / 2)
            // 平移y
            val translateY = ((imageHeight - sourceBitmap!!.height) * 1.0f / 2)
            // 图片缩放
            val matrix = Matrix()
            // Scaling about the bitmap's own centre keeps that point fixed. The centre (270, 450)
            // stays put, and the translate then moves it to (540, 750), the view's centre,
            // whatever the scale.
            matrix.setScale(
                scale,
                scale,
                (sourceBitmap!!.width / 2).toFloat(),
                (sourceBitmap!!.height / 2).toFloat()
            )
            // 将图片平移至控件画布中心
            matrix.postTranslate(translateX, translateY)
            mVDB.imageCutterMan.imageMatrix = matrix
            // Passes the same scale and offsets to the view, keeping them in step with the matrix
            // set just above.
            mVDB.imageCutterMan.setImageLocation(scale, translateX, translateY)
            mVDB.imageCutterMan.invalidate()
        }
    }

    /**
     * 设置初始缩放图片大小 并居中
     * 缩放图片 至 图片 符合控件高度
     */
    private fun fitToHeight() {
        // Works like fitToWidth but takes the scale from the heights: with a 1500-high view and a
        // 900-high bitmap, scale ≈ 1.67. The translation does not depend on scale, so clamping
        // after it gives the same result.
        mVDB.imageCutterMan.scaleType = ImageView.ScaleType.MATRIX
        // 图片控件 宽度
        val imageWidth = mVDB.imageCutterMan.measuredWidth
        // 图片控件 高度
        val imageHeight = mVDB.imageCutterMan.measuredHeight
        // Skipped before the view is measured or before a bitmap has been captured.
        if (imageWidth > 0 && imageHeight > 0 && sourceBitmap != null) {
            // 图片缩放比例
            var scale = imageHeight * 1.0f / sourceBitmap!!.height
            // 平移x
            val translateX = ((imageWidth - sourceBitmap!!.width) * 1.0f / 2)
            // 平移y
            val translateY = ((imageHeight - sourceBitmap!!.height) * 1.0f / 2)
            // 最大缩放比例为 4
            if (scale >= 4.0f) {
                scale = 4.0f
            }
            // 最小缩放比例为 0.3
            if (scale <= 0.3f) {
                scale = 0.3f
            }
            // 图片缩放
            val matrix = Matrix()
            // Scales about the bitmap centre, so after the translate the image stays centred in
            // the view.
            matrix.setScale(
                scale,
                scale,
                (sourceBitmap!!.width / 2).toFloat(),
                (sourceBitmap!!.height / 2).toFloat()
            )
            // 将图片平移至控件画布中心
            matrix.postTranslate(translateX, translateY)
            mVDB.imageCutterMan.imageMatrix = matrix
            mVDB.imageCutterMan.setImageLocation(scale, translateX, translateY)
            mVDB.imageCutterMan.invalidate()
        }
    }
}
