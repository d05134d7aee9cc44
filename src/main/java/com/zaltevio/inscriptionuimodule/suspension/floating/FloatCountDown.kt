/*
 * Shows a full-screen overlay that counts down from three, then signals scrolling to start and
 * removes itself. showView adds the inflated view and launches a coroutine. Once a second, that
 * coroutine runs tickTask on the main thread, which lowers countDown and redraws the number. When
 * the count reaches zero, the coroutine posts START_SCROLL on the "FloatingCode" bus and calls
 * dismissView, which cancels the job and detaches the view.
 */
package com.zaltevio.inscriptionuimodule.suspension.floating

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.suspension.LiveDataBusEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FloatCountDown(context: Context, windowManager: WindowManager) :
    FloatBaseWindow(context, windowManager) {

    private val floatView: View =  LayoutInflater.from(context).inflate(R.layout.floating_count_down, null)
    private val layoutParams = createLayoutParams()
    private var countDownText: TextView?=null
    /**
     * Seconds left, lowered only by tickTask; starting at 3, the event posts after about three
     * seconds.
     */
    private var countDown=3
    private var countDownJob: Job?=null

    override fun dismissView() {
        // Cancelling first stops any pending tick and the scroll event from firing after the view
        // is gone.
        countDownJob?.cancel()
        windowManager.removeViewImmediate(floatView)
    }

    override fun showView() {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowManager.addView(floatView, layoutParams)
        countDownText = floatView.findViewById(R.id.tv_count_down)
        countDownText?.text = countDown.toString()
        // Ticks once per second on the main thread, then signals the scroll start and closes the window
        countDownJob = GlobalScope.launch {
            // If countDown is already zero or below, the loop is skipped and the event posts at
            // once.
            if(countDown>0) {
                while (true) {
                    delay(1000)
                    // tickTask writes to the TextView, so it must run on the main thread.
                    withContext(Dispatchers.Main) { tickTask.run() }
                    if (countDown <= 0)
                        break
                }
            }
            LiveEventBus
                .get<Int>("FloatingCode")
                .post(LiveDataBusEntity.START_SCROLL)
            withContext(Dispatchers.Main) { dismissView() }
        }
    }

    /**
     * Decrements before showing, so 3 displays 2, then 1, then 0.
     */
    val tickTask: Runnable = Runnable {
        countDown--
        countDownText?.text = countDown.toString()
    }
}
