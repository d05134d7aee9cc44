/*
 * Shows the result a user just saved (a video, an audio clip or an image) and lets them share it
 * or go on to another editing tool. initView reads the paths from the launching Intent and shows
 * one preview, checking video first, then audio, then image. The same order picks the file and
 * MIME type in shareFile. Share taps go through onClickView, which shares at once when
 * isLegacyDevice is set or the VIP check passes, and otherwise opens OpenVIPActivity.
 * onActivityResult either routes picked media to a cutout or erase-pen screen or hands the result
 * to ActivityResultHandler.
 */
package com.garsalix.teleprompter

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.allcommon.widget.DrawableTextView
import com.bumptech.glide.Glide
import com.garsalix.teleprompter.activity.ErasePenActivity
import com.garsalix.teleprompter.activity.SmartCutoutActivity
import com.garsalix.teleprompter.adpter.GridSpacingItemDecoration
import com.garsalix.teleprompter.adpter.SaveSucceedAdapter
import com.garsalix.teleprompter.base.ActivityStackManager
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.fragment.EditAudioSucceedFragment
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.UriPathResolver
import com.garsalix.teleprompter.util.ValidationUtil
import com.garsalix.teleprompter.view.video_view.VideoPlayerView
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.garsalix.teleprompter.dalrivio.ActivityResultHandler
import com.solnero.sensors.bean.HdTaskResult
import java.io.File

class SaveSucceedActivity : BaseActivity() {

    private lateinit var functionType: FunctionType
    /**
     * True when UserSession.versionCode equals 2016, 2012 or HomeViewModel.onekeyPuzzleId. When
     * true, every share button shares without checking VIP status.
     */
    private var isLegacyDevice = false;

    /**
     * An empty string means "not supplied". Missing Intent extras become "" in initView, so
     * isNotEmpty() is the test used everywhere to choose the mode.
     */
    private var srcVideoPath: String = ""
    private var srcImagePath: String = ""
    private var srcAudioPath: String = ""
    private var coverPath: String = ""
    /**
     * Activity class read from the "class" extra. After an in-range tool result,
     * ActivityStackManager is asked to close it along with this screen.
     */
    private var targetClass:Class<*> ?=null

    /**
     * Request code for OpenVIPActivity. Its result arrives in onActivityResult like any other.
     */
    private val openVipRequestCode: Int = 1
    private lateinit var editAudioSucceedFragment: EditAudioSucceedFragment

    override fun initView(savedInstanceState: Bundle?) {
        functionType =
            intent.getSerializableExtra("functionType") as FunctionType;
        srcVideoPath = intent.getStringExtra("srcVideoPath") ?: "";
        srcImagePath = intent.getStringExtra("srcImagePath") ?: "";
        srcAudioPath = intent.getStringExtra("srcAudioPath") ?: "";
        coverPath = intent.getStringExtra("coverPath") ?: "";

        // functionType is used only to build the share-tracking event name in shareFile.
        targetClass =  intent.getSerializableExtra("class") as Class<*>?;
        isLegacyDevice = UserSession.versionCode == 2016 || UserSession.versionCode == 2012 || UserSession.versionCode == HomeViewModel.onekeyPuzzleId

        val saveTips = intent.getStringExtra("saveContext") ?: ""
        // The "saveContext" extra replaces the text of textView24 only when it is non-empty.
        // Otherwise the layout's own text stays.
        if (saveTips.isNotEmpty()) {
            findViewById<TextView>(R.id.textView24).text = saveTips
        }

        // The audio fragment is present in every case, reused if restored. Only the audio branch
        // makes its container visible.
        editAudioSucceedFragment =  supportFragmentManager.findFragmentById(R.id.audio_view) as? EditAudioSucceedFragment
            ?: EditAudioSucceedFragment.newInstance(this.srcAudioPath).also {
                // The fragment is created with srcAudioPath even when that path is empty. A
                // fragment found by findFragmentById is reused as is, without a new path.
                supportFragmentManager.beginTransaction().add(R.id.audio_view, it).commitAllowingStateLoss()
            }
        when {
            srcVideoPath.isNotEmpty() -> {
                val videoView = findViewById<VideoPlayerView>(R.id.video_player_view)
                videoView.setVideoPath(srcVideoPath)
                findViewById<VideoPlayerView>(R.id.video_player_view).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.image_view).visibility = View.GONE

                // Runs when the player reports an event: it clears the player's play state and
                // then calls UserSession.isVipValid().
                videoView.setOnVideoPlayerViewListener {
                    videoView.clearPlayChecked();
                    UserSession.isVipValid()
                }
            }


            srcAudioPath.isNotEmpty() ->{
                val videoView = findViewById<TextView>(R.id.audio_name)
                // Shows the text after the last "/" of coverPath, for example "/sdcard/rec/a.mp3"
                // gives "a.mp3". If there is no "/", lastIndexOf returns -1, so the substring
                // starts at 0 and the whole string is shown.
                videoView.text = coverPath.substring(coverPath.lastIndexOf("/")+1)
                findViewById<FragmentContainerView>(R.id.audio_view).visibility = View.VISIBLE
                findViewById<VideoPlayerView>(R.id.video_player_view).visibility = View.GONE
                findViewById<ImageView>(R.id.image_view).visibility = View.GONE

            }
            else -> {
                // Glide loads srcImagePath asynchronously into image_view. This branch is also
                // taken when all three paths are empty.
                val requestBuilder = Glide.with(this).load(srcImagePath)
                requestBuilder.into(findViewById<ImageView>(R.id.image_view) )

                findViewById<VideoPlayerView>(R.id.video_player_view).visibility = View.GONE
                findViewById<ImageView>(R.id.image_view).visibility = View.VISIBLE
            }
        }

        findViewById<ImageView>(R.id.tv_back).setOnClickListener { onClickView(it); }
        findViewById<ImageView>(R.id.tv_savepage_home).setOnClickListener { onClickView(it); }
        findViewById<TextView>(R.id.tv_finshed).setOnClickListener { onClickView(it); }
        findViewById<DrawableTextView>(R.id.dtv_wxFriends).setOnClickListener { onClickView(it); }
        findViewById<DrawableTextView>(R.id.dtv_wechat).setOnClickListener { onClickView(it); }
        findViewById<DrawableTextView>(R.id.dtv_qq).setOnClickListener { onClickView(it); }
        findViewById<DrawableTextView>(R.id.dtv_orther).setOnClickListener { onClickView(it); }
        findViewById<TextView>(R.id.tv_share).setOnClickListener { onClickView(it); }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerSaveSucceed)
        val adpter = SaveSucceedAdapter(this)
        recyclerView.adapter = adpter
        val gridLayoutManager = GridLayoutManager(
            recyclerView.context, 3
        )
        recyclerView.layoutManager = gridLayoutManager
        // The decoration gets the same span count of 3 as the GridLayoutManager.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 20, false))
        recyclerView.isNestedScrollingEnabled = false


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_save_succeed;
    }

    private fun onClickView(view: View) {
        // Every click handled here first calls ValidationUtil.tryAcquire(). When it returns false,
        // the tap is dropped and nothing happens.
        if (!ValidationUtil.tryAcquire())
        {
            return ;
        }
        when (view.id) {
            // tv_back and tv_finshed both go through onBackPressed, which opens MainActivity
            // instead of returning to the previous screen.
            R.id.tv_back ->onBackPressed()
            R.id.tv_savepage_home ->
            {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.tv_finshed ->onBackPressed()
            // The four share buttons use the same rule: share if isLegacyDevice, else share if the
            // VIP check passes, else open the VIP page. The button's id is passed along so the VIP
            // page receives it.
            R.id.dtv_wxFriends -> {
                if (isLegacyDevice) {
                    shareFile()
                } else if (UserSession.isVipValid()) {
                    shareFile()
                } else {
                    openVipPage(view.id)
                }
            }
            R.id.dtv_wechat -> {
                if (isLegacyDevice) {
                    shareFile()
                } else if (UserSession.isVipValid()) {
                    shareFile()
                } else {
                    openVipPage(view.id)
                }
            }
            R.id.dtv_qq -> {
                if (isLegacyDevice) {
                    shareFile()
                } else if (UserSession.isVipValid()) {
                    shareFile()
                } else {
                    openVipPage(view.id)
                }
            }
            R.id.dtv_orther -> {
                if (isLegacyDevice) {
                    shareFile()
                } else if (UserSession.isVipValid()) {
                    shareFile()
                } else {
                    openVipPage(view.id)
                }
            }

            R.id.tv_share ->
            {
                // The first tap on tv_share swaps it for tv_shared and reveals the table of share
                // buttons. It does not share anything itself.
                findViewById<TextView>(R.id.tv_share).visibility = View.GONE
                findViewById<TextView>(R.id.tv_shared).visibility = View.VISIBLE
                findViewById<TableLayout>(R.id.table).visibility = View.VISIBLE
            }


            else -> {}
        }
    }

    fun shareFile(){
        var share_intent = Intent();
        share_intent.action = Intent.ACTION_SEND;//设置分享行为
        // The grant flag lets the receiving app read the content URI that FileProvider creates.
        // Without it the target app could not open the file.
        share_intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The file is chosen with the same priority as the preview: video, then audio, then image.
        // The authority string must match a provider declared in the manifest, or getUriForFile
        // throws.
        val fileUri: Uri = FileProvider.getUriForFile(
            this,
            "com.garsalix.teleprompter.fileProvider",
            File(
                if (srcVideoPath.isNotEmpty()) srcVideoPath else if (srcAudioPath.isNotEmpty()) srcAudioPath else srcImagePath
            )
        )
        share_intent.putExtra(Intent.EXTRA_STREAM, fileUri)

        share_intent.type =
            if (srcVideoPath.isNotEmpty()) "video/mp4" else if (srcAudioPath.isNotEmpty()) "audio/mp3" else "image/*";//设置分享内容的类型

        share_intent=Intent.createChooser(share_intent, getString(R.string.share_by));

        startActivity(share_intent);

        // The success event is recorded right after the chooser starts, whatever the user then
        // picks. The event name is built from functionType.pageName.
        SensorsHelper.trackTask2(
            "${functionType.pageName}-分享成功数量",-1f, HdTaskResult.Success)
    }

    fun openVipPage(id: Int) {
        val intent: Intent = Intent(this, OpenVIPActivity::class.java);
        intent.putExtra("countCode", -1);
        intent.putExtra("pageName", "保存成功-分享");
        intent.putExtra("id", id)
        // Only RESULT_OK is handled when this returns. A requestCode outside the tool-id range
        // goes to ActivityResultHandler.onActivityResult2.
        startActivityForResult(intent, openVipRequestCode);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            try {

                val startId = HomeViewModel.removeVideoWatermarkId
                val stopId = HomeViewModel.erasePenPageId

                // The range is inclusive from removeVideoWatermarkId to erasePenPageId. Codes
                // inside it mean media came back from the album picker for a tool.
                if (requestCode in startId..stopId) {
                   // The first entry of "album_result" is used. An empty list throws in get(0),
                   // and the catch below turns that into the select-file toast.
                   var path = data?.extras?.getStringArrayList("album_result")?.get(0)?.toString()
                    val uri = data?.extras?.getStringArrayList("album_result")?.get(0)?.let { Uri.parse(it) }
                    // On Android 11 (API 30) and above, the path is resolved from the content URI
                    // through UriPathResolver instead of using the raw string.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        path = UriPathResolver.getPath(this, uri);
                    }

                    // SmartCutoutActivity is opened with "from" set to 1 for portrait cutout and 0
                    // for article cutout. The erase-pen id opens ErasePenActivity without a "from"
                    // extra.
                    if (requestCode == HomeViewModel.portraitCutoutId) {
                        val mIamgeUri  = UriPathResolver.getImageUri(this, path);
                        startActivity(
                            Intent(this, SmartCutoutActivity::class.java)
                                .putExtra("imagePath", path).putExtra("imageUri", mIamgeUri).putExtra("from", 1)
                        )

                    } else if (requestCode == HomeViewModel.articleCutoutId) {
                        val mIamgeUri  = UriPathResolver.getImageUri(this, path);
                        startActivity(
                            Intent(this, SmartCutoutActivity::class.java)
                                .putExtra("imagePath", path).putExtra("imageUri", mIamgeUri).putExtra("from", 0)
                        )
                    }
                    else if (requestCode == HomeViewModel.erasePenPageId) {
                        val mIamgeUri  = UriPathResolver.getImageUri(this, path);
                        startActivity(
                            Intent(this, ErasePenActivity::class.java)
                                .putExtra("imagePath", path).putExtra("imageUri", mIamgeUri)
                        )
                    }

                    // This runs for every code in the range, including ones that match none of the
                    // branches above, so such codes close the screen without opening a tool.
                    finish()
                    Log.e("SaveSucceedActivity", "save_succeed_page_finish")
                    ActivityStackManager.getInstance().finishActivity(targetClass!!)
                }
                else
                {
                    ActivityResultHandler.getInstance().onActivityResult2(requestCode, resultCode, data, this)
                }
            } catch (e: Exception) {
                showToast(getString(R.string.select_file_toast))
            }

        }

    }

    override fun onBackPressed() {
        // MainActivity is started before this activity finishes, so the user lands on the home
        // screen rather than the screen that opened this one.
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // The player is cleared even when video_player_view is hidden, because the view exists in
        // the layout in every mode.
        findViewById<VideoPlayerView>(R.id.video_player_view).clearPlayChecked()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded to PermissionHelper after the framework handles them,
        // so requests made through that helper receive their outcome.
        PermissionHelper.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun isLightStatusBar(): Boolean {
        return false;
    }
}
