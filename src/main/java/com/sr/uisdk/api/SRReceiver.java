/*
 * Abstract broadcast receiver that turns the SDK's completion broadcasts into two callbacks:
 * onRecordSuccess receives the list of paths for action_sr_record_success, and onShotSuccess
 * receives a single path for action_sr_shot_success. Subclasses supply both callbacks; a null
 * intent or any other action is ignored.
 */
package com.sr.uisdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sr.uisdk.utils.FloatWindowController;

import java.util.ArrayList;

public abstract class SRReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "action_sr_record_success")) {
                // Extras are passed on as read, so a missing extra reaches the callback as null.
                ArrayList<String> extra = intent.getStringArrayListExtra("param_sr_path");
                onRecordSuccess(context, extra);
            } else if (TextUtils.equals(action, "action_sr_shot_success")) {
                int shotType = intent.getIntExtra("action_sr_shot_type",0);
                // Shot type 1 hides the paint window before the subclass callback runs; any other
                // value leaves the window alone, and a missing extra counts as 0.
                if (shotType == 1){
                    FloatWindowController.getInstance().hidePaintWindow();
                }
                String extra = intent.getStringExtra("param_sr_path");
                onShotSuccess(context, extra);
            }
        }
    }

    public abstract void onRecordSuccess(Context context, ArrayList<String> paths);

    public abstract void onShotSuccess(Context context, String path);
}
