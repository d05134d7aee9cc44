/*
 * Shows the shared ExportResultPopup with the file paths produced by a recording or a screenshot.
 * A screenshot's single path is wrapped in a one-element list so both results use the same show
 * call.
 */
package com.garsalix.teleprompter.receiver;

import android.content.Context;
import android.util.Log;

import com.garsalix.teleprompter.util.ExportResultPopup;
import com.sr.uisdk.api.SRReceiver;

import java.util.ArrayList;

public class MySRReceiver extends SRReceiver {
    @Override
    public void onRecordSuccess(Context context, ArrayList<String> videoPaths) {
        Log.i("MySRReceiver", "onRecordSuccess: " + videoPaths);
        // 弹出分享导出弹框
        ExportResultPopup.getInstance().init(context);
        // Runs after init with this callback's context.
        ExportResultPopup.getInstance().show(videoPaths);
    }

    @Override
    public void onShotSuccess(Context context, String imagePath) {
        Log.i("MySRReceiver", "onShotSuccess: " + imagePath);
        // init runs again on every result, so the popup uses the current callback's context before
        // show.
        ExportResultPopup.getInstance().init(context);
        ArrayList<String> list = new ArrayList<>();
        list.add(imagePath);
        ExportResultPopup.getInstance().show(list);
    }

}
