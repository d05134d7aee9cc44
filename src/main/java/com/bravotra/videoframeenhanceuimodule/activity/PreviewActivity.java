/*
 * Shows the captured video frame and its enhanced version in a SidedView for side-by-side
 * comparison, reading both bitmaps from the static BitmapHolder fields that VideoEditActivity
 * fills before it launches this screen. onCreate binds the views and click handlers and leaves the
 * comparison setup to a runnable queued on the card. Saving writes the enhanced bitmap through
 * ImageSaver and returns its path as the activity result, while the back button closes the screen
 * without setting a result.
 */
package com.bravotra.videoframeenhanceuimodule.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bravotra.videoframeenhanceuimodule.ResultConstants;
import com.bravotra.videoframeenhanceuimodule.dialog.ProgressDialogManager;
import com.bravotra.videoframeenhanceuimodule.util.BitmapHolder;
import com.bravotra.videoframeenhanceuimodule.R;
import com.bravotra.videoframeenhanceuimodule.ui.ImageSaver;
import com.bravotra.videoframeenhanceuimodule.view.SidedView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PreviewActivity extends AppCompatActivity {

    private CardView cardView;
    private SidedView sidedView;
    private TextView rightButton;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frameenhanceui_preview);
        sidedView = findViewById(R.id.bifacial);
        cardView = findViewById(R.id.cardView);
        rightButton = findViewById(R.id.btn_right);
        backButton = findViewById(R.id.btn_back);
        // Posted rather than called directly, so setupSidedView runs after onCreate returns and
        // the card is attached to the window.
        cardView.post(this::setupSidedView);
        bindEvent();
    }

    private void setupSidedView() {
        sidedView.setDelimiterColor(ContextCompat.getColor(this, android.R.color.white));
        sidedView.setArrow(ContextCompat.getDrawable(this, R.drawable.icon_slide_arrow));
        sidedView.setTextBackground(0x88000000);
        sidedView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        // The enhanced bitmap goes on the right and the captured frame on the left; the holder
        // fields are read only once here, so later changes to them don't reach the view.
        sidedView.setDrawableRight(new BitmapDrawable(BitmapHolder.secondBitmap));
        sidedView.setDrawableLeft(new BitmapDrawable(BitmapHolder.firstBitmap));
        sidedView.refresh();

    }

    private void bindEvent() {
        backButton.setOnClickListener(this::onBackClick);
        rightButton.setOnClickListener(this::onSaveClick);
    }


    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        // The dialog stays up until ImageSaver calls back, and the callback dismisses it before
        // checking the outcome.
        ProgressDialogManager.show(this, "正在保存...");
        ImageSaver.saveImage(this, BitmapHolder.secondBitmap, new ImageSaver.SaveCallback() {
            @Override
            public void onResult(boolean success, String path) {
                ProgressDialogManager.dismiss();
                Log.e("保存的信息", success + "======" + path);
                // On failure the activity stays open under the toast, so the user can press save
                // again.
                if (success) {
                    // The saved path goes into this activity'path own intent, which VideoEditActivity
                    // receives as the result data and passes on.
                    Intent intent =getIntent();
                    intent.putExtra(ResultConstants.EXTRA_SAVED_PATH,path);
                    setResult(ResultConstants.RESULT_SAVED,intent);
                    finish();
                } else {
                    Toast.makeText(PreviewActivity.this, "图片保存失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Tracked as soon as the save starts, without waiting for its callback.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // No result is set, so the caller receives RESULT_CANCELED with no data.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
