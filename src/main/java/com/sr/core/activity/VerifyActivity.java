/*
 * Asks the user for screen-capture consent and passes the outcome to RecSdkService. onCreate
 * launches the system capture prompt, and onActivityResult packs either the granted result's
 * extras or a failure marker into a service intent. It then starts the service and closes itself,
 * so the activity shows no screen of its own beyond the prompt.
 */
package com.sr.core.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sr.core.RecSdkService;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VerifyActivity extends Activity {

    /**
     * Lets onActivityResult tell the capture prompt's reply apart from any other result delivered
     * to this activity.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(
                MEDIA_PROJECTION_SERVICE);
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, so the service is started only for the
        // capture prompt.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Intent intent = new Intent(this, RecSdkService.class);
        if (resultCode == RESULT_OK) {
            // On consent the extras of the returned intent are forwarded under "sr_auth_bundle";
            // any other result code, including cancel, sends -1 under "sr_auth_result" instead.
            intent.putExtra("sr_auth_bundle", data.getExtras());
        } else {
            intent.putExtra("sr_auth_result", -1);
        }
        startServiceCompat(this, intent);
        // The activity finishes right after handing off, whether consent was given or not.
        finish();
    }

    private void startServiceCompat(Context context, Intent starter) {
        // From Android O the service is started as a foreground service, which the platform
        // requires the service to promote with startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(starter);
        } else {
            context.startService(starter);
        }
    }
}
