/*
 * Keeps the picture and video fragments in one container. On first creation it adds both with
 * videos hidden. On recreation it finds them again by the tags "pictures" and "videos", reusing
 * the instances the fragment manager restored. The tabs' selected state follows which fragment is
 * hidden. showTab selects one tab, clears the other and swaps visibility in one transaction. A
 * RESULT_OK result with code 9543 passes "edit_result" back to the caller and closes the screen.
 */
package com.solnero.imageeffectuisdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.ui.fragment.dressup.PictureDressUpFragment
import com.solnero.imageeffectuisdk.ui.fragment.dressup.VideoDressUpFragment

/**
 * AI dress-up (Home tab): the picture and the video face-fusion templates, each by category
 * (PictureDressUpFragment, VideoDressUpFragment). A template's page starts from here with 9543;
 * its "edit_result" goes back to the caller.
 */
class DressUpActivity : AppCompatActivity() {
    private lateinit var pictures: Fragment
    private lateinit var videos: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dress_up)
        findViewById<TextView>(R.id.tv_title).text = "AI换装"
        findViewById<View>(R.id.btn_right).visibility = View.GONE
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        // Only a fresh start adds fragments; after recreation the manager has already restored
        // them, and adding again would stack duplicates in the container.
        if (savedInstanceState == null) {
            pictures = PictureDressUpFragment.newInstance()
            videos = VideoDressUpFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_dress_up, pictures, "pictures")
                .add(R.id.fl_dress_up, videos, "videos")
                .hide(videos)
                .commit()
        } else {
            // The !! relies on both tags having been committed when the activity was first
            // created.
            pictures = supportFragmentManager.findFragmentByTag("pictures")!!
            videos = supportFragmentManager.findFragmentByTag("videos")!!
        }
        val pictureTab = findViewById<TextView>(R.id.tv_tab_picture)
        val videoTab = findViewById<TextView>(R.id.tv_tab_video)
        // Taken from the restored hidden state, so after recreation the highlighted tab matches
        // the visible list.
        pictureTab.isSelected = !pictures.isHidden
        videoTab.isSelected = pictures.isHidden
        pictureTab.setOnClickListener { showTab(pictureTab, videoTab, pictures, videos) }
        videoTab.setOnClickListener { showTab(videoTab, pictureTab, videos, pictures) }
    }

    private fun showTab(tab: TextView, other: TextView, shown: Fragment, hidden: Fragment) {
        tab.isSelected = true
        other.isSelected = false
        // Showing a fragment that is already shown changes nothing, so tapping the current tab
        // leaves the screen as it is.
        supportFragmentManager.beginTransaction().show(shown).hide(hidden).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 9543) {
            // Unlike CutActivity, a null data here just passes a null extra on.
            setResult(RESULT_OK, Intent().putExtra("edit_result", data?.getStringExtra("edit_result")))
            finish()
        }
    }
}
