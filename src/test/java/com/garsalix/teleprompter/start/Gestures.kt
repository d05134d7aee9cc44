package com.garsalix.teleprompter.start

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AbsSeekBar
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import java.io.File

/*
 * A user's gestures on the start command's screen: taps that scroll a list to their view, the N-th of
 * several views with one id, a seek bar dragged, a point of a view touched, and the codes the local
 * server sends (its outbox) typed in.
 */

/** The shown views matching "#id" or a text (exact matches first), top window first, each in layout order. */
private fun AppHost.matching(target: String): List<View> {
    val out = ArrayList<View>()
    fun walk(view: View, match: (View) -> Boolean) {
        if (!view.isShown) return
        if (match(view)) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), match)
    }
    val roots = roots().reversed()
    if (target.startsWith("#")) {
        val id = RuntimeEnvironment.getApplication().let { it.resources.getIdentifier(target.substring(1), "id", it.packageName) }
        require(id != 0) { "no id named ${target.substring(1)}" }
        roots.forEach { root -> walk(root) { it.id == id } }
    } else {
        roots.forEach { root -> walk(root) { it is TextView && it.text.toString() == target } }
        roots.forEach { root -> walk(root) { it is TextView && it.text.toString() != target && it.text.contains(target) } }
    }
    return out
}

/** [find]'s view, scrolling the lists shown page by page until it is bound on screen or they reach their ends. */
private fun AppHost.reach(find: () -> View?): View? {
    find()?.let { return it }
    val lists = ArrayList<View>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is RecyclerView || view is AbsListView || view is ScrollView || view is HorizontalScrollView) lists.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    roots().reversed().forEach { walk(it) }
    for (list in lists) {
        val vertical = list.canScrollVertically(1) || !list.canScrollHorizontally(1)
        repeat(100) {
            if (!list.canScrollVertically(1) && !list.canScrollHorizontally(1)) return@repeat
            if (list is AbsListView) list.scrollListBy(list.height * 2 / 3)
            else if (vertical) list.scrollBy(0, list.height * 2 / 3) else list.scrollBy(list.width * 2 / 3, 0)
            settle(150)
            find()?.let { return it }
        }
    }
    return null
}

/** Taps "TEXT", "#id" or "#id@N" (the N-th shown view with that id, 1 the first: cells of an album grid), scrolling to it. */
fun AppHost.tapView(target: String) {
    val what = if (target.startsWith("#") && '@' in target) target.substringBefore('@') else target
    val n = if (what != target) target.substringAfter('@').toInt() else 1
    var view = reach { matching(what).getOrNull(n - 1) } ?: error("nothing shown matches \"$target\"")
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
    settle()
}

private fun touch(view: View, points: List<Pair<Float, Float>>) {
    val down = SystemClock.uptimeMillis()
    points.forEachIndexed { i, (x, y) ->
        val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val event = MotionEvent.obtain(down, down + i * 50L, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}

/** Touches the point [x],[y] (pixels from the view's top left) of "#id": down, then up. */
fun AppHost.touchView(target: String, x: Float, y: Float) {
    val view = reach { matching(target).firstOrNull() } ?: error("nothing shown matches \"$target\"")
    touch(view, listOf(x to y, x to y))
    settle()
}

/** Drags the thumb of the seek bar "#id" from where it is to [progress], as a finger does. */
fun AppHost.seek(target: String, progress: Int) {
    val bar = reach { matching(target).firstOrNull() } as? AbsSeekBar ?: error("no seek bar matches \"$target\"")
    val width = bar.width - bar.paddingLeft - bar.paddingRight
    fun xOf(value: Int) = bar.paddingLeft + width * (value - bar.min).toFloat() / (bar.max - bar.min)
    val y = bar.height / 2f
    touch(bar, listOf(xOf(bar.progress) to y, (xOf(bar.progress) + xOf(progress)) / 2 to y, xOf(progress) to y, xOf(progress) to y))
    settle()
}

/**
 * The last code the local server sent (outbox.txt in its folder target/server…): "@captcha" the picture's
 * code, "@sms" the text message's; any other text is itself.
 */
fun serverCode(text: String): String {
    if (text != "@captcha" && text != "@sms") return text
    val outbox = File("target").listFiles { f -> f.name.startsWith("server") }.orEmpty().map { File(it, "outbox.txt") }
        .filter { it.exists() }.maxByOrNull { it.lastModified() } ?: error("the local server has sent no code yet")
    val line = outbox.readLines().lastOrNull { it.startsWith(text.substring(1) + " ") } ?: error("no $text code in $outbox")
    return line.split(' ').last()
}
