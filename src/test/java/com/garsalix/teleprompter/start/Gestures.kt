package com.garsalix.teleprompter.start

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AbsSeekBar
import android.widget.AdapterView
import android.widget.HorizontalScrollView
import android.widget.NumberPicker
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import java.io.File

/*
 * A user's gestures on the start command's screen: taps that scroll a list to their view, the N-th of
 * several views with one id, a seek bar dragged, a point of a view or of the screen touched, a finger
 * dragged, a number picker turned, and the codes the local server sends (its outbox) typed in.
 */

/**
 * The views on screen matching "#id" or a text (exact matches first), top window first, each in layout order:
 * shown and not wholly outside the screen (a pager's other pages, a list's items scrolled away).
 */
private fun AppHost.matching(target: String): List<View> {
    val out = ArrayList<View>()
    fun walk(view: View, match: (View) -> Boolean) {
        if (!view.isShown) return
        if (match(view) && view.getGlobalVisibleRect(Rect()) && reaches(view)) out.add(view)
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

/** [find]'s view, scrolling the lists a touch gets to page by page, forward then back, until it is bound on screen or they reach their ends. */
private fun AppHost.reach(find: () -> View?): View? {
    find()?.let { return it }
    val lists = ArrayList<View>()
    fun walk(view: View) {
        if (!view.isShown) return
        if ((view is RecyclerView || view is AbsListView || view is ScrollView || view is HorizontalScrollView || view is NestedScrollView) && reaches(view)) lists.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    roots().reversed().forEach { walk(it) }
    for (list in lists) for (way in intArrayOf(1, -1)) {
        val vertical = list.canScrollVertically(way) || !list.canScrollHorizontally(way)
        repeat(100) {
            if (!list.canScrollVertically(way) && !list.canScrollHorizontally(way)) return@repeat
            if (list is AbsListView) list.scrollListBy(way * list.height * 2 / 3)
            else if (vertical) list.scrollBy(0, way * list.height * 2 / 3) else list.scrollBy(way * list.width * 2 / 3, 0)
            settle(150)
            find()?.let { return it }
        }
    }
    return null
}

/** What stays the same for a view as its list scrolls: its list and item position, else the view itself. */
private fun keyOf(view: View): Any {
    var child = view
    while (true) {
        val parent = child.parent as? View ?: return view
        if (parent is RecyclerView) return parent to parent.getChildAdapterPosition(child)
        if (parent is AbsListView) return parent to parent.getPositionForView(child)
        child = parent
    }
}

/**
 * Taps "TEXT", "#id" or "#id@N" (the N-th view with that id as the user meets them on screen, 1 the first: cells of an
 * album grid, items of a list past its first page), scrolling to it. A row of a list (a dialog's choices) is
 * tapped as its list's item; a disabled view takes the tap and does nothing, as on a device.
 */
fun AppHost.tapView(target: String) {
    val what = if (target.startsWith("#") && '@' in target) target.substringBefore('@') else target
    val n = if (what != target) target.substringAfter('@').toInt() else 1
    val met = LinkedHashSet<Any>()
    var view = reach { matching(what).firstOrNull { met.add(keyOf(it)) && met.size == n } } ?: error("nothing shown matches \"$target\"")
    while (!view.isClickable && view.parent is View && view.parent !is AdapterView<*>) view = view.parent as View
    val list = view.parent as? AdapterView<*>
    if (!view.isEnabled) println("(\"$target\" is disabled: the tap does nothing)")
    else if (!view.isClickable && list != null) list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
    else view.performClick()
    settle()
}

/** The points go to [view] in its own pixels; given its window's [frame], they are the screen's (raw) pixels. */
private fun touch(view: View, points: List<Pair<Float, Float>>, frame: Rect? = null) {
    val down = SystemClock.uptimeMillis()
    points.forEachIndexed { i, (x, y) ->
        val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val event = MotionEvent.obtain(down, down + i * 50L, action, x, y, 0)
        frame?.let { event.offsetLocation(-it.left.toFloat(), -it.top.toFloat()) }
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}

/** Touches the point [x],[y] (pixels from the view's top left) of "#id", or of the screen for "": down, then up. */
fun AppHost.touchView(target: String, x: Float, y: Float) = drag(target, listOf(x to y))

/**
 * A finger put down on the first of [points] (pixels from the top left of "#id", or of the screen for ""), moved
 * through each, lifted at the last. On the screen the touch goes to the top window there (a floating window
 * without id or text).
 */
fun AppHost.drag(target: String, points: List<Pair<Float, Float>>) {
    if (target.isNotEmpty()) {
        val view = reach { matching(target).firstOrNull() } ?: error("nothing shown matches \"$target\"")
        touch(view, listOf(points.first()) + points.drop(1) + listOf(points.last()))
    } else {
        val (x, y) = points.first()
        val (root, frame) = windows().lastOrNull { it.second.contains(x.toInt(), y.toInt()) } ?: error("no window at $x,$y")
        touch(root, listOf(points.first()) + points.drop(1) + listOf(points.last()), frame)
    }
    settle()
}

/** Turns the number picker showing "TEXT" (or "#id") one step at a time, as a finger does, until it shows [value]. */
fun AppHost.turn(target: String, value: String) {
    var view = reach { matching(target).firstOrNull() } ?: error("nothing shown matches \"$target\"")
    while (view !is NumberPicker) view = view.parent as? View ?: error("\"$target\" is in no number picker")
    val picker: NumberPicker = view
    fun shown(i: Int) = picker.displayedValues?.getOrNull(i - picker.minValue) ?: i.toString()
    val to = (picker.minValue..picker.maxValue).firstOrNull { shown(it) == value } ?: error("\"$target\" has no value $value")
    val step = NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java).apply { isAccessible = true }
    while (picker.value != to) {
        step.invoke(picker, picker.value + if (to > picker.value) 1 else -1, true)
        settle(300)
    }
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
