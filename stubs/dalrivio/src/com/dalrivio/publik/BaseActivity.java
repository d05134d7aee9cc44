// Stand-in for the editing SDK's base screen (com.dalrivio.publik): the members its screens call.
package com.dalrivio.publik;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrivio.publik.utils.PathUtils;

public class BaseActivity extends AppCompatActivity {
    /** True while the screen is in front (between onResume and onPause). */
    protected boolean isRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PathUtils.initialize(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    public void onToast(int resId) {
        onToast(getString(resId));
    }

    public void onToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
    }

    @Override
    protected void onPause() {
        isRunning = false;
        super.onPause();
    }
}
