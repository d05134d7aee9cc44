/*
 * Decodes the picture at full size, hands it to the pen view, and wires the undo, redo and
 * pen-size controls to that view. The view reports whether undo and redo are possible, which
 * enables or disables the two buttons. Done overlays the view's bitmap on the picture, writes a
 * new JPEG, and starts the result screen without finishing this one, so back returns here.
 */
package com.garsalix.teleprompter.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.util.FileHelper
import com.garsalix.teleprompter.util.ImageUtils
import com.garsalix.teleprompter.view.ErasePenView
import com.garsalix.teleprompter.view.TitleBarView

/**
 * 消除笔: the picture ("imagePath") under an ErasePenView; strokes mark what to erase, with undo,
 * redo and a pen size. Done saves the picture with its marks and opens the result screen.
 */
class ErasePenActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_erase_pen

    override fun isLightStatusBar(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty path, and an empty or undecodable path gives null,
        // which the next check handles.
        val picture = BitmapFactory.decodeFile(intent.getStringExtra("imagePath").orEmpty())
        if (picture == null) {
            showToast(getString(R.string.select_file_toast))
            finish()
            return
        }
        val penView = findViewById<ErasePenView>(R.id.erase_pen_view)
        val undo = findViewById<ImageView>(R.id.iv_undo)
        val redo = findViewById<ImageView>(R.id.iv_redo)
        // Only the undo and redo states are used; the drawing events are ignored here.
        penView.setManualCutoutCallback(object : ErasePenView.ManualCutoutCallback {
            override fun setUndoEnabled(canUndo: Boolean) { undo.isEnabled = canUndo }
            override fun setRedoEnabled(canRedo: Boolean) { redo.isEnabled = canRedo }
            override fun onDrawStart(x: Float, y: Float) {}
            override fun onDrawMove(x: Float, y: Float) {}
            override fun onDrawEnd() {}
        })
        penView.setSourceBitmap(picture, picture.width, picture.height, true)
        undo.setOnClickListener { penView.undo() }
        redo.setOnClickListener { penView.redo() }
        findViewById<SeekBar>(R.id.sb_pen_size).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The pen width never drops below 1, so a progress of 0 still draws a stroke 1
                // wide.
                penView.setStrokeWidth(progress.coerceAtLeast(1))
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView)
        titleBarView.iv_left.setOnClickListener { finish() }
        titleBarView.tv_right.setOnClickListener {
            // The current time in milliseconds is joined straight onto the pictures folder string,
            // so saves at different moments make different files instead of replacing the last
            // one.
            val path = AppPaths.getInstance().getPicturesDir() + System.currentTimeMillis() + "_erasepen.jpg"
            FileHelper.saveBitmap(ImageUtils.overlayBitmap(picture, penView.getBitmap()), path)
            startActivity(Intent(this, EditImageSucceedActivity::class.java)
                .putExtra("imagePath", path).putExtra("functionType", FunctionType.PICTURE_EDIT))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is looked up again because it is not kept in a field; the safe call skips the
        // cleanup if no view is found.
        findViewById<ErasePenView>(R.id.erase_pen_view)?.recycleBuffer()
    }
}
