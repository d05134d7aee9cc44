package com.garsalix.teleprompter.start

import android.app.Service
import android.content.ComponentName
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.media.AudioRecord
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.nio.ByteBuffer

/**
 * The device's own part where Robolectric is thinner than a phone (see StartCommand's comment):
 * a default network with the INTERNET capability, an ANDROID_ID, mounted storage with free space, media
 * players that take any source, a microphone that delivers in real time, Retrofit on its Android
 * platform, services the app starts created and run (their overlay windows among the screen's
 * windows) and the toasts shown since the last look at the screen.
 */
object DeviceSetup {

    private val app get() = RuntimeEnvironment.getApplication()
    private val services = LinkedHashMap<String, ServiceController<out Service>>()
    private var startId = 0
    private var toastsSeen = 0
    private var lastToasts = emptyList<String>()
    private val reports = java.util.concurrent.ConcurrentLinkedQueue<String>()

    fun setUp() {
        services.clear()
        startId = 0
        toastsSeen = 0
        lastToasts = emptyList()
        reports.clear()
        // the default network, as a phone on Wi-Fi has it
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        for (c in intArrayOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) shadowOf(capabilities).addCapability(c)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // the id a device gives each app
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9c4f2e7a1b03d586")
        // every path lies on one 64 GB volume with 40 GB free (blocks of ShadowStatFs.BLOCK_SIZE, 4 KB)
        ShadowStatFs.registerStats("/", 16 * 1024 * 1024, 10 * 1024 * 1024, 10 * 1024 * 1024)
        // external storage is there (mounted), as on a phone; Robolectric reports it removed
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // a player takes any source it is given; a video's length is what the gallery registered for it
        ShadowMediaPlayer.setMediaInfoProvider { source -> ShadowMediaPlayer.MediaInfo(lengthOf(source), 0) }
        // the microphone delivers silence as fast as it records, no faster
        ShadowAudioRecord.setSourceProvider { record -> Microphone(if (record.sampleRate > 0) record.sampleRate else 16000) }
        retrofitOnAndroid()
        // frames come as the clock passes a vsync, as a display gives them, not at once on each
        // request: else each frame moves the clock, a 1 ms CountDownTimer (OpenVIPActivity) is due
        // again at once, and the looper never goes idle
        ShadowChoreographer.setPaused(true)
    }

    /** Lets the display's next frame come, so a window just shown is laid out and drawn. */
    fun frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
    }

    private fun lengthOf(source: DataSource): Int = runCatching {
        val field = ShadowMediaMetadataRetriever::class.java.getDeclaredField("metadata").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(null) as Map<DataSource, Map<Int, String>>)[source]
            ?.get(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt()
    }.getOrNull() ?: 10_000

    /**
     * Retrofit picks its platform once, from java.vm.name: "Dalvik" gives callbacks on the main
     * looper. The name is Android's only while Retrofit's Platform class initialises, so that no
     * other library (OkHttp reads the same property) takes this JVM for Android.
     */
    private fun retrofitOnAndroid() {
        val loader = DeviceSetup::class.java.classLoader
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, loader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
        val executor = Class.forName("retrofit2.Platform", false, loader).getDeclaredField("callbackExecutor")
            .apply { isAccessible = true }.get(null)
        if (executor?.javaClass?.simpleName != "AndroidMainExecutor") println("(Retrofit started before the host: its callbacks stay off the main thread)")
    }

    /** A microphone: each read takes as long as the samples it returns last at the record's rate. */
    private class Microphone(private val rate: Int) : ShadowAudioRecord.AudioRecordSource {
        private fun pace(samples: Int): Int {
            Thread.sleep(samples * 1000L / rate)
            return samples
        }

        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            audioData.fill(0, offsetInShorts, offsetInShorts + sizeInShorts)
            return pace(sizeInShorts)
        }

        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            audioData.fill(0, offsetInBytes, offsetInBytes + sizeInBytes)
            return pace(sizeInBytes / 2) * 2
        }

        override fun readInFloatArray(audioData: FloatArray, offsetInFloats: Int, sizeInFloats: Int, isBlocking: Boolean): Int {
            audioData.fill(0f, offsetInFloats, offsetInFloats + sizeInFloats)
            return pace(sizeInFloats)
        }

        override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
            for (i in 0 until sizeInBytes) buffer.put(i, 0)
            return pace(sizeInBytes / 2) * 2
        }
    }

    /**
     * Creates the services the app started (once each) and delivers each start command; destroys
     * the ones stopped. True when something changed.
     */
    fun followServices(): Boolean {
        var changed = false
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val component = intent.component ?: app.packageManager.resolveService(intent, 0)?.serviceInfo
                ?.let { ComponentName(it.packageName, it.name) }
            if (component == null) {
                println("(no service answers $intent)")
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val controller = services.getOrPut(component.className) {
                Robolectric.buildService(Class.forName(component.className) as Class<Service>, intent).create()
            }
            controller.withIntent(intent).startCommand(0, ++startId)
            changed = true
        }
        while (true) {
            val intent = shadowOf(app).nextStoppedService ?: break
            services.remove(intent.component?.className)?.destroy()
            changed = true
        }
        val stopped = services.filterValues { shadowOf(it.get()).isStoppedBySelf }
        for ((name, controller) in stopped) {
            services.remove(name)
            controller.destroy()
            changed = true
        }
        return changed
    }

    /** Windows over every app (floating windows of services): added with a system window type. */
    fun isOverlay(view: View): Boolean =
        (view.layoutParams as? WindowManager.LayoutParams)?.type?.let { it >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW } == true

    fun overlays(views: List<View>): List<View> = views.filter { isOverlay(it) }

    /** Where an overlay window's gravity and x/y put it on a [width]×[height] screen. */
    fun frameOf(view: View, width: Int, height: Int): Rect {
        val params = view.layoutParams as WindowManager.LayoutParams
        val frame = Rect()
        val gravity = if (params.gravity == 0) Gravity.CENTER else params.gravity
        Gravity.apply(gravity, view.width, view.height, Rect(0, 0, width, height), params.x, params.y, frame)
        return frame
    }

    /** A call the host answered for the app (a hosted fragment's listener), listed with the next screen text. */
    fun report(line: String) {
        reports.add(line)
    }

    /** The toasts shown and the reports made since the last call, one a line. */
    fun notes(): String {
        val shown = shadowOf(app).shownToasts
        lastToasts = shown.drop(toastsSeen).map { textOf(it) }
        toastsSeen = shown.size
        val out = StringBuilder()
        for (toast in lastToasts) out.append("[toast] ").append(toast).append('\n')
        while (true) {
            val report = reports.poll() ?: break
            out.append("[result] ").append(report).append('\n')
        }
        return out.toString()
    }

    private fun textOf(toast: Toast): String {
        val shadow = Shadow.extract<ShadowToast>(toast)
        val text = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(shadow) as String?
        if (!text.isNullOrEmpty()) return text
        val lines = ArrayList<String>()
        fun collect(v: View?) {
            if (v is android.widget.TextView && v.text.isNotEmpty()) lines.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(toast.view)
        return lines.joinToString(" ")
    }

    /** Draws the toasts last listed near the bottom of the screenshot, as a device shows them. */
    fun drawToasts(canvas: Canvas, width: Int, height: Int) {
        val lines = lastToasts
        if (lines.isEmpty()) return
        val density = app.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * density; color = Color.WHITE }
        val box = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xCC333333.toInt() }
        var y = height - 64 * density
        for (line in lines.reversed()) {
            val w = paint.measureText(line)
            val left = (width - w) / 2
            canvas.drawRoundRect(left - 12 * density, y - 20 * density, left + w + 12 * density, y + 8 * density, 8 * density, 8 * density, box)
            canvas.drawText(line, left, y, paint)
            y -= 36 * density
        }
    }
}
