/*
 * Shows a searchable list of audio tracks, filled at startup either from a parcelable argument or
 * by probing every file in an output folder with a short-lived MediaPlayer, depending on the type
 * argument. Tapping a row's play icon toggles a preview through one shared MediaPlayer. Tapping
 * its use button opens a bottom dialog where a CropMusicView selection is exported as a cropped
 * file through VirtualAudio and then handed to LipSynchDetailActivity. A video picked in
 * VideoListActivity has its audio track extracted and is appended to the list. Two lists are kept:
 * list holds every song and searchList is the filtered view the adapter shows, so any change to
 * list must be copied into searchList before notifying.
 */
package com.module.duikouxing.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bravotra.baselib.fragment.BaseMVVMFragment
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.module.duikouxing.R
import com.module.duikouxing.activity.LipSynchDetailActivity
import com.module.duikouxing.activity.VideoListActivity
import com.module.duikouxing.adapter.MusicListAdapter
import com.module.duikouxing.bean.Song
import com.module.duikouxing.databinding.DuikouxingFragmentMusicListBinding
import com.module.duikouxing.utils.ProjectUtil
import com.module.duikouxing.utils.SafeDialog
import com.module.duikouxing.utils.onNotQuickClick
import com.module.duikouxing.view.AILoadingDialog
import com.zaltevio.lipsynchuimodule.view.CropMusicView
import com.vecore.BaseVirtual
import com.vecore.Music
import com.vecore.VirtualAudio
import com.vecore.VirtualVideo
import com.vecore.exception.InvalidArgumentException
import com.vecore.listener.ExportListener
import com.vecore.models.AudioConfig
import java.io.File

//需要传递的值
private const val TYPE = "type"
/**
 * LIST is read only when TYPE is 0, as a parcelable ArrayList of Song.
 */
private const val LIST = "list"

/**
 * 配音音乐列表
 */
class MusicListFragment : BaseMVVMFragment<DuikouxingFragmentMusicListBinding, BaseViewModel>() {

    //0:本页 1：获取声音 2：下载音乐
    private var type = 0

    //音乐列表适配器
    private lateinit var musicListAdapter: MusicListAdapter

    //页面音乐集合
    private lateinit var list: ArrayList<Song>

    //搜索后的音乐集合
    private lateinit var searchList: ArrayList<Song>

    //音乐播放器
    lateinit var mediaPlayer: MediaPlayer

    //加载弹窗
    lateinit var loadingDialog: AILoadingDialog

    //上次操作的条目位置
    private var chooseOperIndex = 0

    //选中裁剪片段开始位置
    var startPercentage = 0f

    //选中裁剪片段时长（秒）
    var cropTime = 0

    //选中裁剪片段输出路径
    var outFilePath = ""

    /**
     * Points at the duration label of the most recently opened crop dialog; showCropMusic assigns
     * it and the onUp callback writes to it, so it is only valid once a dialog has been shown.
     */
    lateinit var tvMusicTime: TextView

    override fun getLayoutId(): Int {
        return R.layout.duikouxing_fragment_music_list
    }

    /**
     * The adapter is built over searchList itself, so filling that list here and later editing it,
     * then calling notifyDataSetChanged, is what refreshes the screen.
     */
    override fun initView(savedInstanceState: Bundle?) {
        list = ArrayList()
        searchList = ArrayList()
        musicListAdapter = MusicListAdapter(R.layout.duikouxing_item_music, searchList)
        // The fragment must be created with arguments; a missing bundle throws here.
        type = arguments!!.getInt(TYPE)
        when (type) {
            0 -> {
                val arrayList = arguments!!
                    .getParcelableArrayList<Song>(LIST)
                // For type 0 the list extra is required, and the songs arrive with their durations
                // already set.
                list.addAll(arrayList!!)
                searchList.addAll(list)
                loadingDialog = AILoadingDialog(requireActivity(), getString(R.string.duikouxing_cliping_music))
                //本地音乐没有数据时
                val localEmptyView =
                    layoutInflater.inflate(R.layout.duikouxing_view_local_empty, null)
                musicListAdapter.setEmptyView(localEmptyView)
                // Only type 1 offers the button that extracts audio from a video.
                mVDB.tvGet.visibility = View.GONE
            }

            1 -> {
                //获取音频
                val files = ProjectUtil.getFolderFiles(ProjectUtil.GET_OUTPUT_PATH)
                // One player probes all files: setDataSource and prepare read the duration, and
                // reset returns it to the idle state so the next setDataSource is accepted;
                // release frees it after the loop.
                val player = MediaPlayer()
                for (file in files) {
                    player.setDataSource(file.absolutePath)
                    player.prepare()
                    val song = Song()
                    song.isPlaying = false//是否被选中 播放的状态
                    song.duration = player.duration//时长
                    song.name = file.name//歌名
                    song.path = file.absolutePath//路径
                    list.add(song)
                    player.reset()
                }

                player.release()
                searchList.addAll(list)
                loadingDialog = AILoadingDialog(requireActivity(), getString(R.string.duikouxing_getting_music))

                //获取音乐没有数据时
                val getEmptyView =
                    layoutInflater.inflate(R.layout.duikouxing_view_get_empty, null)
                musicListAdapter.setEmptyView(getEmptyView)
                mVDB.tvGet.visibility = View.VISIBLE
            }

            // Same probing as type 1 but over the download folder, and no empty view is set for
            // this type.
            2 -> {
                loadingDialog = AILoadingDialog(requireActivity(), getString(R.string.duikouxing_cliping_music))
                //下载音乐
                val files = ProjectUtil.getFolderFiles(ProjectUtil.DOWNLOAD_OUTPUT_PATH)
                val player = MediaPlayer()
                for (file in files) {
                    player.setDataSource(file.absolutePath)
                    player.prepare()
                    val song = Song()
                    song.isPlaying = false//是否被选中 播放的状态
                    song.duration = player.duration//时长
                    song.name = file.name//歌名
                    song.path = file.absolutePath//路径
                    list.add(song)
                    player.reset()
                }
                player.release()
                searchList.addAll(list)
                mVDB.tvGet.visibility = View.GONE
            }
        }
        mVDB.rvContent.adapter = musicListAdapter
    }

    override fun bindEvent() {
        //获取音乐
        mVDB.tvGet.onNotQuickClick {
            // Request code 1 is the one onActivityResult checks before extracting audio.
            startActivityForResult(
                Intent(requireActivity(), VideoListActivity::class.java),
                1
            )
        }

        //条目中控件的点击事件
        musicListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                //播放音频
                R.id.iv_play -> {
                    //清除正在播放的状态，记下其位置
                    var playingIndex = -1
                    // Example: row 2 playing, tap row 2 gives playingIndex 2, equal to position,
                    // so it stays off and the tap acts as stop; tap row 4 instead and row 4 flips
                    // on and starts; with nothing playing, playingIndex stays -1 and the tapped
                    // row flips on.
                    var hasPlaying = false
                    for (i in searchList.indices) {
                        if (searchList[i].isPlaying) {
                            searchList[i].isPlaying = false
                            playingIndex = i
                            hasPlaying = true
                        }
                    }
                    // The player is reset only if some row was marked playing, so a tap on an idle
                    // list skips this.
                    if (hasPlaying) {
                        mediaPlayer.pause()
                        mediaPlayer.reset()
                    }
                    if (playingIndex != position) {
                        searchList[position].isPlaying = !searchList[position].isPlaying
                    } else {
                        searchList[position].isPlaying = false
                    }
                    // All flags were cleared above, so at most the tapped row is still playing and
                    // this body runs once or not at all; a row with an empty name shows a toast
                    // instead of playing.
                    searchList.filter { it.isPlaying }.map {
                        if (!TextUtils.isEmpty(searchList[position].name)) {
                            initMediaPlayer(searchList[position].path)
                        } else {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.duikouxing_cant_playing),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    chooseOperIndex = position
                    musicListAdapter.notifyDataSetChanged()
                }

                //点击使用后弹窗选择音频
                R.id.tv_use -> {
                    // Until a crop export starts, outFilePath is the untouched source, so pressing
                    // use without dragging sends the whole track when it is at least 3 s long.
                    outFilePath = searchList[position].path
                    //取消播放标识
                    searchList.map { music ->
                        if (music.isPlaying) {
                            music.isPlaying = false
                        }
                    }
                    musicListAdapter.notifyDataSetChanged()
                    //若音频在播放则停止
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        mediaPlayer.reset()
                    }

                    //显示编辑后的选定音乐片段
                    showCropMusic(
                        requireActivity(),
                        object : CropMusicView.PercentUpListener {
                            // Runs when the user lifts the finger; percentage is the selected
                            // length and startPercentage the selection start, both as fractions of
                            // the song duration in milliseconds.
                            override fun onUp(percentage: Float, startPercentage: Float) {
                                if (mediaPlayer.isPlaying) {
                                    mediaPlayer.pause()
                                    mediaPlayer.reset()
                                }
                                //获取选中音频片段时间
                                cropTime =
                                    ((searchList[position].duration * percentage).toFloat() / 1000f).toInt()
                                tvMusicTime.text = "音乐时长： ${cropTime} s"

                                // Example: duration 200000 ms and percentage 0.1 give 20 s;
                                // startPercentage 0.25 gives a start of 50 s and an end of 70 s; a
                                // 2.9 s selection truncates to 2 and is rejected here.
                                if (cropTime < 3){
                                    Toast.makeText(
                                        requireActivity(),
                                        getString(R.string.duikouxing_min3),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }else{
                                    //片段开始时间
                                    val cropStartTime =
                                        (searchList[position].duration * startPercentage).toFloat() / 1000
                                    //片段结束时间
                                    val cropEndTime = cropStartTime + cropTime
                                    // A timestamped name gives each drag its own output file, and
                                    // outFilePath then points at the newest export.
                                    outFilePath =
                                        ProjectUtil.CROP_OUTPUT_PATH + File.separator + System.currentTimeMillis() + ".mp3"
                                    cropMusic(searchList[position].path, outFilePath, cropStartTime, cropEndTime, object :
                                        ExportListener {
                                        override fun onExporting(progress: Int, max: Int): Boolean {
                                            return true
                                        }

                                        override fun onExportStart() {
                                            loadingDialog.setIsShow(true)
                                        }

                                        // Plays the exported file as a preview; any failure to
                                        // open it is printed and otherwise ignored, so the dialog
                                        // stays usable.
                                        override fun onExportEnd(result: Int, extra: Int, info: String?) {
                                            loadingDialog.setIsShow(false)

                                            try {
                                                initMediaPlayer(outFilePath)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    })
                                }
                                // The qualifier is needed because the parameter shadows the field;
                                // the start is stored after every drag, including rejected ones.
                                this@MusicListFragment.startPercentage = startPercentage
                            }
                        },
                        searchList[position],//传选中对应item 主要是为了获取duration
                        {//使用
                            // cropTime holds either the full length set when the dialog opened or
                            // the last drag, so the 3 s rule is checked again here.
                            if (cropTime < 3){
                                Toast.makeText(
                                    requireActivity(),
                                    getString(R.string.duikouxing_min3),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }else{
                                val intent =
                                    Intent(requireActivity(), LipSynchDetailActivity::class.java)
                                // The receiving activity reads the track under the key filepath.
                                intent.putExtra("filepath", outFilePath)
                                startActivity(intent)
                            }
                        },
                        {//取消
                            // Closing the dialog only stops the preview; any crop file already
                            // exported stays on disk.
                            if (mediaPlayer.isPlaying) {
                                mediaPlayer.pause()
                                mediaPlayer.reset()
                            }
                        })
                }
            }
        }
        // The base bindEvent runs after the listeners here are attached.
        super.bindEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1 is a custom value, not RESULT_OK, so VideoListActivity must finish with
        // exactly 1 for extraction to run.
        if (1 == requestCode && 1 == resultCode) {
            // A successful result must carry the picked video's path under the key path, or this
            // throws.
            val path = data!!.getStringExtra("path")
            val outputPath =
                ProjectUtil.GET_OUTPUT_PATH + File.separator + System.currentTimeMillis() + ".mp3"
            video2music(path!!, outputPath, object : ExportListener {
                override fun onExporting(progress: Int, max: Int): Boolean {
                    return true
                }

                override fun onExportStart() {
                    loadingDialog.setIsShow(true)
                }

                override fun onExportEnd(result: Int, extra: Int, info: String?) {
                    loadingDialog.setIsShow(false)
                    // A failed export leaves both lists unchanged; only a successful export adds a
                    // row.
                    if (result < BaseVirtual.RESULT_SUCCESS) return

                    // A fresh player probes the new file for its duration and is released once the
                    // song is built.
                    val player = MediaPlayer()
                    player.setDataSource(outputPath)
                    player.prepare()
                    val file = File(outputPath)
                    val song = Song()
                    song.isPlaying = false//是否被选中 播放的状态
                    song.duration = player.duration//时长
                    song.name = file.name//歌名
                    song.path = file.absolutePath//路径
                    list.add(song)
                    // Rebuilding searchList from list drops any active search filter.
                    searchList.clear()
                    searchList.addAll(list)
                    player.release()
                    musicListAdapter.notifyDataSetChanged()
                }

            })
        }
    }

    /**
     * The guard is needed because the player is first created in onResume; rows are marked idle so
     * the icons match the paused player.
     */
    override fun onPause() {
        if (this::mediaPlayer.isInitialized) {
            mediaPlayer.pause()
            searchList.map { music ->
                if (music.isPlaying) {
                    music.isPlaying = false
                }
            }
            musicListAdapter.notifyDataSetChanged()
        }
        super.onPause()
    }

    /**
     * A new player is made on each resume because onStop released the previous one; the completion
     * listener sets every row back to idle when a preview ends.
     */
    override fun onResume() {
        if (this::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
        mediaPlayer = MediaPlayer()
        mediaPlayer.setOnCompletionListener {
            searchList.map { music ->
                if (music.isPlaying) {
                    music.isPlaying = false
                }
            }
            musicListAdapter.notifyDataSetChanged()
        }
        super.onResume()
    }

    /**
     * After this the player cannot be used until onResume creates a new one.
     */
    override fun onStop() {
        mediaPlayer.stop()
        mediaPlayer.release()
        super.onStop()
    }

    //重新读取下载目录并刷新列表
    fun refreshDownLoad() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            mediaPlayer.reset()
        }
        searchList.clear()
        list.clear()
        val files = ProjectUtil.getFolderFiles(ProjectUtil.DOWNLOAD_OUTPUT_PATH)
        val player = MediaPlayer()
        for (file in files) {
            player.setDataSource(file.absolutePath)
            player.prepare()
            val song = Song()
            song.isPlaying = false//是否被选中 播放的状态
            song.duration = player.duration//时长
            song.name = file.name//歌名
            song.path = file.absolutePath//路径
            list.add(song)
            player.reset()
        }
        player.release()
        searchList.addAll(list)
        musicListAdapter.notifyDataSetChanged()
    }

    //搜索
    fun search(content: String) {
        // Matching is a case-sensitive substring test on the name: ab matches lab.mp3 but not
        // AB.mp3; empty content restores the full list.
        searchList.clear()
        if (!TextUtils.isEmpty(content)) {
            list.map {
                if (it.name.contains(content)) {
                    searchList.add(it)
                }
            }
        } else {
            searchList.addAll(list)
        }
        musicListAdapter.notifyDataSetChanged()
    }

    //显示裁剪音频界面
    fun showCropMusic(
        context: Activity, upListener: CropMusicView.PercentUpListener,
        song: Song, use: () -> Unit, close: () -> Unit
    ) {
        // The dialog opens with cropTime set to the full duration in whole seconds, so 4500 ms
        // shows 4 s until the first drag changes it.
        val dialog = SafeDialog(context, R.style.dialog_style_bottom)
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_crop_music, null)
        val ivcolse: ImageView = layout.findViewById(R.id.iv_close)
        val tvUse: TextView = layout.findViewById(R.id.tv_choose)
        tvMusicTime = layout.findViewById(R.id.tv_music_time)
        cropTime = song.duration / 1000
        tvMusicTime.text = "音乐时长： ${cropTime} s"
        val cropMusicView: CropMusicView = layout.findViewById(R.id.crop)
        cropMusicView.setUpListener(upListener)

        ivcolse.onNotQuickClick {
            close()
            dialog.dismiss()
        }
        // The caller's callback runs before dismiss, so use and close act while the dialog is
        // still up.
        tvUse.onNotQuickClick {
            use()
            dialog.dismiss()
        }
        // With cancel disabled, only the close icon or the use button can dismiss it, so close
        // always runs its stop logic.
        dialog.setCancelable(false)
        dialog.setContentView(layout)
        dialog.show()

        // Gravity and width are set after show, stretching the window to the full screen width at
        // the bottom.
        dialog.window!!.setGravity(Gravity.BOTTOM)
        val dialogWindow = dialog.window!!
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = Resources.getSystem().displayMetrics.widthPixels
        dialog.window!!.attributes = lp
    }

    /**
     * 裁剪音频
     */
    private fun cropMusic(
        inputPath: String,
        outputPath: String,
        cropStartTime: Float,
        cropEndTime: Float,
        exportListener: ExportListener,
    ) {
        // Start and end times arrive in seconds, computed by dividing milliseconds by 1000 in the
        // onUp callback.
        val audio = VirtualAudio(context)
        //根据路径添加一个音频或视频的声道
        val music: Music = audio.addMusic(inputPath)
        music.setSpeed(1f)
        audio.build()

        //设置裁剪的起止时间
        music.setTimeRange(cropStartTime, cropEndTime)


        // These are the same encoding settings video2music uses, so cropped and extracted files
        // share one format.
        val config = AudioConfig()
        config.setAudioEncodingParameters(2, 44100, 128000)

        //添加一个结束裁剪后的声道
        audio.addMusic(music)
        // Export runs through the given listener, which shows and hides the loading dialog and
        // then plays the result.
        audio.export(context, outputPath, config, exportListener)
    }

    /**
     * 初始化播放器
     */
    private fun initMediaPlayer(path: String?) {
        // Reset first so setDataSource is accepted from any player state; prepare is synchronous,
        // so the file is opened on the calling thread before playback starts.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(path)
        mediaPlayer.prepare()
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
        }
    }

    /**
     * 从视频中提取音频
     */
    private fun video2music(inputPath: String, outputPath: String, exportListener: ExportListener) {
        val config = AudioConfig()
        config.setAudioEncodingParameters(2, 44100, 128000)
        val audio = VirtualAudio(context)
        // The music is taken from the video's audio track at inputPath.
        val music = VirtualVideo.createMusic(inputPath)
        try {
            // A rejected track is logged and no export runs.
            audio.addMusic(music, true)
        } catch (e: InvalidArgumentException) {
            e.printStackTrace()
            return
        }
        // onExportEnd later probes the output file and appends it to both lists.
        audio.export(context, outputPath, config, exportListener)
    }
}
