/*
 * Shows one picture under a transparent status bar. onCreate reads the "photoUrl" intent extra and
 * loads it as a bitmap into the image view with Glide. It takes its title from the shared static
 * DressUpData.pendingPath, which VideoMakeDressUpActivity fills with its own title. Back closes
 * the page, and the right button only shows a toast; each click is reported to Sensors analytics
 * after it is handled.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.solnero.imageeffectuisdk.R;
import com.solnero.imageeffectuisdk.state.DressUpData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Description :  图片保存页
 */
public class PicSaveActivity extends AppCompatActivity {

    private ImageView backButton;
    private TextView rightButton;
    private TextView titleView;
    private ImageFilterView photoView;
    private String photoUrl;

    private void initListeners() {
        this.backButton.setOnClickListener(view -> onBackClick(view));
        this.rightButton.setOnClickListener(view -> onSaveClick(view));
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        // finish() only schedules the close, so the tracking call still runs for this click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        // Saving is just a toast here; no file is written.
        Toast.makeText(PicSaveActivity.this, "保存...", Toast.LENGTH_SHORT).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏
        Window window = getWindow();
        // On API 23 and above, content is laid out under a status bar painted transparent. On API
        // 19 to 22 the bar is made translucent instead, and older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= 23) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_save_pic);
        this.backButton = findViewById(R.id.btn_back);
        this.rightButton = findViewById(R.id.btn_right);
        this.titleView = findViewById(R.id.tv_title);
        // The title is read from static state rather than this intent, so it shows whatever was
        // last stored there.
        this.titleView.setText(DressUpData.pendingPath);
        this.photoUrl = getIntent().getStringExtra("photoUrl");
        this.photoView = findViewById(R.id.image);
        Glide.with(this).asBitmap().load(this.photoUrl).into(this.photoView);
        // Listeners are attached last because the button fields are assigned only after
        // setContentView.
        initListeners();
    }

}
