/*
 * Decodes status broadcasts from the recording service and turns them into typed callbacks. Only
 * intents with action "com.srsdk.ACTION_MSG" are handled. The "com.srsdk.messageType" extra picks
 * the event: 9 started, 11 duration tick, 6 recording ended, 12 screenshot done. The remaining
 * extras are unpacked into arguments for the abstract hooks. onReceive is final, so subclasses
 * react only through those hooks.
 */
package com.sr.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;

abstract class RecordMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if ("com.srsdk.ACTION_MSG".equals(intent.getAction())) {
            // A missing type reads as 0, which matches no case, so the broadcast is dropped.
            int msgType = intent.getIntExtra("com.srsdk.messageType", 0);
            switch (msgType) {
                // 录制已开始
                case 9:
                    onRecordStarted();
                    break;
                // 录制时长
                case 11: {
                    int seconds = intent.getIntExtra("intent_extra_record_duration", 0);
                    onRecordStatus(seconds);
                }
                    break;
                // 录制结束
                case 6: {
                    // A missing result reads as -1 and is reported as a failure; only 0 counts as
                    // success.
                    int result = intent.getIntExtra("result", -1);
                    if (result == 0) {
                        ArrayList<String> savedFileList = intent.getStringArrayListExtra("intent_extra_rec_save_file_list");
                        onRecordFinished(savedFileList);
                    } else {
                        String errMsg = intent.getStringExtra("result_msg");
                        onRecordFailed(result, errMsg);
                    }
                }
                    break;
                // 截图完成
                case 12: {
                    int result = intent.getIntExtra("result", -1);
                    if (result == 0) {
                        String typeStr = intent.getStringExtra("intent_action");
                        // Stays -1 when the "intent_action" string is absent or not a number,
                        // because parseInt then throws and the exception is swallowed.
                        int shotType = -1;
                        try {
                            shotType = Integer.parseInt(typeStr);
                        } catch (Exception e){

                        }
                        // Same key as the recording's file list, but read here as a single path
                        // string.
                        String shotFile = intent.getStringExtra("intent_extra_rec_save_file_list");
                        onShotSuccess(shotFile, shotType);
                    } else {
                        String msg = intent.getStringExtra("result_msg");
                        onShotFailed(msg);
                    }
                }
                    break;
            }
        }
    }

    protected abstract void onRecordStarted();

    protected abstract void onRecordStatus(int seconds);

    protected abstract void onRecordFailed(int errcode, String errmsg);

    protected abstract void onRecordFinished(ArrayList<String> outputPaths);

    protected abstract void onShotSuccess(String filePath, int shotType);

    protected abstract void onShotFailed(String msg);
}
