/*
 * Opens an album picker for a set number of photos and returns the chosen list to the caller.
 * Launcher.start puts the limit in the intent. initView reads that limit and passes it to the
 * PuzzlePhotoFragment already in fragment_container. It also registers a listener that sends the
 * selection back under album_result with RESULT_OK and then closes the screen. Each onStart asks
 * the fragment to reset its photo items.
 */
package com.bravotra.puzzcommon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bravotra.puzzcommon.databinding.ActivityPuzzlePhotoBinding
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.puzzlephoto.PuzzlePhotoFragment
import com.bravotra.puzzcommon.puzzlephoto.PuzzlePhotoMVVMViewModel

class PuzzlePhotoActivity : BaseMVVMActivity<ActivityPuzzlePhotoBinding, PuzzlePhotoMVVMViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_puzzle_photo

    private var photoFragment: PuzzlePhotoFragment? = null

    /**
     * Stays -1 when the caller gave no photoSize extra, and is then handed to the fragment
     * unchanged.
     */
    private var photoSize: Int = -1

    override fun initView(savedInstanceState: Bundle?) {
        photoSize = intent.getIntExtra("photoSize",-1)
        findViewById<TextView>(R.id.txt_top_title).text = "相册"
        findViewById<ImageView>(R.id.image_return).setOnClickListener {
            onBackPressed()
        }
        supportFragmentManager.findFragmentById(R.id.fragment_container)
            ?.let {
                // If the container holds any other fragment, no limit or listener is set and
                // photoFragment stays null.
                if (it is PuzzlePhotoFragment) {
                    photoFragment = it
                    photoFragment?.imageLimit = photoSize
                    it.setOnSelectPhotoListener {
                        val intent = Intent().apply {
                            putStringArrayListExtra("album_result", it)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        onBackPressed()
                    }

                }
            }

    }

    companion object Launcher {
        fun start(activity: Activity, photoSize: Int, requestCode: Int) {
            val intent = Intent(activity, PuzzlePhotoActivity::class.java).apply {
                putExtra("photoSize", photoSize)
            }
            // The result only reaches the caller's onActivityResult under this requestCode.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after initView on first start, so the fragment is found by then; it is still null
        // if the container held no PuzzlePhotoFragment.
        photoFragment?.resetPhotoItems()
    }

}
