// Stand-in for the editing SDK's media picker (com.dalrivio.publik): picks the template's pictures
// and videos in the album and hands them back as the SDK's media list ("extra_media_list").
package com.dalrivio.publik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannovo.album.uisdk.ui.activity.AlbumActivity;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.MediaObject;

import java.util.ArrayList;

public class SelectMediaActivity extends Activity {
    private static final String EXTRA_LIMIT = "ae_media_limit";
    private static final String EXTRA_SUPPORT = "ae_media_support";

    public static void onAEMedia(Activity activity, int picNum, int videoNum, int requestCode, boolean repeat) {
        int support = picNum > 0 && videoNum > 0 ? 0 : videoNum > 0 ? 1 : 2;
        activity.startActivityForResult(new Intent(activity, SelectMediaActivity.class)
                .putExtra(EXTRA_LIMIT, picNum + videoNum).putExtra(EXTRA_SUPPORT, support), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(AlbumActivity.newIntent(this, getIntent().getIntExtra(EXTRA_SUPPORT, 0),
                    getIntent().getIntExtra(EXTRA_LIMIT, 1)), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(AlbumActivity.ALBUM_RESULT);
        if (resultCode != RESULT_OK || paths == null || paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<MediaObject> media = new ArrayList<>();
            for (String path : paths) {
                try {
                    media.add(new MediaObject(this, path));
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra_media_list", media));
        }
        finish();
    }
}
