/*
 * Posts and maintains a single custom-layout notification with id 103, whose three buttons send
 * package-local broadcasts back to an inner receiver. show registers that receiver and a
 * LiveEventBus observer, builds the RemoteViews, binds the click intents and posts the
 * notification; hide undoes this at most once, guarded by the showing flag. Each click reuses the
 * incoming intent to open the main app screen and collapses the status bar, and the close button
 * also calls FloatingControlService.showFloatBoard. A FloatingCode event rebuilds and reposts the
 * notification, and startForeground reuses the stored notification, so show must run before it.
 */
package com.zaltevio.inscriptionuimodule.suspension

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.zaltevio.inscriptionuimodule.InscriptionUitl
import com.zaltevio.inscriptionuimodule.R

import java.lang.reflect.Method

/**
 * Reached only through getInstance, so every caller shares one receiver, one observer and one
 * stored notification.
 */
class NotificationTool private constructor(){
  private var notificationManager: NotificationManager? = null

  private var remoteViews: RemoteViews? = null

  /**
   * Bus channel that show subscribes observer to and hide unsubscribes from.
   */
  private val floatingCodeEvent = LiveEventBus.get<Any>("FloatingCode")

  // 收到 FloatingCode 事件时重建通知
  private val observer = Observer<Any> {
    remoteViews = createRemoteViews()
    bindButtonClicks()
    notification = buildNotification()
    // Views and notification here are built from InscriptionUitl.context rather than the context
    // given to show, then notify_begin is made visible before reposting under the same id 103.
    remoteViews?.setViewVisibility(R.id.notify_begin, View.VISIBLE)
    notificationManager?.run {
      notify(103, notification)
      PushAutoTrackHelper.onNotify(this, 103, notification)
    }
  }
  /**
   * True between a show and the next hide; hide does nothing while it is false, so it unregisters
   * and cancels at most once per show.
   */
  private var showing = false

  /**
   * Kept so refresh, the observer and startForeground can repost or reuse the last built
   * notification.
   */
  private var notification: Notification? = null

  private val clickReceiver = ClickBroadcastReceiver()

  inner class ClickBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
      if (intent!!.action.equals("com.zaltevio.inscriptionuimodule.intent.action.ButtonClick")) {
        // Falls back to 0 when the extra is missing, which matches none of the branches below, so
        // nothing is launched in that case.
        val buttonId = intent.getIntExtra("ButtonId", 0)

        // setAction changes the received intent itself, so appIntent is the same object with the new
        // action.
        val appIntent = intent.setAction("garsalix.android.myaction.appmain")
        appIntent.addCategory("android.intent.category.DEFAULT")

        // All three buttons launch the same activity intent with request code 0; tv_close differs
        // only in also showing the float board afterwards.
        when (buttonId) {
          R.id.notify_image_app -> {
            PushAutoTrackHelper.hookIntentGetActivity(context, 0, appIntent, PendingIntent.FLAG_IMMUTABLE)
            val pendingIntent = PendingIntent.getActivity(
              context,
              0,
              appIntent,
              PendingIntent.FLAG_IMMUTABLE
            )
            PushAutoTrackHelper.hookPendingIntentGetActivity(
              pendingIntent, context, 0, appIntent, PendingIntent.FLAG_IMMUTABLE
            )
            pendingIntent.send()
            collapseStatusBar()
          }
          R.id.notify_begin -> {
            PushAutoTrackHelper.hookIntentGetActivity(context, 0, appIntent, PendingIntent.FLAG_IMMUTABLE)
            val pendingIntent = PendingIntent.getActivity(
              context,
              0,
              appIntent,
              PendingIntent.FLAG_IMMUTABLE
            )
            PushAutoTrackHelper.hookPendingIntentGetActivity(
              pendingIntent, context, 0, appIntent, PendingIntent.FLAG_IMMUTABLE
            )
            pendingIntent.send()
            collapseStatusBar()
          }
          R.id.tv_close -> {
            PushAutoTrackHelper.hookIntentGetActivity(context, 0, appIntent, PendingIntent.FLAG_IMMUTABLE)
            val pendingIntent = PendingIntent.getActivity(
              context,
              0,
              appIntent,
              PendingIntent.FLAG_IMMUTABLE
            )
            PushAutoTrackHelper.hookPendingIntentGetActivity(
              pendingIntent, context, 0, appIntent, PendingIntent.FLAG_IMMUTABLE
            )
            pendingIntent.send()
            collapseStatusBar()
            // onReceive may be given a null context, and showFloatBoard needs a non-null one.
            if (context != null) {
              FloatingControlService.showFloatBoard(context)
            }
          }
        }
      }
    }
  }

  fun hide(context: Context) {
    Log.e("mrdoe", "是否进入$showing")
    if (showing) {
      Log.e("mrdoe", "是否进111入$showing")
      showing = false
      floatingCodeEvent.removeObserver(observer)
      // unregisterReceiver throws if the receiver is not registered; the exception is swallowed so
      // the notification below is still cancelled.
      try {
        context.unregisterReceiver(clickReceiver)
      } catch (_: Exception) {
      }
      notificationManager?.cancel(103)
    }
  }


  @SuppressLint("WrongConstant")
  fun collapseStatusBar() {
    // Reaches the "statusbar" system service through reflection; returns quietly if the service is
    // absent and only prints the stack trace if the lookup or call fails.
    val statusBarManager = InscriptionUitl.context.getSystemService("statusbar") ?: return
    try {
      val statusBarManager2: Class<*> =
        Class.forName("android.app.StatusBarManager")
      var collapse: Method
      // API level 16 and below name the method collapse; later levels use collapsePanels.
      collapse = if (Build.VERSION.SDK_INT <= 16) {
        statusBarManager2.getMethod("collapse")
      } else {
        statusBarManager2.getMethod("collapsePanels")
      }
      collapse.isAccessible = true
      collapse.invoke(statusBarManager)
    } catch (ex: Exception) {
      ex.printStackTrace()
    }

  }

  fun show(context: Context) {
    // Removing first means a repeated show leaves the observer subscribed once rather than twice.
    floatingCodeEvent.removeObserver(observer)
    floatingCodeEvent.observeForever(observer)
    // 注册广播接收器
    val filter = IntentFilter()
    filter.addAction("com.zaltevio.inscriptionuimodule.intent.action.ButtonClick")
    // Not exported, so it only receives broadcasts from this app; bindButtonClicks sets the
    // package on its intents so they are delivered here.
    ContextCompat.registerReceiver(context, clickReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

    notificationManager =
      context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    remoteViews = createRemoteViews(context)
    bindButtonClicks(context)

    // Built after bindButtonClicks so the custom view already carries the three click intents.
    val notification = buildNotification(context)
    this.notification = notification
    notificationManager?.run {
      notify(103, notification)
      PushAutoTrackHelper.onNotify(this, 103, notification)
    }
    showing = true
  }

  /**
   * Re-attaches click intents to the current RemoteViews and reposts the stored notification
   * without rebuilding either one.
   */
  fun refresh(context: Context) {
    bindButtonClicks(context)
    notificationManager?.run {
      notify(103, notification)
      PushAutoTrackHelper.onNotify(this, 103, notification)
    }
  }

  /**
   * Uses channel "NotificationFloating"; setOnlyAlertOnce keeps reposts under id 103 from alerting
   * again, and the null content intent leaves only the buttons clickable.
   */
  private fun buildNotification(context: Context = InscriptionUitl.context): Notification {
    return NotificationCompat.Builder(context, "NotificationFloating")
      .setSmallIcon(R.mipmap.app_logo_round_insrci)
      .setWhen(System.currentTimeMillis())
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setOnlyAlertOnce(true)
      .setCustomContentView(remoteViews)
      .setContentIntent(null)
      .build()
  }

  private fun createRemoteViews(context: Context = InscriptionUitl.context): RemoteViews {
    return RemoteViews(context.packageName, R.layout.notification_tool_layout)

  }

  /**
   * Each button gets its own request code (101, 102, 111) because PendingIntent matching ignores
   * extras; with one shared code all three would resolve to a single PendingIntent and every
   * button would report the same ButtonId.
   */
  private fun bindButtonClicks(context: Context = InscriptionUitl.context) {
    remoteViews?.run {
      val buttonId = R.id.notify_image_app
      val intent = Intent("com.zaltevio.inscriptionuimodule.intent.action.ButtonClick")
        .setPackage(context.packageName)
        .putExtra("ButtonId", buttonId)
      PushAutoTrackHelper.hookIntentGetBroadcast(context, 101, intent, PendingIntent.FLAG_IMMUTABLE)
      val pendingIntent = PendingIntent.getBroadcast(
        context,
        101,
        intent,
        PendingIntent.FLAG_IMMUTABLE
      )
      PushAutoTrackHelper.hookPendingIntentGetBroadcast(
        pendingIntent, context, 101, intent, PendingIntent.FLAG_IMMUTABLE
      )
      setOnClickPendingIntent(buttonId, pendingIntent)
    }
    remoteViews?.run {
      val buttonId = R.id.notify_begin
      val intent = Intent("com.zaltevio.inscriptionuimodule.intent.action.ButtonClick")
        .setPackage(context.packageName)
        .putExtra("ButtonId", buttonId)
      PushAutoTrackHelper.hookIntentGetBroadcast(context, 102, intent, PendingIntent.FLAG_IMMUTABLE)
      val pendingIntent = PendingIntent.getBroadcast(
        context,
        102,
        intent,
        PendingIntent.FLAG_IMMUTABLE
      )
      PushAutoTrackHelper.hookPendingIntentGetBroadcast(
        pendingIntent, context, 102, intent, PendingIntent.FLAG_IMMUTABLE
      )
      setOnClickPendingIntent(buttonId, pendingIntent)
    }
    remoteViews?.run {
      val buttonId = R.id.tv_close
      val intent = Intent("com.zaltevio.inscriptionuimodule.intent.action.ButtonClick")
        .setPackage(context.packageName)
        .putExtra("ButtonId", buttonId)
      PushAutoTrackHelper.hookIntentGetBroadcast(context, 111, intent, PendingIntent.FLAG_IMMUTABLE)
      val pendingIntent = PendingIntent.getBroadcast(
        context,
        111,
        intent,
        PendingIntent.FLAG_IMMUTABLE
      )
      PushAutoTrackHelper.hookPendingIntentGetBroadcast(
        pendingIntent, context, 111, intent, PendingIntent.FLAG_IMMUTABLE
      )
      setOnClickPendingIntent(buttonId, pendingIntent)
    }
  }


  /**
   * Below Android O nothing happens; from O on the service is promoted with the same id 103 and
   * whatever notification show or the observer last built.
   */
  fun startForeground(service: Service) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      service.startForeground(103, notification)
    }
  }

  /**
   * The nested object defers constructing the instance until getInstance first reads it.
   */
  private object SingletonHolder {
    val instance = NotificationTool()
  }

  companion object {
    fun getInstance(): NotificationTool = SingletonHolder.instance

  }

}
