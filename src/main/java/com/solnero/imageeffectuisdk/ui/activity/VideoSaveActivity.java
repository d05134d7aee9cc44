/*
 * Shows a produced video under a transparent status bar. onCreate reads the "videoUrl" extra,
 * takes the title from the shared DressUpData.pendingPath, and hosts DressUpVideoPreviewFragment
 * in fragment_container. On recreation it reuses the fragment the fragment manager restored. Back
 * closes the page, and the right button only shows a toast; each click is reported to Sensors
 * analytics after it is handled.
 */
package com.solnero.imageeffectuisdk.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solnero.imageeffectuisdk.R;
import com.solnero.imageeffectuisdk.state.DressUpData;
import com.solnero.imageeffectuisdk.ui.fragment.dressup.DressUpVideoPreviewFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Description :  视频保存
 */
public class VideoSaveActivity extends AppCompatActivity {

    private ImageView backButton;
    private TextView rightButton;
    private TextView titleView;
    private DressUpVideoPreviewFragment previewFragment;

    private void initListeners() {
        this.backButton.setOnClickListener(view -> onBackClick(view));
        this.rightButton.setOnClickListener(view -> onSaveClick(view));
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // finish() only schedules the close, so the tracking call below still runs.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        // Saving is only a toast here; no file is written.
        Toast.makeText(VideoSaveActivity.this, "保存...", Toast.LENGTH_SHORT).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏
        Window window = getWindow();
        // On API 23 and above, content runs under a transparent status bar; on API 19 to 22 the
        // bar is only made translucent.
        if (Build.VERSION.SDK_INT >= 23) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_video_save);
        // The address is given to the fragment only on a fresh start; a restored fragment keeps
        // whatever it was first created with.
        String videoUrl = getIntent().getStringExtra("videoUrl");
        this.backButton = findViewById(R.id.btn_back);
        this.rightButton = findViewById(R.id.btn_right);
        this.titleView = findViewById(R.id.tv_title);
        // The title comes from static state set by an earlier page, not from this intent.
        this.titleView.setText(DressUpData.pendingPath);
        // 创建视频预览fragment
        if (savedInstanceState == null) {
            previewFragment = DressUpVideoPreviewFragment.newInstance(videoUrl);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, previewFragment).commitAllowingStateLoss();
        } else {
            // Assumes the restored fragment in the container is a DressUpVideoPreviewFragment; the
            // lookup returns null if none was restored.
            previewFragment = (DressUpVideoPreviewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // Only calls super; playback cleanup, if any, is left to the fragment's own lifecycle.
        super.onDestroy();
    }
}
