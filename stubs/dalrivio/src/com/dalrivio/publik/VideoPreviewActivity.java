// Stand-in for the editing SDK's media player screen (com.dalrivio.publik): plays a video or a
// sound (a path or a content uri) with the platform's VideoView.
package com.dalrivio.publik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoPreviewActivity extends Activity {
    private static final String EXTRA_PATH = "preview_path";

    public static void gotoPlay(Context context, String path) {
        Intent intent = new Intent(context, VideoPreviewActivity.class).putExtra(EXTRA_PATH, path);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView view = new VideoView(this);
        setContentView(view);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path == null) {
            finish();
            return;
        }
        view.setMediaController(new MediaController(this));
        view.setVideoURI(path.startsWith("content:") || path.startsWith("file:") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path)));
        view.start();
    }
}
