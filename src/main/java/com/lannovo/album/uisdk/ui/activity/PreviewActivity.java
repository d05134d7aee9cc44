/*
 * Reads one PreviewInfo from its intent extra, shows its media as a picture or a playing video,
 * and lets the user toggle its pick box. The OK button writes the box's state back into that same
 * PreviewInfo and returns it as the result. Leaving any other way sets no result.
 */
package com.lannovo.album.uisdk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.VideoView;

import com.lannovo.R;
import com.lannovo.album.api.PreviewContracts;
import com.lannovo.album.api.bean.MediaType;
import com.lannovo.album.api.bean.PreviewInfo;

/**
 * One album item shown large (a picture, or a video that plays), with its pick box; "OK" hands the
 * item back with the box's state under {@link PreviewContracts#INTENT_PREVIEW}.
 */
public class PreviewActivity extends Activity {

    public static Intent newInstance(Context context, PreviewInfo info) {
        return new Intent(context, PreviewActivity.class).putExtra(PreviewContracts.INTENT_PREVIEW, info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lannovo_activity_preview);
        PreviewInfo info = getIntent().getParcelableExtra(PreviewContracts.INTENT_PREVIEW);
        // Without the extra, the activity closes at once and shows nothing.
        if (info == null) {
            finish();
            return;
        }
        // A path that holds "://" is parsed as a uri string; any other path is treated as a plain
        // file path. Both kinds then load the same way below.
        Uri uri = info.getMediaInfo().getPath().contains("://") ? Uri.parse(info.getMediaInfo().getPath())
                : Uri.fromFile(new java.io.File(info.getMediaInfo().getPath()));
        ImageView image = findViewById(R.id.iv_preview);
        VideoView video = findViewById(R.id.vv_preview);
        // Only TYPE_VIDEO plays; every other type is shown as a picture, and the unused view is
        // hidden.
        if (info.getMediaInfo().getType() == MediaType.TYPE_VIDEO) {
            image.setVisibility(View.GONE);
            video.setVideoURI(uri);
            video.start();
        } else {
            video.setVisibility(View.GONE);
            image.setImageURI(uri);
        }
        CheckBox check = findViewById(R.id.cb_preview_select);
        check.setChecked(info.getSelected());
        findViewById(R.id.btn_preview_sure).setOnClickListener(v -> {
            info.setSelected(check.isChecked());
            setResult(RESULT_OK, new Intent().putExtra(PreviewContracts.INTENT_PREVIEW, info));
            finish();
        });
    }
}
