// Stand-in for the closed video-editing SDK (dalrivio lite): only the members the app calls.
package com.dalrivio.lite.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContract;

import com.dalrivio.veflow.entry.FlowSdkCustomizeCallBack;
import com.dalrivio.veflow.entry.FlowSdkInit;

import java.io.File;
import java.util.ArrayList;

/**
 * The SDK's editors are not here and its licence is refused: an opened editor hands its input
 * straight back as the edited result ("edit_result", or "intent_key_video_path" for the AE
 * recorder), so the caller's own result handling runs. The flow editor (EXTRA_FLOW) stays on a
 * plain screen with its picture's name: 音乐 opens the music step FlowSdkInit's callback hands it,
 * 完成 hands the picture back.
 */
public class EditorActivity extends Activity {
    public static final String EXTRA_INPUT = "editor_input";
    static final String EXTRA_RESULT_KEY = "editor_result_key";
    public static final String EXTRA_FLOW = "editor_flow";
    private static final int REQUEST_MUSIC = 1;
    private ActivityResultContract<Void, ArrayList<String>> music;
    private TextView musicName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String input = getIntent().getStringExtra(EXTRA_INPUT);
        String key = getIntent().getStringExtra(EXTRA_RESULT_KEY);
        if (input != null && getIntent().getBooleanExtra(EXTRA_FLOW, false)) {
            flowScreen(input);
            return;
        }
        if (input == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(key == null ? "edit_result" : key, input));
        }
        finish();
    }

    private void flowScreen(String input) {
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(0xFFFFFFFF);
        TextView name = new TextView(this);
        name.setText(new File(input).getName());
        musicName = new TextView(this);
        Button musicStep = new Button(this);
        musicStep.setText("音乐");
        musicStep.setOnClickListener(v -> {
            FlowSdkCustomizeCallBack callBack = FlowSdkInit.INSTANCE.getCustomizeCallBack();
            music = callBack == null ? null : callBack.onActionMusic();
            if (music != null) startActivityForResult(music.createIntent(this, null), REQUEST_MUSIC);
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("edit_result", input));
            finish();
        });
        screen.addView(name);
        screen.addView(musicName);
        screen.addView(musicStep);
        screen.addView(done);
        setContentView(screen);
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> chosen = requestCode == REQUEST_MUSIC && music != null ? music.parseResult(resultCode, data) : null;
        if (chosen != null && !chosen.isEmpty()) musicName.setText("音乐：" + new File(chosen.get(0)).getName());
    }
}
