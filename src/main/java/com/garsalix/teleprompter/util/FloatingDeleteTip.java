/*
 * Shows a centered overlay asking the user to confirm deleting image or video paths, deletes them
 * on confirm and reports the choice. show stores the paths and callback on the single shared
 * instance, sizes the window through initWindow, and adds the layout only for a non-empty list
 * when overlay drawing is allowed. Every click removes the window first; confirm deletes each
 * path, and the callback then gets true for confirm and false for cancel.
 */
package com.garsalix.teleprompter.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.garsalix.teleprompter.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sr.uisdk.api.LocaleHelper;
import com.sr.uisdk.utils.Global;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.dalrivio.publik.utils.RUtils;
import com.vecore.utils.UriUtils;

import java.util.ArrayList;
import java.util.Locale;

public class FloatingDeleteTip {
    private DeleteCallback callback;
    private ArrayList<String> paths;
    /**
     * Set in show from the first path, then reused by the click listener for every path in the
     * list.
     */
    private boolean isVideo = false;


    public interface DeleteCallback {
        void onResult(boolean isOk);
    }

    /**
     * Returns the application context wrapped with the saved language setting, so inflated text
     * follows that locale. Width is the smaller of 65% of the screen width and 250dp, and height
     * is 65% of that width. On a 1080px-wide screen, 65% is 702, so width is 702 unless 250dp
     * converts to fewer pixels, and height is then 456.
     */
    private Context initWindow(Context context) {
        context = context.getApplicationContext();
        context = LocaleHelper.wrapContext(context, LocaleHelper.getLanguageSetting(context));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = Global.createWindowParams();
        layoutParams.gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = CoreUtils.getMetrics();
        layoutParams.width = Math.min((int) (displayMetrics.widthPixels * 0.65f), CoreUtils.dpToPixel(250f));
        layoutParams.height= (int) (layoutParams.width * 0.65f);
        return context;
    }
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View view;
    private Context context;

    /**
     * Leaves the window alone when none is shown, so show can call this first each time.
     * initWindow must set windowManager again before the next add.
     */
    private void dismiss() {
        if (windowManager != null && view != null)
            windowManager.removeViewImmediate(view);
        view = null;
        windowManager = null;
    }

    /**
     * Created on the first getInstance call. Paths and callback live on this instance, so a new
     * show replaces any earlier request.
     */
    private static FloatingDeleteTip instance;

    private FloatingDeleteTip() {
    }

    public static FloatingDeleteTip getInstance() {
        if (instance == null) {
            instance = new FloatingDeleteTip();
        }
        return instance;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int i = v.getId();
            dismiss();
            if (i == R.id.cut_confirm) {
                for (int z = 0; z < paths.size(); z++) {
                    String path = paths.get(z);
                    // Content URI strings are deleted directly. Plain paths first lose their
                    // MediaStore row matched on the data column, and the file is deleted from disk
                    // only when no row was removed.
                    if (RUtils.isUri(path)) {
                        context.getContentResolver().delete(Uri.parse(path), null, null);
                    } else {
                        Uri mImageUri = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI :
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        int delete = context.getContentResolver().delete(mImageUri,
                                MediaStore.Images.Media.DATA + " = ? ", new String[]{path});
                        if (delete < 1) {
                            FileUtils.deleteAll(path);
                        }
                    }
                }
                if (callback != null)
                    callback.onResult(true);
            } else {
                if (callback != null)
                    callback.onResult(false);
            }

            // Cleared so that a request is reported at most once.
            callback = null;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public void show(Context context, ArrayList<String> paths, DeleteCallback callback) {
        dismiss();
        context = initWindow(context);
        this.context = context;
        this.paths = paths;
        this.callback = callback;
        // Below API 23 no permission is checked. With an empty list or no overlay permission
        // nothing is shown, and the stored callback is not called.
        if (paths.size() > 0 && ((Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(context)) || Build.VERSION.SDK_INT < 23)) {
            view = LayoutInflater.from(context).inflate(R.layout.floating_layout_delete_tip, null);
            windowManager.addView(view, layoutParams);
            TextView textView = view.findViewById(R.id.cut_title);
            String tip;
            // The type is decided by the extension of the first path's resolved absolute path.
            String absolutePath = UriUtils.getAbsolutePath(context,paths.get(0));
            // The extension is the text after the last dot, lower-cased; a path with no dot uses
            // the whole path. For "/a/b.jpg" it is "jpg", an image type, so isVideo stays false.
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    absolutePath.substring(absolutePath.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
            isVideo = absolutePath.endsWith("mp4") || (mime != null && mime.startsWith("video/"));
            if (isVideo)
                tip = context.getString(R.string.video);
            else
                tip = context.getString(R.string.image);
            textView.setText(tip);
            View confirm = view.findViewById(R.id.cut_confirm);
            confirm.setOnClickListener(clickListener);
            View cancel = view.findViewById(R.id.cut_cancel);
            cancel.setOnClickListener(clickListener);
        }

    }

}
