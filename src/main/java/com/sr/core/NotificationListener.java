/*
 * Logs each status-bar notification as it is posted or removed, through the system notification
 * listener callbacks; it keeps no state and changes nothing.
 */
package com.sr.core;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

public class NotificationListener extends NotificationListenerService {



    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.e("Amity","open-----"+sbn.toString());  //获取状态栏通知的所有内容
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.e("Amity","shut-----"+sbn.toString());  //获取关掉的状态栏消息
    }
}
