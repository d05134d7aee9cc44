// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): its media picker. addCollage
// opens the app's album for one picture; the picks come back as "album_result" under requestCode.
package com.pelvovik.activity;

import android.app.Activity;
import android.content.Context;

import com.lannovo.album.uisdk.ui.activity.AlbumActivity;

public class SelectMediaActivity {
    public static void addCollage(Context context, int requestCode) {
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(AlbumActivity.newIntent(context, 2, 1), requestCode);
    }
}
