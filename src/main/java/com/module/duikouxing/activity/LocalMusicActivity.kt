/*
 * Lists the device's local songs from MusicUtils in a searchable list and lets the user preview
 * one at a time through a single shared MediaPlayer. It then returns the chosen song to the caller
 * as the activity result. initView must run first, because it creates the player, lists and
 * adapter that every other method uses. searchList is both the adapter's data and the filtered
 * view of list, and each Song's isPlaying flag drives its row state. Choosing a song opens a
 * bottom dialog. For songs of at least 4 seconds, the dialog exports a cropped clip through
 * VirtualAudio and previews it before returning it.
 */
package com.module.duikouxing.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.module.duikouxing.R
import com.module.duikouxing.adapter.MusicListAdapter
import com.module.duikouxing.bean.Song
import com.module.duikouxing.databinding.DuikouxingActivityLocalMusicBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.MusicUtils
import com.module.duikouxing.utils.ProjectUtil
import com.module.duikouxing.utils.SafeDialog
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.utils.onNotQuickClick
import com.module.duikouxing.view.AILoadingDialog
import com.zaltevio.lipsynchuimodule.view.CropSameTimeMusicView
import com.vecore.VirtualAudio
import com.vecore.listener.ExportListener
import com.vecore.models.AudioConfig
import java.io.File
import java.io.IOException

class LocalMusicActivity : BaseMVVMActivity<DuikouxingActivityLocalMusicBinding, BaseViewModel>() {

    /**
     * Holds every song found on the device; search filters from this list and never changes it.
     */
    private lateinit var list: ArrayList<Song>
    /**
     * The adapter is given this same list object, so search must clear and refill it in place
     * rather than replace it.
     */
    private lateinit var searchList: ArrayList<Song>
    private lateinit var musicListAdapter: MusicListAdapter
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Path of the most recent crop export. Each new crop overwrites it, and the export callbacks
     * and the choose button read it at the moment they run.
     */
    var outFilePath: String = ""
    lateinit var loadingDialog: AILoadingDialog

    /**
     * Starts an export of input trimmed to the range cropStartTime to cropEndTime, in seconds (0f
     * to 4f for the first clip), into output. The outcome arrives only through exportListener;
     * nothing is returned.
     */
    private fun cropMusic(
        input: String,
        output: String,
        cropStartTime: Float,
        cropEndTime: Float,
        exportListener: ExportListener
    ) {
        val editorSdk = VirtualAudio(this)

        // 添加音乐
        val editorMusic = editorSdk.addMusic(input)
        // 设置播放速度
        editorMusic.speed = 1f
        editorSdk.build()
        // 裁剪
        editorMusic.setTimeRange(cropStartTime, cropEndTime)
        val audioConfig = AudioConfig()
        audioConfig.setAudioEncodingParameters(
            2,
            44100, 128 * 1000
        );
        // 增加裁剪好的音乐到合成对象
        editorSdk.addMusic(editorMusic)
        editorSdk.export(this, output, audioConfig, exportListener)
    }

    /**
     * Resets first so the player can be reused from any previous state. prepare runs synchronously
     * and can throw IOException, which only the export callbacks catch.
     */
    fun initMediaPlayer(path: String) {
        mediaPlayer.reset()
        mediaPlayer.setDataSource(path)
        mediaPlayer.prepare()
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
        }
    }

    override fun getLayoutId(): Int? {
        return R.layout.duikouxing_activity_local_music
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(
            this, LipsynConfings.IS_DARK
        )
        mVDB.include.tvTitle.text = getString(R.string.duikouxing_local_music)
        onNotQuickClick(mVDB.include.ivBack) {
            finish()
        }
        // Both lists start with the full song set and share the same Song objects, so an isPlaying
        // change made through one shows in the other.
        list = ArrayList<Song>()
        searchList = ArrayList<Song>()
        loadingDialog = AILoadingDialog(this, getString(R.string.duikouxing_cliping_music))
        list.addAll(MusicUtils.getMusicData(this))
        searchList.addAll(list)
        musicListAdapter = MusicListAdapter(R.layout.duikouxing_item_music, searchList)
        mVDB.rvContent.adapter = musicListAdapter
        mediaPlayer = MediaPlayer()

        // When a track plays to its end, every visible flag is cleared so no row stays marked as
        // playing.
        mediaPlayer.setOnCompletionListener {
            for (song in searchList) {
                song.isPlaying = false
            }
            musicListAdapter.notifyDataSetChanged()
        }

        mVDB.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Refilters on every keystroke, using the field's current text.
                search(mVDB.etSearch.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        musicListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_play -> {
                    // Records which row, if any, was playing and clears every flag, so at most one
                    // row can be flagged after this handler.
                    var isPlaying = false
                    var isPlayingIndex = -1
                    for ((index, song) in searchList.withIndex()) {
                        if (song.isPlaying) {
                            isPlaying = true
                            isPlayingIndex = index
                            song.isPlaying = false
                        }
                    }
                    if (isPlaying) {
                        mediaPlayer.pause()
                        mediaPlayer.reset()
                    }
                    // 点击正在播放的条目则停止，否则切换该条目的播放状态
                    if (isPlayingIndex != position) {
                        // Example: while row 0 plays, tapping row 2 gives isPlayingIndex 0, which
                        // differs from 2, so row 2 flips to true. Tapping row 2 again finds index
                        // 2 equal to position, so it stays false and nothing restarts.
                        searchList[position].isPlaying = !searchList[position].isPlaying
                    } else {
                        searchList[position].isPlaying = false
                    }
                    // After the clearing above, only the tapped row can be flagged, so this loop
                    // starts playback at most once, using that row's path.
                    for (song in searchList) {
                        if (song.isPlaying) {
                            if (!TextUtils.isEmpty(searchList[position].name)) {
                                initMediaPlayer(searchList[position].path)
                            } else {
                                Toast.makeText(this, getString(R.string.duikouxing_cant_playing), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    musicListAdapter.notifyDataSetChanged()
                }

                // Stops any preview and clears the flags before opening the crop dialog. The close
                // callback then stops whatever the dialog was previewing.
                R.id.tv_use -> {
                    for (song in searchList) {
                        song.isPlaying = false
                    }
                    musicListAdapter.notifyDataSetChanged()
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        mediaPlayer.reset()
                    }
                    showCropMusic(this, searchList[position]) {
                        if (mediaPlayer.isPlaying) {
                            mediaPlayer.pause()
                            mediaPlayer.reset()
                        }
                    }
                }

            }
        }
    }

    /**
     * Matches by case-sensitive substring on the song name; an empty query restores the full list.
     * Notifying the adapter afterwards is required because the adapter's list was changed in
     * place.
     */
    private fun search(content: String) {
        searchList.clear()
        if (!TextUtils.isEmpty(content)) {
            for (song in list) {
                if (song.name.contains(content)) {
                    searchList.add(song)
                }
            }
        } else {
            searchList.addAll(list)
        }
        musicListAdapter.notifyDataSetChanged()
    }

    /**
     * Stops playback and clears the flags so no row shows as playing when the activity returns.
     * The player itself stays allocated until onDestroy releases it.
     */
    override fun onStop() {
        for (song in searchList) {
            song.isPlaying = false
        }
        musicListAdapter.notifyDataSetChanged()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.reset()
        }
        super.onStop()
    }

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    /**
     * Builds and shows a bottom dialog for one song. The choice between cropping and plain preview
     * is made once, here, from the song's length. close is the caller's hook for the close button
     * only.
     */
    fun showCropMusic(context: Activity, song: Song, close: () -> Unit) {
        val dialog = SafeDialog(context, R.style.dialog_style_bottom)
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.duikouxing_dialog_crop_same_time_music, null)
        val ivClose = inflate.findViewById<ImageView>(R.id.iv_close)
        val tvChoose = inflate.findViewById<TextView>(R.id.tv_choose)
        val tvMusicTime = inflate.findViewById<TextView>(R.id.tv_music_time)
        val crop = inflate.findViewById<CropSameTimeMusicView>(R.id.crop)
        crop.setSong(song)
        // Converts milliseconds to seconds. For example, 3500 becomes 3.5, which takes the short
        // branch and previews the whole file uncropped.
        val duration = song.duration / 1000.0
        var fileName = ""
        // 时长不少于4秒的音乐裁剪出4秒片段
        if (duration >= 4) {
            tvMusicTime.text = "音乐时长： 4s"
            // Appending the current time gives each export its own file name, so repeated crops of
            // one song never share a path.
            fileName = song.name + System.currentTimeMillis()
            outFilePath = ProjectUtil.CROP_OUTPUT_PATH + File.separator + fileName + ".mp3"
            cropMusic(
                song.path,
                outFilePath,
                0f,
                4f,
                object : ExportListener {
                    override fun onExportStart() {
                        loadingDialog.setIsShow(true)
                    }

                    override fun onExporting(totalTime: Int, percentage: Int): Boolean {
                        return true
                    }

                    // Hides the loading dialog and previews whatever outFilePath holds when this
                    // callback runs. If prepare fails, a toast is shown instead.
                    override fun onExportEnd(result: Int, ret: Int, description: String?) {
                        loadingDialog.setIsShow(false)
                        try {
                            initMediaPlayer(outFilePath)
                        } catch (e: IOException) {
                            Toast.makeText(this@LocalMusicActivity, getString(R.string.duikouxing_cant_playing), Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            // Each time the user releases the crop range, the current preview stops and a new clip
            // for that range is exported to a fresh file, replacing outFilePath.
            crop.setUpListener(object : CropSameTimeMusicView.TimeUpListener {
                override fun onUp(startTime: Float, endTime: Float) {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        mediaPlayer.reset()
                    }
                    fileName = song.name + System.currentTimeMillis()
                    outFilePath =
                        ProjectUtil.CROP_OUTPUT_PATH + File.separator + fileName + ".mp3"
                    cropMusic(
                        song.path,
                        outFilePath,
                        startTime,
                        endTime,
                        object : ExportListener {
                            override fun onExportStart() {
                                loadingDialog.setIsShow(true)
                            }

                            override fun onExporting(totalTime: Int, percentage: Int): Boolean {
                                return true
                            }

                            override fun onExportEnd(result: Int, ret: Int, description: String?) {
                                loadingDialog.setIsShow(false)
                                try {
                                    initMediaPlayer(outFilePath)
                                } catch (e: IOException) {
                                    Toast.makeText(this@LocalMusicActivity, getString(R.string.duikouxing_cant_playing), Toast.LENGTH_SHORT).show()
                                }
                            }
                        })
                }
            })
        } else {
            // Songs shorter than 4 seconds are not cropped; the label shows their raw length in
            // seconds and the original file is previewed.
            tvMusicTime.text = "音乐时长： " + duration + " s"
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                mediaPlayer.reset()
            }
            initMediaPlayer(song.path)
        }
        onNotQuickClick(ivClose) {
            close()
            dialog.dismiss()
        }

        // For songs of at least 4 seconds, returns a new Song carrying only the latest crop's path
        // and name; otherwise returns the original Song. Both go back under the "song" extra with
        // result code 1, and the activity then finishes.
        onNotQuickClick(tvChoose) {
            val intent = Intent()
            if (duration >= 4) {
                val outSong = Song()
                outSong.path = outFilePath
                outSong.name = fileName
                intent.putExtra("song", outSong)
            } else {
                intent.putExtra("song", song)
            }
            dialog.dismiss()
            setResult(1, intent)
            finish()
        }
        // The dialog cannot be cancelled, so only the close or choose buttons dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(inflate)
        dialog.show()
        // Gravity and width are applied to the window after show(); the width is set to the full
        // screen width taken from the system display metrics.
        dialog.window!!.setGravity(Gravity.BOTTOM)
        val layoutParams = dialog.window!!.attributes
        layoutParams.width = Resources.getSystem().displayMetrics.widthPixels
        dialog.window!!.attributes = layoutParams
    }
}
