/*
 * Shows the image from the "uri" extra in a square CropView so the user can frame a QR code and
 * pass its decoded text to QrCodeEditActivity. Glide loads the image with an 800×800 target size
 * before it reaches the crop view. The recognize button asks the crop view to detect a code, and
 * its listener either enables the confirm button or shows a toast. Confirm decodes the cropped
 * bitmap with QrCodeUtils and opens the edit screen, whose saved image path is passed back to this
 * activity's caller under "edit_result".
 */
package com.bravotra.qrcodemoduleteleprom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravotra.qrcodemoduleteleprom.R;
import com.bravotra.qrcodemoduleteleprom.util.QrCodeUtils;
import com.bravotra.qrcodemoduleteleprom.view.CropView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 二维码识别页面
 */
public class QrCodeRecognitionActivity extends AppCompatActivity {
  private TextView recognizeButton;
  private TextView confirmButton;
  private ImageView backButton;
  private CropView cropView;
  private Context context;
  private String imageUri;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qr_code_recognition);
    imageUri = getIntent().getStringExtra("uri");
    context = this;
    initView();

    // With no "uri" extra the crop view stays empty.
    if(imageUri !=null){
      Glide.with(this)
          .asBitmap()
          .load(imageUri)
          .override(800,800)
          .into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
              cropView.setImageBitmap(resource);
            }
            @Override
            public void onLoadCleared(@Nullable Drawable errorDrawable) {
            }
          });
    }
    setupListeners();
  }
  private void setupListeners(){
    backButton.setOnClickListener(this::onBackClicked);
    confirmButton.setOnClickListener(this::onConfirmClicked);
    recognizeButton.setOnClickListener(this::onRecognizeClicked);

    cropView.setOnDetectListener(new CropView.DetectListener() {
      @Override
      public void onDetect(boolean isFind) {
        // Detection only enables confirm; nothing in this activity disables it again.
        if(isFind){
          confirmButton.setBackground(getDrawable(R.drawable.shape_blue_radius));
          confirmButton.setEnabled(true);
        }else {
          Toast toast= Toast.makeText(
              context,
              "没有找到二维码",
              Toast.LENGTH_SHORT);
          toast.setGravity(Gravity.CENTER,0,0);
          toast.show();
        }
      }
    });
  }

  /**
   * 获取二维码文字
   */
  private String getCroppedQrText(){
    // Returns whatever QrCodeUtils decodes from the current crop; onConfirmClicked treats null as
    // no code found.
    Bitmap bitmap = cropView.getCroppedBitmap();
    return QrCodeUtils.decodeQrCode(bitmap);
  }
  @SensorsDataInstrumented
  private void onBackClicked(View v) {
    finish();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * 确定按钮点击事件
   */
  @SensorsDataInstrumented
  private void onConfirmClicked(View view) {

    // The crop is decoded at tap time, so the text reflects the frame as it is now, not as it was
    // when detection ran.
    String showUrl = getCroppedQrText();
    if(showUrl !=null){
      Intent intent = new Intent(this, QrCodeEditActivity.class);
      intent.putExtra("UrlContent", showUrl);
      // onActivityResult matches request code 9544 to forward the edit result.
      startActivityForResult(intent, 9544);
    }else {
      Toast.makeText(this,
          "请调整选框,框选整个二维码!",
          Toast.LENGTH_SHORT).show();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
  @SensorsDataInstrumented
  private void onRecognizeClicked(View view) {
    cropView.detectQrCode();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * 绑定view
   */
  private void initView() {
    Window window = getWindow();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    backButton = findViewById(R.id.back);
    confirmButton = findViewById(R.id.btn_right);
    // Confirm starts grey and disabled until the detect listener reports a code.
    confirmButton.setBackground(getDrawable(R.drawable.shape_grey_radius));
    confirmButton.setEnabled(false);

    cropView = findViewById(R.id.cv_qr);
    cropView.setCropMode(CropView.CropModeEnum.SQUARE);
    recognizeButton = findViewById(R.id.btn_qr_recognition);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result from the edit screen that carries data is forwarded; otherwise this
    // activity stays open. The path in "edit_result" is copied into a new Intent and returned to
    // the caller.
    if(resultCode==RESULT_OK){
      if(requestCode==9544){
        if(data!=null){
          String result = data.getStringExtra("edit_result");
          Intent intent=new Intent();
          intent.putExtra("edit_result",result);
          setResult(RESULT_OK,intent);
          finish();
        }
      }
    }
  }


}
