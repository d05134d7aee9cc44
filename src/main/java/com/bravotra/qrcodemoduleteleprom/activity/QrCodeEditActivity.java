/*
 * Lets the user restyle a QR code for the text passed in the "UrlContent" extra, optionally place
 * a cropped picture on it, and returns the path of the saved PNG. Styles are parsed from the
 * template.json asset in initData, shown in a horizontal list and applied to qrView when tapped. A
 * picture comes from the system picker after a storage permission check, is decoded with Glide and
 * handed to CropFragment. A confirmed crop becomes selectedBitmap, which feeds both header
 * previews and the qrView overlay. Tapping the QR view's text area opens a TextInputDialog whose
 * text is written back to qrView, and the right button writes qrView's bitmap to storage and
 * finishes with the path under "edit_result".
 */
package com.bravotra.qrcodemoduleteleprom.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravotra.qrcodemoduleteleprom.R;
import com.bravotra.qrcodemoduleteleprom.dialog.TextInputDialog;
import com.bravotra.qrcodemoduleteleprom.adapter.QrCodeStyleAdapter;
import com.bravotra.qrcodemoduleteleprom.entity.JsonRootBean;
import com.bravotra.qrcodemoduleteleprom.entity.QrStyleEntity;
import com.bravotra.qrcodemoduleteleprom.fragment.CropFragment;
import com.bravotra.qrcodemoduleteleprom.util.CenterLayoutManager;
import com.bravotra.qrcodemoduleteleprom.util.BitmapSaver;
import com.bravotra.qrcodemoduleteleprom.view.QrView;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 二维码生成编辑页面
 */
public class QrCodeEditActivity extends AppCompatActivity {

  private ImageView backButton;
  private TextView rightButton;
  private RecyclerView styleRecycler;
  private QrView qrView;
  private LinearLayout uploadHead;
  private ConstraintLayout editHead;
  private ImageFilterView rectHeader;
  private ImageView closeButton;
  private ConstraintLayout changeLogoButton;

  private RelativeLayout rectHeaderContainer;
  private RelativeLayout roundHeaderContainer;
  private ImageFilterView roundHeader;
  private FrameLayout cropContainer;
  private QrCodeStyleAdapter styleAdapter;
  private Context context;
  private String url;

  private AppCompatEditText remarkEdit;
  private CropFragment cropFragment;
  private FragmentManager fragmentManager;
  /**
   * Last confirmed crop, shown in both header previews and set as qrView's overlay; showUploadHead
   * does not clear it.
   */
  private Bitmap selectedBitmap;
  private TextInputDialog scanDialog;
  // 动态请求权限限
  private int permissionRequestCode = 100;
  // 是否已获得存储权限
  private boolean storagePermitted = false;
  /**
   * Filled by requestStoragePermissions with the permissions not yet granted; cleared on each call
   * so it reflects only the latest check.
   */
  private final ArrayList<String> missingPermissions = new ArrayList<>();
  private final String [] storagePermissions = {
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE
  };

  private ArrayList<QrStyleEntity> styles;
  /**
   * Set after the first save, so later taps on the right button do nothing while the activity is
   * finishing.
   */
  private boolean keyboardHidden = false;

  /**
   * Order matters: initView binds the views that setupListeners and the style list use, and
   * initData must fill styles before the first style is rendered and the adapter is built. An
   * IOException from opening the asset is only printed.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qr_code_edite);
    context = this;
    url = getIntent().getStringExtra("UrlContent");

    fragmentManager = getSupportFragmentManager();
    cropFragment =CropFragment.newInstance();
    scanDialog = new TextInputDialog(context);
    initView();
    try {
      initData();
    } catch (IOException e) {
      e.printStackTrace();
    }
    setupListeners();
    // Renders with style 0, the same entry initData marks as selected.
    qrView.updateContent(styles.get(0),url,null);

    styleAdapter = new QrCodeStyleAdapter(this,styles,url);
    CenterLayoutManager layoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    styleRecycler.setLayoutManager(layoutManager);
    styleRecycler.setAdapter(styleAdapter);

    // Each tap goes through selectStyle, which centers the tapped item, updates the adapter's
    // selection and restyles qrView.
    styleAdapter.setOnStyleClickListener(position -> selectStyle(layoutManager, position));
  }

  /**
   * 监听
   */
  private void setupListeners() {

    backButton.setOnClickListener(this::onBackClicked);

    rightButton.setOnClickListener(this::onRightButtonClicked);

    closeButton.setOnClickListener(this::onCloseClicked);

    changeLogoButton.setOnClickListener(this::onChangeLogoClicked);

    rectHeaderContainer.setOnClickListener(this::onRectHeaderClicked);

    roundHeaderContainer.setOnClickListener(this::onRoundHeaderClicked);

    uploadHead.setOnClickListener(this::onUploadClicked);

    // The crop fragment is added in onActivityResult, and both callbacks remove it.
    // commitAllowingStateLoss lets the removal go through even after the activity state has been
    // saved.
    cropFragment.setCallback(new CropFragment.CropCallback() {
      @Override
      public void onCropCancel() {
        cropContainer.setVisibility(View.GONE);
        fragmentManager.beginTransaction().remove(cropFragment).commitAllowingStateLoss();
      }

      @Override
      public void onCropConfirm(Bitmap croppedBitmap) {
        selectedBitmap = croppedBitmap;
        qrView.setOverlayBitmap(selectedBitmap);
        // showEditPanel hides the crop container and loads selectedBitmap into both previews, so
        // selectedBitmap must be set before this call.
        showEditPanel();
        // Marks the rect preview as the chosen shape, matching the overlay just applied.
        setRectHeaderBorder(1);
        setRoundHeaderBorder(0);
        fragmentManager.beginTransaction().remove(cropFragment).commitAllowingStateLoss();
      }
    });

    qrView.setOnEditTextListener(this::onRemarkFocusChanged);
    scanDialog.setListener(this::updateQrText);
  }

  /**
   * 呈现上传图片界面
   */
  private void showUploadHead(){
    uploadHead.setVisibility(View.VISIBLE);
    editHead.setVisibility(View.GONE);
    qrView.refresh();
  }

  /**
   * 请求存储写入权限
   */
  private void requestStoragePermissions(){
    // Runtime permissions exist from API 23 on; below that nothing is requested here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      missingPermissions.clear();
      //鉴权
      for (String permission: storagePermissions) {
        if(ContextCompat.checkSelfPermission(this,permission) != PackageManager.PERMISSION_GRANTED){
          missingPermissions.add(permission);
        }
      }
      //没有的就需要申请
      if(missingPermissions.size() > 0){
        // Requests both permissions even when only one is missing; the answer arrives in
        // onRequestPermissionsResult, which opens the picker if it was granted.
        ActivityCompat.requestPermissions(this,storagePermissions,permissionRequestCode);
      }
    }
  }
  @SensorsDataInstrumented
  private void onBackClicked(View v) {
    finish();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
  @SensorsDataInstrumented
  private void onCloseClicked(View v) {
    showUploadHead();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
  @SensorsDataInstrumented
  private void onRightButtonClicked(View v) {
    // The flag lets the save run only on the first tap; the keyboard is hidden before the activity
    // finishes.
    if(!keyboardHidden){
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(remarkEdit.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
      saveQrAndFinish();
      keyboardHidden = true;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
  @SensorsDataInstrumented
  private void onChangeLogoClicked(View v) {
    pickImage();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
  @SensorsDataInstrumented
  private void onRectHeaderClicked(View v) {
    // A stroke of 1 marks the selected shape and 0 clears the other. The rect choice puts the
    // cropped bitmap on qrView as an overlay, while the round choice calls regenerateQrCode
    // instead.
    setRectHeaderBorder(1);
    setRoundHeaderBorder(0);
    qrView.setOverlayBitmap(selectedBitmap);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
  @SensorsDataInstrumented
  private void onRoundHeaderClicked(View v) {
    setRoundHeaderBorder(1);
    setRectHeaderBorder(0);
    qrView.regenerateQrCode();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
  @SensorsDataInstrumented
  private void onUploadClicked(View v) {

    // Only WRITE_EXTERNAL_STORAGE is checked here. When it is granted the picker opens at once;
    // otherwise a request is made and the picker waits for onRequestPermissionsResult.
    if(ContextCompat.checkSelfPermission(
        this,Manifest.permission.WRITE_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED){
      requestStoragePermissions();
    }else {
      storagePermitted = true;
    }

    if(storagePermitted){
      pickImage();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
  // 需要编辑文字时弹出输入框
  private void onRemarkFocusChanged(Boolean isFocus){
    // Only gaining focus opens the dialog; losing focus does nothing.
    if(isFocus){
      scanDialog.show();
    }
  }

  /**
   * 更新扫码区域文字
   */
  private void updateQrText(String showText){
    qrView.setText(showText);
  }

  /**
   * Scrolls the list so the chosen item is centered, then updates the adapter's selection and
   * applies that style to qrView. position indexes the same styles list the adapter was built
   * with.
   */
  private void selectStyle(CenterLayoutManager layoutManager,int position) {
      layoutManager.smoothScrollToPosition(styleRecycler,new RecyclerView.State(), position);
      styleAdapter.selectStyle(position);
      qrView.setStyle2( styles.get(position));

  }

  /**
   * 选择图片
   */
  private void pickImage(){
    Intent pick = new Intent(Intent.ACTION_PICK);
    pick.setType("image/*");
    // onActivityResult does not check request code 200; it handles any OK result that carries
    // data.
    startActivityForResult(pick, 200);
  }
  /**
   * Below Android 10 the image goes to a QrCode folder at the root of external storage; from
   * Android 10 on it goes to the app's own qrcode directory through BitmapSaver. Each file is
   * named by the current time in milliseconds plus .png, for example 1234567890123.png. On success
   * the activity finishes with RESULT_OK and the absolute path under "edit_result".
   */
  private void saveQrAndFinish(){
    String result;
    if(Build.VERSION_CODES.Q>Build.VERSION.SDK_INT){
      File file = new File(Environment.getExternalStorageDirectory(), "QrCode");
      if (!file.exists()){
        file.mkdir();
      }
      String filename = System.currentTimeMillis() + ".png";
      File imgSaved = new File(file, filename);
      Bitmap drawingCache = qrView.getBitmap();
      // If a file with that name already exists, nothing is written and its path is still
      // returned.
      if (!imgSaved.exists()) {
        try {
          imgSaved.createNewFile();
          FileOutputStream outStream = new FileOutputStream(imgSaved);
          drawingCache.compress(Bitmap.CompressFormat.PNG, 100, outStream);
          outStream.flush();
          outStream.close();
        } catch (IOException e) {
          e.printStackTrace();
          // No result is set, so the caller receives RESULT_CANCELED, as with the back button.
          finish();
          return;
        }
      }
      String remark = remarkEdit.getText().toString();
      result = imgSaved.getAbsolutePath();

    }else {
      String remark = remarkEdit.getText().toString();
      Bitmap drawingCache = qrView.getBitmap();
      String filename =System.currentTimeMillis() + ".png";
      // A file that does not exist afterwards means the save failed; the activity then finishes
      // without setting a result.
      File saved = BitmapSaver.saveBitmap(drawingCache, getExternalFilesDir("qrcode").getAbsolutePath(),filename);
      if (!saved.exists()) {
        finish();
        return;
      }
      result = saved.getAbsolutePath();
    }
    Intent intent=new Intent();
    intent.putExtra("edit_result",result);
    setResult(RESULT_OK,intent);
    finish();
  }

  /**
   * 备注输入框的屏蔽规则
   */
  private void setRemarkFilter(AppCompatEditText remarkEdit){
    // Returning an empty string drops the inserted text and returning null keeps it. A lone space
    // or newline typed into the remark is rejected, while longer input passes.
    InputFilter filter = (source, start, end, dest, dstart, dend) -> {
      String speChat = " ";
      String enter = "\n";
      boolean isBan = source.equals(speChat) || source.equals(enter);
      return isBan? "" : null;
    };
    // Keeps the first filter already on the view and adds the space/newline filter after it. The
    // view must already have at least one filter, or the index access throws.
    remarkEdit.setFilters(new InputFilter[]{remarkEdit.getFilters()[0],filter});
  }

  /**
   * Stroke is the border width in pixels: callers pass 1 for the chosen shape and 0 for the other.
   * A corner radius of 30 gives the rounded rectangle, against 100 in setRoundHeaderBorder.
   */
  private void setRectHeaderBorder(int stroke){
    GradientDrawable drawable = new GradientDrawable();
    drawable.setCornerRadius(30);
    drawable.setStroke(stroke, Color.parseColor("#1a7bdb"));
    rectHeaderContainer.setBackground(drawable);
  }
  private void setRoundHeaderBorder(int stroke){
    GradientDrawable drawable = new GradientDrawable();
    drawable.setCornerRadius(100);
    drawable.setStroke(stroke, Color.parseColor("#1a7bdb"));
    roundHeaderContainer.setBackground(drawable);
  }

  /**
   * Switches from the upload prompt to the edit panel and closes the crop area; both previews show
   * selectedBitmap.
   */
  private void showEditPanel() {
    uploadHead.setVisibility(View.GONE);
    editHead.setVisibility(View.VISIBLE);
    cropContainer.setVisibility(View.GONE);
    rectHeader.setImageBitmap(selectedBitmap);
    roundHeader.setImageBitmap(selectedBitmap);
  }

  /**
   * 读取样式
   * @throws IOException
   */
  private void initData() throws IOException {
    // An IOException from opening the asset propagates to onCreate.
    InputStream in = getAssets().open("template.json");
    BufferedReader bufr = new BufferedReader(new InputStreamReader(in));
    StringBuilder stringBuilder = new StringBuilder();
    String line;
    // Lines are joined without newlines, which leaves the JSON meaning unchanged. Read errors are
    // printed and leave styles unset, and the reader is closed in every case.
    try {
      while ((line = bufr.readLine())!= null){
        stringBuilder.append(line);
      }
      String json = stringBuilder.toString();
      JsonRootBean bean = new Gson().fromJson(json, JsonRootBean.class);
      styles = bean.getData();
      // Marks only the first style as selected, matching what onCreate renders first.
      for (int i =0;i<styles.size();i++){
        styles.get(i).setSelect(i==0);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      bufr.close();
    }
  }

  /**
   * 初始化view
   */
  private void initView() {
    Window window = getWindow();
    // From API 23 on, the status bar is made transparent and content is laid out behind it; on API
    // 19–22 the translucent-status flag is used instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    rightButton = findViewById(R.id.btn_right);
    backButton = findViewById(R.id.back);
    styleRecycler = findViewById(R.id.recyclerView);
    qrView = findViewById(R.id.qrView);
    LinearLayout headRoot = findViewById(R.id.ll_head);
    cropContainer= findViewById(R.id.fl_container);
    uploadHead = findViewById(R.id.ll_upload_head);
    editHead = findViewById(R.id.ll_head_edit);
    rectHeaderContainer = findViewById(R.id.rl_rect_header);
    rectHeader = findViewById(R.id.rect_header);
    roundHeader = findViewById(R.id.round_header);
    closeButton = findViewById(R.id.iv_close);
    changeLogoButton = findViewById(R.id.cl_change_logo);
    roundHeaderContainer =findViewById(R.id.rl_round_header);
    remarkEdit = findViewById(R.id.et_remark);
    setRemarkFilter(remarkEdit);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results that carry data are handled. Glide decodes the picked Uri to a
    // Bitmap, then the crop fragment is shown in fl_container with that bitmap as its source.
    if(data  != null){
      if(resultCode==RESULT_OK){
        Uri uri = data.getData();
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .into(new CustomTarget<Bitmap>() {
              @Override
              public void onResourceReady(@NonNull Bitmap selected, @Nullable Transition<? super Bitmap> transition) {
                cropContainer.setVisibility(View.VISIBLE);
                // The source bitmap is set before the fragment is added.
                cropFragment.setSourceBitmap(selected);
                fragmentManager.beginTransaction()
                    .add(R.id.fl_container,cropFragment,"cropFragment")
                    .commitAllowingStateLoss();
              }

              @Override
              public void onLoadCleared(@Nullable Drawable errorDrawable) {
              }
            });
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Each entry overwrites the flag, so its final value comes from the last entry in
    // grantResults. The request code is not checked, and an empty array leaves the flag as it was.
    for (int grant:grantResults) {
      storagePermitted = grant!=PackageManager.PERMISSION_DENIED;
    }
    if(storagePermitted){
      pickImage();
    }
  }
}
