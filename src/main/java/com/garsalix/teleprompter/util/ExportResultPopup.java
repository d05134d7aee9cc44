/*
 * Shows one window-level popup after an export and routes its buttons to preview, share, delete
 * and close. The single shared instance needs init first, which fixes a localized application
 * context, the WindowManager and centred window parameters. show then resolves the first exported
 * path, launches the matching result activity, inflates the popup and adds it to the window. The
 * click listener removes the view and either drops it or keeps it, so that the delete confirmation
 * can put it back when deletion is cancelled.
 */
package com.garsalix.teleprompter.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.teleprompter.EditImageSucceedActivity;
import com.garsalix.teleprompter.EditVideoSucceedActivity;
import com.garsalix.teleprompter.data.FunctionType;
import com.garsalix.teleprompter.share.FileUriHelper;
import com.garsalix.teleprompter.share.SystemShare;
import com.lannovo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sr.uisdk.api.LocaleHelper;
import com.sr.uisdk.utils.Global;
import com.vecore.base.lib.utils.CoreUtils;
import com.dalrivio.lite.api.SdkEntry;
import com.dalrivio.publik.utils.RUtils;
import com.vecore.utils.UriUtils;

import java.io.File;
import java.util.ArrayList;

public class ExportResultPopup {
    /**
     * Holds the local path of the first exported item, converted from a URI string when needed,
     * and its "mp4" suffix decides isVideo.
     */
    private String filePath = "";
    /**
     * Non-null while a popup is inflated, and set to null once the popup is closed for good so
     * that addPopup does nothing.
     */
    private View popupView;
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private ArrayList<String> filePaths;
    private boolean isVideo;

    private ExportResultPopup() {
    }

    /**
     * removeViewImmediate detaches the view synchronously. With isClear false the reference is
     * kept, so addPopup can attach the same view again.
     */
    private void removePopup(boolean isClear) {
        if (windowManager != null && popupView != null) {
            windowManager.removeViewImmediate(popupView);
            if (isClear) {
                clearPopupView();
            }
        }
    }

    private void clearPopupView() {
        popupView = null;
    }

    private void addPopup() {
        if (popupView != null) {
            if (windowManager != null) {
                windowManager.addView(popupView, layoutParams);
            }
        }
    }

    private static ExportResultPopup instance;

    /**
     * Creates the one shared instance on the first call, and later calls return that same object.
     */
    public static ExportResultPopup getInstance() {
        if (instance == null) {
            instance = new ExportResultPopup();
        }
        return instance;
    }

    /**
     * Width is the smaller of 75% of the screen width and 280dp, and height is 80% of the width.
     * On a 1080-pixel-wide screen where 280dp is 840 pixels, the width is 810 and the height 648.
     * The application context is wrapped with the saved language setting, so inflated strings
     * follow that locale.
     */
    public void init(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.context = LocaleHelper.wrapContext(applicationContext, LocaleHelper.getLanguageSetting(applicationContext));
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = Global.createWindowParams();
        layoutParams.gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = CoreUtils.getMetrics();
        layoutParams.width = Math.min((int) (displayMetrics.widthPixels * 0.75F), CoreUtils.dpToPixel(280));
        layoutParams.height = (int) (layoutParams.width * 0.8F);
    }

    /**
     * Expects a non-empty list, since an empty one throws at get(0), and only the first entry
     * decides the path and media type. The result activity starts before the popup is added, and
     * FLAG_ACTIVITY_NEW_TASK is required because the context is an application context rather than
     * an activity.
     */
    public void show(ArrayList<String> list) {
        this.filePaths = list;
        if (RUtils.isUri(list.get(0))) {
            this.filePath = UriUtils.getAbsolutePath(this.context, Uri.parse(list.get(0)));
        } else {
            this.filePath = list.get(0);
        }

        isVideo = filePath.endsWith("mp4");
        this.popupView = LayoutInflater.from(this.context).inflate(R.layout.layout_exportresult_popup, null);
        TextView tvExportResultsAvailable = this.popupView.findViewById(R.id.tvExportResultsAvailable);
        tvExportResultsAvailable.setText(isVideo ? R.string.export_video_results_available : R.string.export_photo_results_available);

        ImageView imgExportCover = this.popupView.findViewById(R.id.imgExportCover);

        if (ImageUtils.isMp4(this.filePath)) {
            Intent intent = new Intent(this.context, EditVideoSucceedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("videoPath", this.filePath);
            intent.putExtra("isReturnHome", true);
            intent.putExtra("functionType", FunctionType.RECRECORD);
            this.context.startActivity(intent);
        } else {
            Intent succeedactivity = new Intent(this.context, EditImageSucceedActivity.class);
            succeedactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            succeedactivity.putExtra("imagePath", this.filePath);
            succeedactivity.putExtra("isReturnHome", true);
            succeedactivity.putExtra("functionType", FunctionType.RECRECORD);
            this.context.startActivity(succeedactivity);
        }

        this.popupView.findViewById(R.id.imgPopupClose).setOnClickListener(clickListener);
        this.popupView.findViewById(R.id.id_preview_btn).setOnClickListener(clickListener);
        this.popupView.findViewById(R.id.id_share_btn).setOnClickListener(clickListener);
        this.popupView.findViewById(R.id.id_delete_btn).setOnClickListener(clickListener);
        addPopup();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgPopupClose:
                    removePopup(true);
                    break;
                case R.id.id_delete_btn:
                    removePopup(false);
                    // The popup is detached while the delete tip shows. A confirmed delete drops
                    // the view, and a cancelled one re-attaches it.
                    FloatingDeleteTip.getInstance().show(context, filePaths, new FloatingDeleteTip.DeleteCallback() {
                        @Override
                        public void onResult(boolean isDelete) {
                            if (isDelete) {
                                clearPopupView();
                            } else {
                                addPopup();
                            }
                        }
                    });
                    break;
                case R.id.id_share_btn:
                    // Uses the raw first entry, not filePath: a URI string is shared as is, and a
                    // plain path is turned into a URI through FileUriHelper. Share failures are
                    // only printed, and the popup closes either way.
                    String type = isVideo ? "video/*" : "image/*";
                    String path = filePaths.get(0);
                    Uri uri = RUtils.isUri(path) ? Uri.parse(path) :
                            FileUriHelper.getFileUri(context, type, new File(path));
                    try {
                        SystemShare.ShareBuilder builder = new SystemShare.ShareBuilder(context);
                        builder.setType(type);
                        builder.setFileUri(uri);
                        builder.setTitle(context.getString(R.string.app_name));
                        builder.build().shareBySystem();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    removePopup(true);
                    break;
                case R.id.id_preview_btn:
                    // Preview passes the whole list to the player, unlike share, which sends only
                    // the first item.
                    SdkEntry.playVideo(context, filePaths);
                    removePopup(true);
                    break;
            }
            // Runs after every click, including ids that no case above handles.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
