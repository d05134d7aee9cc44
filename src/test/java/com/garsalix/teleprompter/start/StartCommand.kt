package com.garsalix.teleprompter.start

import android.content.Intent
import com.zaltevio.inscriptionuimodule.ShadowLibVosk
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README, part "start"): runs the app under Robolectric as its host.
 *
 *   mvn -B -o test -Dtest=StartCommand [-Dsteps="tap:同意;tap:#rb_tool;back"] [-Dstart.out=target/start]
 *
 * Once the tree is compiled (test or test-compile), the same runs in seconds without compiling:
 *
 *   mvn -B -o -q surefire:test -Dtest=StartCommand -Dsteps="..."
 *
 * It starts the local server replacement, creates the manifest's Application, starts the launcher
 * activity through its intent filter, runs the main looper, writes 00-<Activity>.png and .txt (the
 * visible text, also printed), then takes the steps one by one (";" between them), writing the next
 * PNG and text after each:
 *   tap:TEXT | tap:#id             tap the view showing TEXT, or with that id, scrolling a list to it (forward,
 *                                  then back); only where a touch gets: a dialog takes every tap while shown
 *   tap:#id@N                      tap the N-th view with that id on screen (1 the first: a cell of an album
 *                                  grid), scrolling a list past its first page; a disabled view does nothing
 *   touch:#id@X,Y | touch:@X,Y     touch the point X,Y (pixels from the view's top left) of a view, or of
 *                                  the screen (the top window there: a floating window without id or text)
 *   drag:#id@X1,Y1,X2,Y2,… | drag:@X1,Y1,…  put a finger down at the first point, move it through the
 *                                  others, lift it at the last (a mark of the erase pen, a window dragged)
 *   turn:TEXT=VALUE | turn:#id=VALUE  turn the number picker showing TEXT step by step until it shows VALUE
 *   seek:#id=N                     drag a seek bar's thumb to progress N
 *   type:#id=TEXT | type:HINT=TEXT  type into a field; TEXT @captcha or @sms types the last code the local
 *                                  server sent (its outbox, target/server…/outbox.txt)
 *   allow | deny                   answer the last runtime permission request as the system dialog does
 *                                  (allowing WRITE_EXTERNAL_STORAGE grants READ_EXTERNAL_STORAGE with it)
 *   allow:overlay                  the system settings page allows drawing over other apps (悬浮窗)
 *   allow:capture | deny:capture   the system's screen-capture consent (MediaProjection) allows or refuses
 *   media:PATH[?duration=MS&width=W&height=H&frame=PICTURE]  put the user's file PATH on the device: copied
 *                                  under external storage (DCIM/Camera, Music, Download) and listed in the media
 *                                  library (MediaStore, Gallery.kt); a video's or audio's length and a video's size
 *                                  are given here (a picture's size is read from the file), and the picture a
 *                                  video's frames show (MediaMetadataRetriever)
 *   pick:NAME[,NAME] | pick:       another app (picker, camera) answers the last request no activity of the
 *                                  app answers with those gallery files; "pick:" cancels it
 *   view:PATH                      a file manager opens the user's file PATH with the app (ACTION_VIEW)
 *   back                           press back
 *   start:CLASS?k=v&k:i=1&k:b=true start an activity with extras (string, :i int, :l long, :b boolean,
 *                                  :sl a list of strings a,b,c)
 *   wait:MS                        let MS milliseconds pass
 * An activity of the app that finishes hands its result to the one that started it for a result.
 *   fragment:CLASS?k=v&...         host a library fragment that no screen hosts (the image-effect UI
 *                                  SDK's AgeFragment, AlgoFragment, PhotoEffectFragment, LosslessZoomFragment)
 *                                  in a plain activity, built through its own newInstance with the
 *                                  values in order, else given each value in its field of that name;
 *                                  its listeners' calls are listed as "[result] CLASS.method(args)"
 *                                  (FragmentHost.kt). Example:
 *                                  fragment:AgeFragment?imagePath=/tmp/face.jpg&currentType=AGED
 * The host plays the device where Robolectric is thinner (DeviceSetup.kt): the default network has the
 * INTERNET capability; Settings.Secure.ANDROID_ID is set; external storage is mounted and every path's
 * volume has 64 GB with 40 GB free (StatFs); MediaPlayer takes any source (a video's length as registered with the media
 * shadows, else 10 s); AudioRecord delivers silence at its sample rate, taking as long as a
 * microphone (so the vosk SpeechService stand-in is paced); Retrofit takes its Android platform
 * (callbacks on the main thread); services the app starts are created and given each start command,
 * and destroyed when stopped; their overlay windows are drawn where they lie and are found by tap
 * and type; toasts are listed as "[toast] TEXT" after the screen text and drawn near the bottom of
 * the PNG; the tests' LibVosk shadow answers the speech library (the served jar has no Arm build);
 * a WebView stand-in (ShadowPageWebView) fetches the page, reports its title and the finished load
 * to the page's clients and records the page's text in capturePicture (the view itself stays blank);
 * frames come as the clock passes a vsync, so a 1 ms CountDownTimer (the VIP page) lets a step end.
 * The name is not a test's, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = [ShadowLibVosk::class, ShadowPageWebView::class], instrumentedPackages = ["org.vosk"])
class StartCommand {

    @Test
    fun run() {
        startLocalServer()
        val out = File(System.getProperty("start.out", "target/start")).absoluteFile
        out.deleteRecursively()
        val host = AppHost()
        host.launch()
        show(host, out, 0, "launch")
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            when {
                step.startsWith("tap:") -> host.tapView(step.substring(4))
                step.startsWith("touch:") -> step.substring(6).split('@', ',').let { host.touchView(it[0], it[1].toFloat(), it[2].toFloat()) }
                step.startsWith("drag:") -> step.substring(5).split('@').let { (target, xy) ->
                    host.drag(target, xy.split(',').map { it.toFloat() }.chunked(2).map { it[0] to it[1] })
                }
                step.startsWith("turn:") -> step.substring(5).split('=', limit = 2).let { host.turn(it[0], it[1]) }
                step == "allow:capture" || step == "deny:capture" -> host.device.answerCapture(step == "allow:capture")
                step.startsWith("seek:") -> step.substring(5).split('=').let { host.seek(it[0], it[1].toInt()) }
                step.startsWith("type:") -> step.substring(5).split('=', limit = 2).let { host.type(it[0], serverCode(it[1])) }
                step == "allow" || step == "deny" -> host.device.answerPermissions(step == "allow")
                step == "allow:overlay" -> host.device.allowOverlay()
                step.startsWith("media:") -> media(step.substring(6)).also { host.settle() }
                step.startsWith("pick:") -> host.device.pick(step.substring(5).split(',').filter { it.isNotEmpty() })
                step.startsWith("view:") -> host.device.view(File(step.substring(5)).absoluteFile)
                step == "back" -> host.back()
                step.startsWith("start:") -> host.start(intentOf(step.substring(6)))
                step.startsWith("fragment:") -> host.start(FragmentHostActivity.intent(step.substring(9)))
                step.startsWith("wait:") -> {
                    val end = System.currentTimeMillis() + step.substring(5).toLong()
                    while (System.currentTimeMillis() < end) host.settle(end - System.currentTimeMillis())
                }
                else -> error("unknown step \"$step\"")
            }
            show(host, out, i + 1, step)
        }
    }

    private fun show(host: AppHost, out: File, n: Int, step: String) {
        val name = "%02d-%s".format(n, host.activity?.javaClass?.simpleName ?: "none")
        val text = host.text()
        host.screenshot(File(out, "$name.png"))
        File(out, "$name.txt").writeText(text)
        println("==== $n $step -> ${host.activity?.javaClass?.name} ($out/$name.png)")
        print(text)
    }

    /** media:PATH?duration=..&width=..&height=..&frame=PICTURE */
    private fun media(spec: String) {
        val args = spec.substringAfter('?', "").split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        val uri = Gallery.put(File(spec.substringBefore('?')).absoluteFile, args["duration"]?.toLong() ?: 0,
            args["width"]?.toInt() ?: 0, args["height"]?.toInt() ?: 0, args["frame"]?.let { File(it).absoluteFile })
        println("(in the gallery: $uri)")
    }

    private fun intentOf(spec: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val className = spec.substringBefore('?').let { if (it.startsWith(".")) app.packageName + it else it }
        val intent = Intent().setClassName(app.packageName, className)
        if ('?' in spec) for (pair in spec.substringAfter('?').split('&')) {
            val (key, value) = pair.split('=', limit = 2)
            when {
                key.endsWith(":i") -> intent.putExtra(key.dropLast(2), value.toInt())
                key.endsWith(":l") -> intent.putExtra(key.dropLast(2), value.toLong())
                key.endsWith(":b") -> intent.putExtra(key.dropLast(2), value.toBoolean())
                key.endsWith(":sl") -> intent.putStringArrayListExtra(key.dropLast(3), ArrayList(value.split(',')))
                else -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    companion object {
        /**
         * The local server replacement (stubs/server, part "server") answers the code's hosts. Its
         * starter, LocalServerRule, comes with that part; until it is merged the app runs without it.
         */
        fun startLocalServer() {
            val rule = try {
                Class.forName("com.garsalix.teleprompter.server.LocalServerRule")
            } catch (e: ClassNotFoundException) {
                println("(local server replacement not in this tree yet: running without it)")
                return
            }
            val companion = rule.getField("Companion").get(null)
            val address = companion.javaClass.getMethod("start").invoke(companion)
            println("local server replacement on $address")
        }
    }
}
