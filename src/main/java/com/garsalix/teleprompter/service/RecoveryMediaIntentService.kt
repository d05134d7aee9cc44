/*
 * Runs media recovery scans as a background service. On Android 8.0 and later, onCreate creates a
 * low-importance notification channel and promotes the service to the foreground. IntentService
 * then hands each queued intent to onHandleIntent on its worker thread, one at a time. Handling
 * checks two action strings that carry two string extras, then runs three MediaScanner passes that
 * share one lazily created scanner.
 */
package com.garsalix.teleprompter.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import com.garsalix.teleprompter.scan.MediaScanner

/**
 * An [IntentService] subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 *
 */
class RecoveryMediaIntentService: IntentService("RecoveryMediaIntentService") {

    /**
     * Built on first use inside onHandleIntent on the worker thread, then reused for later intents
     * handled by this instance.
     */
    private val mediaLocalRepository: MediaScanner by lazy {
        MediaScanner(this@RecoveryMediaIntentService)
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val CHANNEL_ID = packageName
            // The literal is the channel id and the package name is passed as its visible name;
            // the notification below uses the same id so it attaches to this channel.
            val channel = NotificationChannel(
                "FindMedia",
                CHANNEL_ID,
                NotificationManager.IMPORTANCE_LOW
            )

            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)

            val notification = Notification.Builder(
                this,
                "FindMedia"
            ).build()

            // Below Android 8.0 this whole branch is skipped, so there the service is never
            // promoted to the foreground.
            startForeground(100, notification)

        }
    }


    override fun onHandleIntent(intent: Intent?) {
        // Both actions read the same two extras and reach handleAction only when both are present;
        // a missing extra skips it without error.
        when (intent?.action) {
            "com.garsalix.teleprompter.service.action.FOO" -> {
                val param1 = intent.getStringExtra("com.garsalix.teleprompter.service.extra.PARAM1")
                val param2 = intent.getStringExtra("com.garsalix.teleprompter.service.extra.PARAM2")
                if (param1 != null && param2 != null) {
                    handleAction(param1, param2)
                }
            }
            "com.garsalix.teleprompter.service.action.BAZ" -> {
                val param1 = intent.getStringExtra("com.garsalix.teleprompter.service.extra.PARAM1")
                val param2 = intent.getStringExtra("com.garsalix.teleprompter.service.extra.PARAM2")
                if (param1 != null && param2 != null) {
                    handleAction(param1, param2)
                }
            }
        }
        // Reached whether or not an action matched, and also for a null intent, so the three scans
        // follow the dispatch in this fixed order.
        mediaLocalRepository.scanOtherMediaFiles()
        mediaLocalRepository.scanMediaMetadataFiles()
        mediaLocalRepository.scanBasicFiles()
    }

    private fun handleAction(param1: String, param2: String) {
        TODO("Handle action Foo")
    }

}
