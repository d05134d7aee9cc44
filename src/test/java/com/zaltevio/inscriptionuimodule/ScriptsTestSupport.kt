package com.zaltevio.inscriptionuimodule

import android.os.Looper
import android.view.View
import com.elvivik.allcommon.util.SpObjectUtils
import com.zaltevio.inscriptionuimodule.binding.adapter.NotQuickClickHelper
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the app's MyApplication does first, and fresh handles for each test: the database, and the
 * preferences SpObjectUtils keeps from the first context it saw (the user and the daily counts).
 */
fun initScripts() {
    InscriptionUitl.init(RuntimeEnvironment.getApplication())
    SpObjectUtils::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(null, null)
    LinesDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

fun idle(millis: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** The click guard drops a second click within 500 ms of wall-clock time: open its window first. */
fun click(view: View) {
    NotQuickClickHelper::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
        .setLong(NotQuickClickHelper, 0L)
    idle(600)
    view.performClick()
    idle()
}
