/*
 * Collects a web address from the user, checks it against a URL pattern, and hands it to
 * QrCodeEditActivity for editing. onCreate inflates the layout, initView prepares the status bar,
 * the prefilled field and the keyboard, and bindClickListeners wires the two buttons. A valid
 * submit starts the editor with request code 9544. When that editor returns RESULT_OK, its
 * "edit_result" string is passed straight back to this activity's own caller and the activity
 * closes.
 */
package com.bravotra.qrcodemoduleteleprom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.bravotra.qrcodemoduleteleprom.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Pattern;

public class InputActivity extends AppCompatActivity {
    private AppCompatEditText mUrlEdit;
    private TextView mSubmitButton;
    private ImageView mBackButton;

    @SensorsDataInstrumented
    private void onSubmitClicked(View view) {
        String urlPath = mUrlEdit.getText().toString().trim();
        // Pattern.matches requires the whole trimmed text to match: a scheme of http, https, ftp
        // or file, then "://", then at least two more characters, the last of which may not be
        // '.', '?', '!', ':', ',' or ';'.
        Pattern pattern = Pattern.compile("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
        boolean flag = pattern.matches(pattern.pattern(), urlPath);
        if (flag) {
            Intent intent = new Intent(InputActivity.this, QrCodeEditActivity.class);
            intent.putExtra("UrlContent", urlPath);
            // 9544: 网址编辑请求码
            startActivityForResult(intent, 9544);
        } else {
            //非连接
            Toast.makeText(InputActivity.this, "输入内容不是网址,请重新输入!", Toast.LENGTH_SHORT).show();
        }
        // The click is reported to analytics whether or not the input was valid.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initView() {
        final Window window = getWindow();
        // On API 23 and above the status bar is made transparent with content laid out beneath it.
        // On 19 to 22 only a translucent status bar is requested, and older versions keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mUrlEdit = findViewById(R.id.edit);
        mSubmitButton = findViewById(R.id.btn_right);
        mBackButton = findViewById(R.id.back);

        mUrlEdit.requestFocus();
        mUrlEdit.setShowSoftInputOnFocus(true);
        // The keyboard request runs from a runnable posted 500 ms later, after requestFocus above
        // has already given the field focus.
        mUrlEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mUrlEdit, 0);
            }
        }, 500);

        mUrlEdit.setText("http://");
        mUrlEdit.setSelection(mUrlEdit.getText().length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful, non-null return from the editor started in onSubmitClicked is
        // forwarded. A cancel or missing data leaves this screen open for another attempt.
        if (resultCode == Activity.RESULT_OK && requestCode == 9544 && data != null) {
            String editResult = data.getStringExtra("edit_result");

            //传递数据
            Intent intent = new Intent();
            intent.putExtra("edit_result", editResult);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        initView();
        bindClickListeners();
    }

    private void bindClickListeners() {
        mBackButton.setOnClickListener(this::onBackClicked);
        mSubmitButton.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public void onPause() {
        super.onPause();
        //始终隐藏软键盘
        final Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        final Window window = getWindow();
        // Pairs with onPause: the soft input mode is set back to always visible each time the
        // activity resumes.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
