/*
 * Lists saved QR code images in a RecyclerView and starts the flows that read or create QR codes.
 * The list is reloaded on every resume. The add button opens a dialog with two choices. Extract
 * asks for storage permission, then picks a gallery image and sends its URI to a recognition
 * screen. Generate opens an input screen. Tapping a saved work decodes its image and opens an edit
 * screen. All three screens use request code 9544. When one of them returns its text with
 * RESULT_OK, that text is passed back to this activity's caller and the activity closes.
 */
package com.bravotra.qrcodemoduleteleprom;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravotra.qrcodemoduleteleprom.dialog.QrChoiceDialog;
import com.bravotra.qrcodemoduleteleprom.activity.InputActivity;
import com.bravotra.qrcodemoduleteleprom.activity.QrCodeEditActivity;
import com.bravotra.qrcodemoduleteleprom.activity.QrCodeRecognitionActivity;
import com.bravotra.qrcodemoduleteleprom.adapter.QrCodeWorksAdapter;
import com.bravotra.qrcodemoduleteleprom.entity.SaveEntity;
import com.bravotra.qrcodemoduleteleprom.util.ImageFileUtils;
import com.bravotra.qrcodemoduleteleprom.util.QrCodeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;

public class QrActivity extends AppCompatActivity {

    private ImageView backButton;
    private LinearLayout addButton;

    private QrChoiceDialog imageSourceDialog;

    private int permissionRequestCode=100;

    /**
     * Starts false. It is set by a direct permission check in onExtract or by
     * onRequestPermissionsResult.
     */
    private boolean permissionGranted=false;

    /**
     * Only its size is read, to decide whether any permission is still missing.
     */
    private final ArrayList<String> failurePermissions=new ArrayList<>();

    private final String[] permissions={
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private Context context;

    private ArrayList<File> files;

    /**
     * Passed to the adapter once. initData clears and refills this same list in place, then
     * notifies the adapter.
     */
    private ArrayList<SaveEntity> savedEntities = new ArrayList<>();

    private QrCodeWorksAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window=getWindow();
        // On M and later, content is laid out under a transparent status bar. On KitKat the bar is
        // made translucent instead. Older versions keep the default.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_qr);
        context = this;
        initView();
        // initData runs before the adapter exists, so its notify call is skipped and the adapter
        // is built over the already filled list.
        initData();
        adapter = new QrCodeWorksAdapter(context,savedEntities);
        ((RecyclerView) findViewById(R.id.rv_works)).setAdapter(adapter);
        // Must follow initView and the adapter creation, since it registers listeners on both the
        // dialog and the adapter.
        setListeners();
    }

    private void setListeners() {
        backButton.setOnClickListener(this::onBackClick);
        addButton.setOnClickListener(this::onAddClick);
        imageSourceDialog.setListener(new QrChoiceDialog.ChoiceListener() {
            @Override
            public void onExtract() {
                // Only the write permission is checked here. If it is missing, the request
                // completes later, and pickImage then runs from onRequestPermissionsResult instead
                // of here.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
                    requestStoragePermissions();
                }else{
                    permissionGranted=true;
                }
                if (permissionGranted) {
                    pickImage();
                }
            }

            @Override
            public void onGenerate() {
                Intent intent = new Intent(context, InputActivity.class);
                // Shares request code 9544 with the edit and recognition screens, so all their
                // results take the same branch in onActivityResult.
                startActivityForResult(intent, 9544);
            }
        });
        adapter.setOnWorkClickListener(new QrCodeWorksAdapter.OnWorkClickListener() {
            @Override
            public void onWorkClick(int position) {
                SaveEntity saveEntity = savedEntities.get(position);
                // The saved image is requested at 700x700 for decoding rather than at its full
                // size.
                Glide.with(context).asBitmap().load(saveEntity.getUri()).
                        override(700,700).
                        into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                String content = QrCodeUtils.decodeQrCode(resource);
                                // A null result means no QR code was read, and a short failure
                                // toast is shown instead of opening the editor.
                                if (content!=null){
                                    Intent intent = new Intent(context, QrCodeEditActivity.class);
                                    intent.putExtra("UrlContent",content);
                                    startActivityForResult(intent,9544);
                                }else{
                                    Toast.makeText(context,"读取失败!",Toast.LENGTH_SHORT).show();
                                }
                            }
                            @Override
                            public void onLoadCleared(@Nullable Drawable drawable) {
                            }
                        });
            }
        });
    }

    private void requestStoragePermissions(){
        // Below M, storage permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            failurePermissions.clear();
            for (String permission : permissions) {
                int result = ContextCompat.checkSelfPermission(this, permission);
                if (result!=PackageManager.PERMISSION_GRANTED){
                    failurePermissions.add(permission);
                }
            }
            if (failurePermissions.size()>0){
                // The whole array is requested even when only one permission is missing.
                ActivityCompat.requestPermissions(this,permissions,permissionRequestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each pass overwrites the flag, so only the last result counts. [GRANTED, DENIED] gives
        // false and [DENIED, GRANTED] gives true. An empty array leaves the flag unchanged.
        // requestCode is not checked.
        for (int grantResult : grantResults) {
            permissionGranted=grantResult != PackageManager.PERMISSION_DENIED;
        }
        if (permissionGranted){
            pickImage();
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAddClick(View view) {
        imageSourceDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 0 falls into the non-9544 branch of onActivityResult.
        startActivityForResult(intent,0);
    }

    private void initData() {
        // Without the write permission the list is left as it is, which is empty on first start.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            savedEntities.clear();
            files = ImageFileUtils.listQrCodeFiles(context);
            ArrayList<SaveEntity> saveEntities = ImageFileUtils.buildSaveEntities(context,files);
            savedEntities.addAll(saveEntities);
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }


    private void initView() {
        addButton = findViewById(R.id.ll_addQr);
        backButton = findViewById(R.id.back);
        RecyclerView recyclerView = findViewById(R.id.rv_works);
        imageSourceDialog=new QrChoiceDialog(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored, so this screen stays open.
        if (data!=null&&resultCode == Activity.RESULT_OK){
            if (requestCode==9544){
                String content = data.getStringExtra("edit_result");
                Intent intent = new Intent();
                intent.putExtra("edit_result",content);
                setResult(RESULT_OK,intent);
                finish();
            }else{
                // Any request code other than 9544 is treated as the gallery pick, and its URI is
                // passed on as a string.
                Uri imageUri = data.getData();
                Intent intent = new Intent(this, QrCodeRecognitionActivity.class);
                intent.putExtra("uri", imageUri.toString());
                startActivityForResult(intent,9544);
            }
        }
    }

    @Override
    protected void onResume() {
        // Reloading here makes works saved by the screens opened from this activity appear on
        // return.
        initData();
        super.onResume();
    }
}
