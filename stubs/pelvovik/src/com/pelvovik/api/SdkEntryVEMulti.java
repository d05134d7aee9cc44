// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): only the members the app calls.
package com.pelvovik.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalrivio.lite.api.EditorActivity;
import com.lannovo.album.uisdk.ui.activity.AlbumActivity;
import com.pelvovik.callback.IExportCallBack;
import com.pelvovik.callback.ISdkCallBack;

/**
 * initialize refuses every licence, as the licence server would. The multi-pick goes to the app's
 * album; the template and live-room editors are the {@link EditorActivity} stand-in.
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
        start(context, AlbumActivity.newIntent(context, 0, sdkService.getUIConfig().mediaCountLimit), requestCode);
    }

    /** No template is chosen in the stand-in, so the editor comes back cancelled. */
    public static void template(Context context, boolean b, int requestCode) {
        start(context, new Intent(context, EditorActivity.class), requestCode);
    }

    public static void virtualLiveRoom(Context context, int traceId) {
        context.startActivity(new Intent(context, EditorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
