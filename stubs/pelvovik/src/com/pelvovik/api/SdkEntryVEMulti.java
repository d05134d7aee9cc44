// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): only the members the app calls.
package com.pelvovik.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lannovo.album.uisdk.ui.activity.AlbumActivity;
import com.pelvovik.activity.EditActivity;
import com.pelvovik.callback.IExportCallBack;
import com.pelvovik.callback.ISdkCallBack;

import java.util.ArrayList;

/**
 * initialize refuses every licence, as the licence server would. The multi-pick goes to the app's
 * album, then the editor ({@link EditActivity}), and so does the template editor; the live room is
 * {@link com.pelvovik.demo.live.LiveRoomActivity}.
 */
public class SdkEntryVEMulti {
    private static final SdkServiceVEMulti sdkService = new SdkServiceVEMulti();

    public static boolean initialize(Context context, String path, String appKey, String licence, ISdkCallBack sdkCallBack, IExportCallBack exportCallBack) {
        Log.e("SdkEntryVEMulti", "licence refused");
        return false;
    }

    public static SdkServiceVEMulti getSdkService() {
        return sdkService;
    }

    public static void selectMediaNew(Context context, int requestCode) {
        start(context, new Intent(context, SelectMediaNewActivity.class), requestCode);
    }

    /** The SDK's pick-then-edit: the album's first pick goes to the editor, whose "edit_result" is handed back. */
    public static class SelectMediaNewActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                startActivityForResult(AlbumActivity.newIntent(this, 0, sdkService.getUIConfig().mediaCountLimit), 1);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ArrayList<String> picks = data == null ? null : data.getStringArrayListExtra(AlbumActivity.ALBUM_RESULT);
            if (requestCode == 1 && resultCode == RESULT_OK && picks != null && !picks.isEmpty()) {
                startActivityForResult(new Intent(this, EditActivity.class).putExtra(EditActivity.EXTRA_INPUT, picks.get(0)), 2);
                return;
            }
            setResult(requestCode == 2 ? resultCode : RESULT_CANCELED, requestCode == 2 ? data : null);
            finish();
        }
    }

    /** The template editor, like the pick-then-edit: its media from the app's album, its edit handed back. */
    public static void template(Context context, boolean b, int requestCode) {
        selectMediaNew(context, requestCode);
    }

    /** The live room is {@link com.pelvovik.demo.live.LiveRoomActivity}, not an editor. */
    public static void virtualLiveRoom(Context context, int traceId) {
        context.startActivity(new Intent(context, com.pelvovik.demo.live.LiveRoomActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void onContinueExportTemplate(Context context) {
    }

    private static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
