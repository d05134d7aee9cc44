/*
 * Keeps two states: the committed one in the view model and a preview in the show fields, which
 * render draws. showModel copies the model into the preview, and the border and background
 * callbacks write both states. onPartsChanged updates only the preview, until the edit menu's OK
 * commits a copy of its list or its close drops it. Each render decodes every picture again, crops
 * each one into a piece with BitmapUtil2 and rebuilds the container's image views, and export
 * stitches the same pieces. The four menu fragments share one container, and showMenu leaves
 * exactly one of them visible.
 */
package com.bravotra.puzzlemodel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.io.FileInputStream
import com.bravotra.puzzcommon.PuzzlePhotoActivity
import com.bravotra.puzzcommon.dialog.LoadingDialog
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.util.ActivityStack
import com.bravotra.puzzcommon.util.BitmapUtil2
import com.bravotra.puzzlemodel.bean.HVPuzzleBean
import com.bravotra.puzzlemodel.databinding.ActivityTransverseLongitudinalBinding
import com.bravotra.puzzlemodel.transverselongitudinal.HVMVVMDialog
import com.bravotra.puzzlemodel.transverselongitudinal.PuzzleInterface
import com.bravotra.puzzlemodel.transverselongitudinal.TransverseLongitudinalMVVMViewModel
import com.bravotra.puzzlemodel.transverselongitudinal.fragment.BackgroundFragment
import com.bravotra.puzzlemodel.transverselongitudinal.fragment.BorderFragment
import com.bravotra.puzzlemodel.transverselongitudinal.fragment.EditFragment
import com.bravotra.puzzlemodel.transverselongitudinal.fragment.MenuFragment

/**
 * 横向/竖向拼图：extras "isVertical" and "photoList". The pictures are joined side by side (or one
 * below the other) with the inside gap, outside border, round corners and background colour the
 * menu fragments set; export saves the joined JPEG and returns its path as "edit_result".
 */
class TransverseLongitudinalActivity :
    BaseMVVMActivity<ActivityTransverseLongitudinalBinding, TransverseLongitudinalMVVMViewModel>(), PuzzleInterface {

    /**
     * Read from the extra; it sets the container's orientation, the side used for sampling, the
     * crop arguments and the stitch direction.
     */
    private var isVertical = true

    // what the preview shows: the model's values while a menu previews its own
    private var showBeans: ArrayList<HVPuzzleBean> = ArrayList()
    private var showGap = 0
    private var showBorder = 0
    private var showRound = 0
    private var showColor = 0

    /**
     * Each menu is built once and reused; initView adds all four, and showMenu only toggles their
     * visibility.
     */
    private val menuFragment = MenuFragment()
    private val borderFragment = BorderFragment()
    private val editFragment = EditFragment()
    private val backgroundFragment = BackgroundFragment()

    override fun getLayoutId(): Int = R.layout.activity_transverse_longitudinal

    override fun initView(savedInstanceState: Bundle?) {
        // Registers this screen in the puzzle module's weakly held list.
        ActivityStack.getInstance().pushActivity(this)
        isVertical = intent.getBooleanExtra("isVertical", true)
        // A missing extra leaves the puzzle empty, and export then shows the failure toast.
        val photos = intent.getStringArrayListExtra("photoList") ?: arrayListOf()
        for (photo in photos) {
            mVM.puzzleBeans.add(HVPuzzleBean(photo))
        }
        // This is the value showModel reads into showColor, the preview background.
        mVM.borderColor = android.graphics.Color.WHITE
        mVM.bgColor = 0
        mVDB.puzzleContainer.orientation = if (isVertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

        findViewById<TextView>(R.id.txt_top_title).text =
            getString(if (isVertical) R.string.puzzle_vertical else R.string.puzzle_horizontal)
        findViewById<ImageView>(R.id.image_return).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.txt_top_title_right).apply {
            visibility = View.VISIBLE
            text = getString(R.string.str_puzzle_export)
            setOnClickListener { export() }
        }

        // commitNow applies the hides before showModel runs, so render already sees the edit menu
        // as hidden and draws no selection frame.
        supportFragmentManager.beginTransaction()
            .add(R.id.menu_container, menuFragment)
            .add(R.id.menu_container, borderFragment).hide(borderFragment)
            .add(R.id.menu_container, editFragment).hide(editFragment)
            .add(R.id.menu_container, backgroundFragment).hide(backgroundFragment)
            .commitNow()
        showModel()
    }

    /** Preview of the committed state. */
    private fun showModel() {
        // This is the model's own list object, not a copy.
        showBeans = mVM.puzzleBeans
        showGap = mVM.gap
        // columns holds the outside border and rows the round corner, as set by onColorSelected
        // and onWidthChanged.
        showBorder = mVM.columns
        showRound = mVM.rows
        showColor = mVM.borderColor
        render()
    }

    private fun loadBitmap(path: String): Bitmap? {
        // A path with no scheme or with the file scheme is read from disk; any other Uri goes
        // through the content resolver.
        val uri = Uri.parse(path)
        // A lambda, because each decode consumes its stream and the second pass needs a fresh one.
        val open = {
            if (uri.scheme == null || uri.scheme == "file") FileInputStream(uri.path) else contentResolver.openInputStream(uri)
        }
        val options = BitmapFactory.Options()
        return try {
            // The first pass reads only the dimensions into options and allocates no pixels.
            options.inJustDecodeBounds = true
            open()?.use { BitmapFactory.decodeStream(it, null, options) }
            options.inSampleSize = sampleSize(options)
            options.inJustDecodeBounds = false
            // A failure to open or decode, such as a missing file, ends in null, and the picture
            // is then left out.
            open()?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun sampleSize(options: BitmapFactory.Options): Int {
        var size = 1
        // This is the side that must fill the screen: the width when pictures are stacked, the
        // height when they sit side by side.
        val side = if (isVertical) options.outWidth else options.outHeight
        // size doubles while one more halving still keeps at least TARGET_SIZE. A 4000 px side
        // gives 2 (2000 px), a 2000 px side gives 1, and an unknown size of -1 also gives 1.
        while (side / (size * 2) >= TARGET_SIZE) size *= 2
        return size
    }

    /** One picture cropped to its rect, framed by the gap and border, on the background colour. */
    private fun pieceBitmap(index: Int, count: Int, bitmap: Bitmap, bean: HVPuzzleBean): Bitmap {
        // Only the first piece gets the border on its leading edge; later ones get the gap there,
        // so each gap appears once between neighbours. Three pictures with border 20 and gap 10
        // get leading edges 20, 10, 10 and trailing edges 0, 0, 20.
        val first = if (index == 0) showBorder else showGap
        val last = if (index == count - 1) showBorder else 0
        // The branches swap the argument positions of first and last and pass 0 for vertical or 1
        // for horizontal.
        return if (isVertical) {
            BitmapUtil2.cropRoundedBitmap(showBorder, first, showBorder, last, showRound, TARGET_SIZE, 0, bitmap, showColor, bean.rectf)
        } else {
            BitmapUtil2.cropRoundedBitmap(first, showBorder, last, showBorder, showRound, TARGET_SIZE, 1, bitmap, showColor, bean.rectf)
        }
    }

    /** Pieces by picture index: a picture that cannot be decoded is left out, the rest keep their index. */
    private fun pieces(): LinkedHashMap<Int, Bitmap> {
        val result = LinkedHashMap<Int, Bitmap>()
        // Every picture is decoded first, so the number of decodable ones is known before the last
        // piece is chosen.
        val bitmaps = showBeans.map { loadBitmap(it.imagePath) }
        val count = bitmaps.count { it != null }
        for ((i, bean) in showBeans.withIndex()) {
            val bitmap = bitmaps[i] ?: continue
            // result.size is the position among decoded pictures, while the key stays the
            // picture's index. With picture 1 unreadable, picture 2 becomes piece 1 of 2 under key
            // 2.
            result[i] = pieceBitmap(result.size, count, bitmap, bean)
        }
        return result
    }

    private fun render() {
        val container = mVDB.puzzleContainer
        // The container is rebuilt from scratch on every change.
        container.removeAllViews()
        container.setBackgroundColor(showColor)
        // Pieces are sized from the screen width: stacked pieces fill it, and side-by-side pieces
        // get half of it as their height.
        val screen = resources!!.displayMetrics.widthPixels
        for ((i, piece) in pieces()) {
            val view = ImageView(this)
            view.adjustViewBounds = true
            view.setImageBitmap(piece)
            view.layoutParams = if (isVertical) {
                // The height keeps the aspect ratio: a 1080 px screen and a 2160x1440 piece give
                // 1080x720.
                LinearLayout.LayoutParams(screen, screen * piece.height / piece.width)
            } else {
                // Int arithmetic runs left to right: a 1080 px screen and a 1000x2000 piece give
                // height 540 and width 540*1000/2000 = 270.
                LinearLayout.LayoutParams(screen / 2 * piece.width / piece.height, screen / 2)
            }
            // The frame marks the selected picture only while the edit menu is open.
            if (i == mVM.selectedIndex && !editFragment.isHidden) {
                view.foreground = getDrawable(R.drawable.shape_puzzle_piece_selected)
            }
            // i is the picture's index in showBeans, so a click reaches the right picture even
            // when an earlier one failed to decode.
            view.setOnClickListener { onPieceClick(i) }
            container.addView(view)
        }
    }

    private fun onPieceClick(index: Int) {
        if (!editFragment.isHidden) {
            // In edit mode a click selects the picture and redraws to move the frame; the fragment
            // gets the committed list.
            mVM.selectedIndex = index
            editFragment.setPhotos(mVM.puzzleBeans, index)
            render()
            return
        }
        // Otherwise the dialog receives the model's own bean, and on confirm showModel redraws
        // from the model.
        HVMVVMDialog(mVM.puzzleBeans[index], object : HVMVVMDialog.OnConfirmListener {
            override fun onConfirm(bean: HVPuzzleBean) {
                showModel()
            }
        }).show(supportFragmentManager, "hv_dialog")
    }

    private fun showMenu(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Afterwards exactly one fragment is visible, and commitNow makes isHidden current before
        // the caller renders.
        for (f in arrayOf(menuFragment, borderFragment, editFragment, backgroundFragment)) {
            if (f === fragment) transaction.show(f) else transaction.hide(f)
        }
        transaction.commitNow()
    }

    private fun export() {
        // Builds the pieces from the preview state in the show fields.
        val list = ArrayList(pieces().values)
        // Empty when there are no pictures or none of them decodes.
        if (list.isEmpty()) {
            Toast.makeText(this, "保存失败，请重试", Toast.LENGTH_SHORT).show()
            return
        }
        var width = 0
        var height = 0
        // Stacked pieces add up their heights under the widest width, and side-by-side pieces add
        // up their widths under the tallest height; 1080x700 and 1080x900 stacked give 1080x1600.
        for (piece in list) {
            if (isVertical) {
                width = maxOf(width, piece.width)
                height += piece.height
            } else {
                width += piece.width
                height = maxOf(height, piece.height)
            }
        }
        // Shown before the stitch and closed in the save callback, whatever the outcome.
        LoadingDialog.show(this)
        val joined = BitmapUtil2.stitchBitmaps(list, width, height, isVertical)
        BitmapUtil2.saveToAlbum(this, joined) { success, path ->
            LoadingDialog.dismiss()
            if (success) {
                // The caller reads the saved file's path from edit_result.
                setResult(Activity.RESULT_OK, Intent().putExtra("edit_result", path))
                finish()
            } else {
                Toast.makeText(this, "保存失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the picker started by onClose; its first album_result entry goes to the
        // edit menu.
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK) {
            data?.getStringArrayListExtra("album_result")?.firstOrNull()?.let { editFragment.setPhotoUri(it) }
        }
    }

    // EditFragment: pick a picture to replace or add
    override fun onClose() {
        // REQUEST_PHOTO ties the picker's answer to onActivityResult.
        PuzzlePhotoActivity.start(this, 1, REQUEST_PHOTO)
    }

    // MenuFragment opens a menu by mode; the menus hand back any other value when they close
    override fun onRotationChanged(mMethodType: Int) {
        // Compares against the view model's mode values; any other value returns to the main menu.
        when (mMethodType) {
            mVM.modeHorizontal -> showMenu(borderFragment)
            mVM.modeVertical -> {
                // The edit menu gets the committed list and the current selection before it is
                // shown.
                editFragment.setPhotos(mVM.puzzleBeans, mVM.selectedIndex)
                showMenu(editFragment)
            }
            mVM.modeMixed -> showMenu(backgroundFragment)
            else -> showMenu(menuFragment)
        }
        // Redraws so the selection frame follows the edit menu's visibility.
        render()
    }

    // EditFragment: OK hands the edited list, close hands null
    override fun onPuzzleSelected(imgsList: ArrayList<HVPuzzleBean>?, wh: Int) {
        if (imgsList != null) {
            // Stores a new list built from each bean's copy(), so adding to or removing from
            // imgsList afterwards does not change the model's list.
            mVM.puzzleBeans = ArrayList(imgsList.map { it.copy() })
        }
        // -1 matches no piece, which clears the frame.
        mVM.selectedIndex = -1
        showMenu(menuFragment)
        // Redraws from the model and discards any preview set by onPartsChanged.
        showModel()
    }

    override fun onPartsChanged(imgsList: ArrayList<HVPuzzleBean>, wh: Int) {
        mVM.selectedIndex = wh
        // Preview only: the model keeps its list until onPuzzleSelected commits.
        showBeans = imgsList
        render()
    }

    // BorderFragment: inside gap, outside border and round corner
    override fun onRoundChanged(radius: Int) {
        // Commits and previews at once, so a later showModel reads the same gap back.
        mVM.gap = radius
        showGap = radius
        render()
    }

    override fun onColorSelected(color: Int) {
        // mVM.columns is where the outside border is kept.
        mVM.columns = color
        showBorder = color
        render()
    }

    override fun onWidthChanged(width: Int) {
        // mVM.rows is where the round corner is kept.
        mVM.rows = width
        showRound = width
        render()
    }

    // BackgroundFragment: the background colour
    override fun onHeightChanged(height: Int) {
        // mVM.borderColor is where the background colour is kept; render paints the container with
        // it.
        mVM.borderColor = height
        showColor = height
        render()
    }

    // BackgroundFragment: pick the background colour from the picture
    override fun onReset() {
        val scroll = mVDB.puzzleScroll
        // The scroll view must be laid out first, because createBitmap rejects a zero width or
        // height; the picker samples colours from this snapshot.
        val bitmap = Bitmap.createBitmap(scroll.width, scroll.height, Bitmap.Config.ARGB_8888)
        scroll.draw(Canvas(bitmap))
        mVDB.colorPicker.setPickView(scroll)
        mVDB.colorPicker.setTempBitmap(bitmap)
        // When the touch is released, the picker hides and hands its colour to the background
        // menu.
        mVDB.colorPicker.setOnActionUpListener {
            mVDB.colorPicker.visibility = View.GONE
            backgroundFragment.selectColor(mVDB.colorPicker.color, -1)
        }
        mVDB.colorPicker.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The minimum decoded side for sampling, also passed to BitmapUtil2 when cropping.
         */
        private const val TARGET_SIZE = 1080
        /**
         * The request code that onClose sends and onActivityResult checks.
         */
        private const val REQUEST_PHOTO = 9548
    }
}
