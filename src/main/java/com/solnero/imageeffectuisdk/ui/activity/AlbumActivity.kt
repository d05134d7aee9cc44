/*
 * Shows a photo grid hosted in a layout fragment under a black title bar, sets the fragment's
 * `imageLimit` from the count passed to `start`, and sends the first selected photo to
 * `CutActivity`. When `CutActivity` returns OK, its `edit_result` string is copied into this
 * activity's own result and the activity finishes. A cancelled child result also closes it. Each
 * time the activity starts, the grid's items are reset.
 */
package com.solnero.imageeffectuisdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzcommon.puzzlephoto.PuzzlePhotoFragment
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.databinding.ActivityAlbumBinding

class AlbumActivity : BaseMVVMActivity<ActivityAlbumBinding, BaseMVVMViewModel>() {

    /**
     * Stays -1 when the launching intent has no "photoSize" extra, and is handed to the fragment's
     * `imageLimit` unchanged.
     */
    private var photoSize: Int = -1
    private lateinit var photoFragment: PuzzlePhotoFragment

    companion object {

        /**
         * Uses request code 9543, the same code `onActivityResult` matches. The caller gets an
         * `edit_result` extra only when this activity finishes with OK.
         */
        fun start(activity: Activity, size: Int) {
            val intent = Intent(activity, AlbumActivity::class.java)
            intent.putExtra("photoSize", size)
            activity.startActivityForResult(intent, 9543)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_album
    }

    override fun initView(savedInstanceState: Bundle?) {
        photoSize = intent.getIntExtra("photoSize", -1)
        findViewById<ConstraintLayout>(R.id.layout_top_title).setBackgroundColor(resources.getColor(R.color.black))
        findViewById<TextView>(R.id.txt_top_title).setTextColor(resources.getColor(R.color.white))
        findViewById<ImageView>(R.id.image_return).setImageResource(R.mipmap.icon_back)
        findViewById<TextView>(R.id.txt_top_title).text = "全部照片"
        findViewById<TextView>(R.id.txt_top_title_right).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.image_return).setOnClickListener { onBackPressed() }
        // The fragment comes from the layout. If it is missing, the block is skipped; if it is
        // another type, the `return` exits `initView`. In both cases `photoFragment` stays
        // uninitialized, which `onStart` checks for.
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.let {
            photoFragment = if (it is PuzzlePhotoFragment) it else return
            photoFragment.imageLimit = photoSize
            photoFragment.setTextColor(R.color.white)
            //设置PuzzlePhotoFragment 选中结果回调
            photoFragment.setOnSelectPhotoListener { list ->
                val uri = list[0]
                // Only `list[0]` is forwarded as the "uri" extra, so the listener expects at least
                // one photo. Any further photos are ignored.
                val intent = Intent(this, CutActivity::class.java)
                intent.putExtra("uri", uri)
                startActivityForResult(intent, 9543)
            }
        }
    }

    /**
     * An OK result with request 9543 is relayed to the caller. A `RESULT_CANCELED` from any child
     * also finishes this activity, so backing out of cropping leaves the album too. Other result
     * codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 9543) {
                val result = data!!.getStringExtra("edit_result")
                val intent = Intent()
                intent.putExtra("edit_result", result)
                setResult(RESULT_OK, intent)
                this.finish()
            }
        } else if (resultCode == RESULT_CANCELED) {
            finish()
        }
    }

    /**
     * Runs on the first start and again whenever the activity returns to the foreground. The
     * `isInitialized` check covers an `initView` that returned before assigning the fragment.
     */
    override fun onStart() {
        super.onStart()
        if (this::photoFragment.isInitialized) {
            photoFragment.resetPhotoItems()
        }
    }

    override val isStatusBarFullscreen: Boolean
        get() = true
}
