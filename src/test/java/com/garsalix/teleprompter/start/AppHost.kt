package com.garsalix.teleprompter.start

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The host the app runs in under Robolectric, as a device would hold it: it starts the launcher
 * activity through its intent filter, runs the main looper in step with real time (background
 * threads and network answers come in), follows the activities the app starts or finishes, taps
 * views by text or id, types, presses back, and draws the screen (activity and dialog windows)
 * to a PNG and its visible text. A singleTask activity already running is brought back (onNewIntent), not
 * created again. The device's part Robolectric lacks (DeviceSetup) is set up with it:
 * started services are run, their overlay windows are shown over the screen, toasts are listed.
 */
class AppHost {

    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()

    /** The system's and other apps' answers (Device.kt): permissions, pickers, results between activities. */
    val device = Device(this)
    val controllers: List<ActivityController<out Activity>> get() = stack

    init { DeviceSetup.setUp() }

    val activity: Activity?
        get() = stack.lastOrNull()?.get()

    /** The launcher activity, found through the manifest's MAIN/LAUNCHER filter. */
    fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)
            ?: error("no launcher activity in the manifest")
        intent.setClassName(app.packageName, info.activityInfo.name)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        open(intent)
        settle()
        return activity!!
    }

    fun start(intent: Intent) {
        open(intent)
        settle()
    }

    private fun open(intent: Intent) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { android.content.ComponentName(it.packageName, it.name) }
            ?: error("no activity answers $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = try {
            Class.forName(component.className) as Class<Activity>
        } catch (e: ClassNotFoundException) {
            error("${component.className} is named in the manifest but not in the build (out-of-build.txt)")
        }
        // a singleTask activity already running is brought back: those above it finish, it gets the intent
        // (paused for it when on top)
        val back = stack.indexOfLast { it.get().javaClass == cls && !it.get().isFinishing }
        if (back >= 0 && app.packageManager.getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            if (back == stack.size - 1) stack[back].pause().newIntent(intent).resume()
            else {
                while (stack.size > back + 1) stack.removeAt(stack.size - 1).apply { get().finish() }.pause().stop().destroy()
                stack[back].newIntent(intent).restart().resume()
            }
            return
        }
        val caller = stack.lastOrNull()?.get()
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        val controller = Robolectric.buildActivity(cls, Intent(intent).setComponent(component))
        device.opening(controller.get(), intent, caller)
        stack.add(controller.setup())
        DeviceSetup.frame()
    }

    /**
     * Runs the looper for up to [millis] of real time, advancing the looper clock with it, and
     * follows started and finished activities; it ends early once the screen has been quiet.
     */
    fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (follow()) quietSince = System.currentTimeMillis()
            if (System.currentTimeMillis() - quietSince > 600 && stack.isNotEmpty() && !busy()) break
            Thread.sleep(20)
        }
    }

    /** Something is still pending (a looper task or a request in flight that the app waits on). */
    private fun busy(): Boolean = !shadowOf(Looper.getMainLooper()).isIdle

    private fun follow(): Boolean {
        var changed = DeviceSetup.followServices()
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            // another app's screen (a picker, the camera, the system's screen-capture consent) is the device's part
            val outside = next.component?.let { it.packageName != app.packageName } ?: (app.packageManager.resolveActivity(next, 0) == null)
            if (outside) {
                println("(no activity answers $next)")
                device.unanswered(next, activity)
                continue
            }
            open(next)
            changed = true
        }
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            val gone = stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.lastOrNull()?.let { if (!it.get().isFinishing) { it.restart(); device.finished(gone.get()); it.resume() } }
            changed = true
        }
        return changed
    }

    /** The root views of all windows of the app (activity windows, dialogs, popups), bottom first. */
    @Suppress("UNCHECKED_CAST")
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        val views = (field.get(instance) as List<View>).filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
        val current = activity ?: return views
        // the windows of services over every app (the floating prompter) come last: they lie on top
        // the current activity's window first, then the windows it shows over it (dialogs, popups)
        val decor = current.window.decorView
        return (listOf(decor).filter { it in views } + views.filter { it !== decor && activityOf(it.context) === current } +
            DeviceSetup.overlays(views)).distinct()
    }

    private fun activityOf(context: android.content.Context?): Activity? {
        var c = context
        while (c is android.content.ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** The view showing exactly [text], else the first whose text contains it. */
    fun findText(text: String): View? = roots().reversed().firstNotNullOfOrNull { find(it) { v ->
        v is TextView && v.isShown && v.text.toString() == text
    } } ?: roots().reversed().firstNotNullOfOrNull { find(it) { v ->
        v is TextView && v.isShown && v.text.toString().contains(text)
    } }

    fun findId(name: String): View? {
        val id = idOf(name)
        return roots().reversed().firstNotNullOfOrNull { find(it) { v -> v.id == id && v.isShown } }
    }

    private fun idOf(name: String): Int {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        require(id != 0) { "no id named $name" }
        return id
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * A touch at the centre of [view] gets to it, as on a device: the top window whose frame holds the point is
     * its own, with no window above that takes every touch (a dialog: touch-modal and focusable).
     */
    fun reaches(view: View): Boolean {
        val windows = windows()
        val own = windows.firstOrNull { it.first === view.rootView }?.second ?: return false
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = own.left + at[0] + view.width / 2
        val y = own.top + at[1] + view.height / 2
        val modal = { w: View -> ((w.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and
            (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 }
        return windows.last { (w, frame) -> w === view.rootView || frame.contains(x, y) || modal(w) }.first === view.rootView
    }

    /** Taps the view (or its nearest clickable parent) whose text contains [target], or "#id", if a touch gets to it. */
    fun tap(target: String) {
        var view = (if (target.startsWith("#")) findId(target.substring(1)) else findText(target))?.takeIf { reaches(it) }
            ?: error("nothing shown matches \"$target\" where a touch gets")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        settle()
    }

    /** Types [text] into the field "#id" (or the field whose hint or text contains the target). */
    fun type(target: String, text: String) {
        val view = (if (target.startsWith("#")) findId(target.substring(1))
        else roots().reversed().firstNotNullOfOrNull { find(it) { v ->
            v is EditText && v.isShown && (v.hint?.toString()?.contains(target) == true || v.text.contains(target))
        } }) as? EditText ?: error("no field matches \"$target\"")
        view.requestFocus()
        view.setText(text)
        settle()
    }

    fun back() {
        val current = activity ?: return
        current.onBackPressed()
        settle()
    }

    /** The text shown on screen, window by window, one view a line (id: text). */
    fun text(): String {
        val out = StringBuilder()
        for ((root, frame) in windows()) {
            out.append("[window ").append(root.javaClass.simpleName)
                .append(" at ${frame.left},${frame.top} ${frame.width()}x${frame.height()}]").append('\n')
            collect(root, out)
        }
        return out.append(DeviceSetup.notes()).toString()
    }

    private fun collect(view: View, out: StringBuilder) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) {
            val id = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
            out.append(if (id != null) "#$id: " else "").append(view.text.toString().replace('\n', ' ')).append('\n')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /**
     * The windows with their frames on the screen, bottom first: the activity's at the top left, its dialogs
     * centred, overlay windows where their gravity and x/y put them.
     */
    fun windows(): List<Pair<View, Rect>> {
        val roots = roots()
        val base = roots.firstOrNull() ?: return emptyList()
        return roots.map { window ->
            window to when {
                window === base -> Rect(0, 0, window.width, window.height)
                DeviceSetup.isOverlay(window) -> DeviceSetup.frameOf(window, base.width, base.height)
                else -> Rect(0, 0, window.width, window.height).apply { offset((base.width - width()) / 2, (base.height - height()) / 2) }
            }
        }
    }

    /** Draws the activity window and, over a dim layer, its dialogs, and the overlay windows, to a PNG. */
    fun screenshot(file: File) {
        val windows = windows()
        val base = windows.firstOrNull()?.first ?: return
        val width = base.width.coerceAtLeast(1)
        val height = base.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        base.draw(canvas)
        for ((window, frame) in windows.drop(1)) {
            if (!DeviceSetup.isOverlay(window)) canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        DeviceSetup.drawToasts(canvas, width, height)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
