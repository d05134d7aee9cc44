// Stand-in for the closed video-editing SDK (dalrivio lite): only the members the app calls.
package com.dalrivio.lite.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContract;

import com.dalrivio.veflow.entry.FlowSdkCustomizeCallBack;
import com.dalrivio.veflow.entry.FlowSdkInit;
import com.lannovo.album.uisdk.ui.activity.AlbumActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The SDK's editors are not here and its licence is refused: an opened editor exports its input
 * unchanged, as a new file in the app's cache (never the user's own file, which the result screens
 * would delete), and hands that back as the edited result ("edit_result", or
 * "intent_key_video_path" for the AE recorder), so the caller's own result handling runs. Given no
 * input but an album ({@link #EXTRA_ALBUM}), it takes its input from that album's first pick.
 * The flow editor (EXTRA_FLOW) stays on a plain screen with its picture's name: 音乐 opens the
 * music step FlowSdkInit's callback hands it, 完成 hands the picture's export back.
 */
public class EditorActivity extends Activity {
    public static final String EXTRA_INPUT = "editor_input";
    public static final String EXTRA_ALBUM = "editor_album";
    static final String EXTRA_RESULT_KEY = "editor_result_key";
    public static final String EXTRA_FLOW = "editor_flow";
    private static final int REQUEST_MUSIC = 1;
    private ActivityResultContract<Void, ArrayList<String>> music;
    private TextView musicName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String input = getIntent().getStringExtra(EXTRA_INPUT);
        Intent album = getIntent().getParcelableExtra(EXTRA_ALBUM);
        if (input == null && album != null) {
            if (savedInstanceState == null) startActivityForResult(album, 2);
            return;
        }
        handBack(input);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MUSIC) {
            onMusic(resultCode, data);
            return;
        }
        ArrayList<String> picks = data == null ? null : data.getStringArrayListExtra(AlbumActivity.ALBUM_RESULT);
        handBack(resultCode == RESULT_OK && picks != null && !picks.isEmpty() ? picks.get(0) : null);
    }

    private void handBack(String input) {
        String key = getIntent().getStringExtra(EXTRA_RESULT_KEY);
        if (input != null && getIntent().getBooleanExtra(EXTRA_FLOW, false)) {
            flowScreen(input);
            return;
        }
        String export = input == null ? null : export(this, input);
        if (export == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(key == null ? "edit_result" : key, export));
        }
        finish();
    }

    private void flowScreen(String input) {
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(0xFFFFFFFF);
        TextView name = new TextView(this);
        name.setText(nameOf(this, input));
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
            setResult(RESULT_OK, new Intent().putExtra("edit_result", export(this, input)));
            finish();
        });
        screen.addView(name);
        screen.addView(musicName);
        screen.addView(musicStep);
        screen.addView(done);
        setContentView(screen);
        setResult(RESULT_CANCELED);
    }

    private void onMusic(int resultCode, Intent data) {
        ArrayList<String> chosen = music != null ? music.parseResult(resultCode, data) : null;
        if (chosen != null && !chosen.isEmpty()) musicName.setText("音乐：" + new File(chosen.get(0)).getName());
    }

    /** Copies input (a path or a uri) to a new file in the cache, under its own name; null when it can't. */
    public static String export(Context context, String input) {
        boolean uri = input.startsWith("content://") || input.startsWith("file://");
        try (InputStream in = uri ? context.getContentResolver().openInputStream(Uri.parse(input)) : new FileInputStream(input)) {
            File out = new File(Files.createTempDirectory(context.getCacheDir().toPath(), "edit").toFile(), nameOf(context, input));
            Files.copy(in, out.toPath());
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /** A file's name; a content uri's display name. */
    public static String nameOf(Context context, String input) {
        if (!input.startsWith("content://")) return new File(input).getName();
        try (Cursor c = context.getContentResolver().query(Uri.parse(input), new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            return c != null && c.moveToFirst() && c.getString(0) != null ? c.getString(0) : Uri.parse(input).getLastPathSegment();
        }
    }
}
