/*
 * Runs on a background thread to send statistics: it first retries a record left in encrypted
 * preferences, then sends the new record, storing it for a later run when sending throws an
 * IOException.
 */
package com.alipay.sdk.app.statistic;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.util.EncryptedPrefs;

import cashier.sdk.core.net.sender.LetterSender;

import java.io.IOException;

final class StatisticTask implements Runnable {
    final Context context;
    final String data;

    StatisticTask(Context context, String data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void run() {
        final LetterSender letterSender = new LetterSender();

        // 先尝试发送已存储的日志，成功后删除
        try {
            String storageLog = EncryptedPrefs.getEncryptedString(context, "alipay_cashier_statistic_record", null);
            // The stored record is removed only when send returns non-null; a null result or a
            // thrown error leaves it for the next run.
            if (!TextUtils.isEmpty(storageLog) && letterSender.send(context, storageLog) != null) {
                EncryptedPrefs.removeString(context, "alipay_cashier_statistic_record");
            }
        } catch (Throwable ignored) {
        }

        // 发送失败时存储本次日志，留待下次发送
        try {
            if (!TextUtils.isEmpty(data)) {
                letterSender.send(context, data);
            }
        } catch (IOException e) {
            // Only an IOException keeps the data, overwriting any record already stored under this
            // key; other failures drop it.
            EncryptedPrefs.putEncryptedString(context, "alipay_cashier_statistic_record", data);
        } catch (Throwable ignored) {
        }
    }
}
