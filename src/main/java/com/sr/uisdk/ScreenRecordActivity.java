/*
 * Hosts a single RecordFragment in contentLayout and forwards activity and permission results to
 * it. The fragment is created and attached in onCreate. The reference is cleared in onDestroy, so
 * forwarding only happens while the activity holds it.
 */
package com.sr.uisdk;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.sr.uisdk.fragment.RecordFragment;
import com.vecore.base.lib.utils.StatusBarUtil;

public class ScreenRecordActivity extends BaseActivity {

    private RecordFragment recordFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_record_layout);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        recordFragment = RecordFragment.newInstance();
        changeFragment(R.id.contentLayout, recordFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the reference makes later result callbacks skip forwarding instead of reaching
        // a fragment from a destroyed activity.
        recordFragment = null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on by hand so the fragment's own handlers run with the same request
        // code the activity received.
        if (recordFragment != null) {
            recordFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (recordFragment != null) {
            // The super call runs first, then the fragment gets the same arrays; the null check
            // guards against callbacks after onDestroy.
            recordFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
