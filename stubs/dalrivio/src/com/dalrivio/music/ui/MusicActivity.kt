// Stand-in for the closed video-editing SDK's music picker (dalrivio music): a plain list of the
// server's cloud music (its sorts, a sort's music a page at a time, as NetworkRepository asks) and
// of the device's audio (MediaStoreRepository); the chosen file comes back, cloud music downloaded
// first.
package com.dalrivio.music.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import com.dalrivio.music.bean.NetworkData
import com.dalrivio.music.viewmodel.repository.MediaStoreRepository
import com.dalrivio.music.viewmodel.repository.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Opens the music list; the chosen file's path comes back (an empty list when none was chosen). */
class MusicContracts : ActivityResultContract<Void?, ArrayList<String>>() {
    override fun createIntent(context: Context, input: Void?) = Intent(context, MusicActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<String> =
        intent?.takeIf { resultCode == Activity.RESULT_OK }?.getStringArrayListExtra(MusicActivity.RESULT) ?: ArrayList()
}

class MusicActivity : ComponentActivity() {
    companion object {
        const val RESULT = "music_result"
    }

    private lateinit var sorts: LinearLayout
    private lateinit var cloud: LinearLayout
    private var category = ""
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sorts = LinearLayout(this)
        cloud = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val local = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(HorizontalScrollView(context).apply { addView(sorts) })
            addView(cloud)
            addView(row("本地音乐") {})
            addView(local)
        }
        setContentView(ScrollView(this).apply { addView(list) })
        lifecycleScope.launch {
            try {
                val all = NetworkRepository.getMusicSort("0").data
                for (sort in all) sorts.addView(row(sort.name) { showSort(sort.id) })
                all.firstOrNull()?.let { showSort(it.id) }
            } catch (e: Exception) {
                cloud.addView(row("网络异常") {})
            }
        }
        lifecycleScope.launch {
            for (music in MediaStoreRepository.getMusicAll(this@MusicActivity).first())
                local.addView(row(music.networkData.name) { done(music.localPath ?: return@row) })
        }
    }

    private fun showSort(id: String) {
        category = id
        page = 0
        cloud.removeAllViews()
        nextPage()
    }

    /** The sort's next page, with a row that asks for the one after while more follow. */
    private fun nextPage() {
        val asked = category
        page++
        lifecycleScope.launch {
            val data = try {
                NetworkRepository.getMusicData(asked, page)
            } catch (e: Exception) {
                null
            }
            if (asked != category) return@launch
            if (data == null) cloud.addView(row("网络异常") {})
            data?.data?.forEach { music -> cloud.addView(row(music.name) { download(music) }) }
            if (data?.page?.more == 1) cloud.addView(row("加载更多") { cloud.removeView(it); nextPage() })
        }
    }

    private fun download(music: NetworkData) {
        Toast.makeText(this, "下载中", Toast.LENGTH_SHORT).show()
        lifecycleScope.launch {
            val file = File(cacheDir, "music/" + music.id + "." + music.file.substringAfterLast('/').substringAfterLast('.', "mp3"))
            val ok = withContext(Dispatchers.IO) {
                try {
                    OkHttpClient().newCall(Request.Builder().url(music.file).build()).execute().use {
                        if (!it.isSuccessful) return@use false
                        file.parentFile!!.mkdirs()
                        file.writeBytes(it.body!!.bytes())
                        true
                    }
                } catch (e: Exception) {
                    false
                }
            }
            if (ok) done(file.path) else Toast.makeText(this@MusicActivity, "下载失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun done(path: String) {
        setResult(RESULT_OK, Intent().putStringArrayListExtra(RESULT, arrayListOf(path)))
        finish()
    }

    private fun row(text: String, click: (TextView) -> Unit) = TextView(this).apply {
        this.text = text
        textSize = 16f
        setTextColor(Color.BLACK)
        setPadding(32, 24, 32, 24)
        setOnClickListener { click(this) }
    }
}
