/*
 * Shows a vertically paged list of templates, each with a preview video, and lets the user pick
 * one to make a video from. The layout manager's page callbacks start playback on the page in view
 * and release the page that scrolls away. A tap first ensures storage permission, then reuses an
 * already unpacked zip or downloads it and parses it into a richer template. Depending on the
 * template's picture and video counts, it goes straight to recording or editing, or first to media
 * selection. onActivityResult chains those screens and passes their final result back to the
 * caller.
 */
package com.dalrivio.lite.demo.ae;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.module.duikouxing.utils.PermissionUtils;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownListener;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.ui.ExtButton;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;
import com.dalrivio.addwork.PermissionExplainDialogGenerator;
import com.dalrivio.addwork.SDKPermission;
import com.dalrivio.addwork.SDKPermissionUtils;
import com.dalrivio.api.BaseSdkEntry;
import com.dalrivio.api.manager.UIConfiguration;
import com.dalrivio.lite.R;
import com.dalrivio.lite.adapter.AEPreviewAdapter;
import com.dalrivio.lite.ae.AETemplateUtils;
import com.dalrivio.lite.ae.model.AETemplateInfo;
import com.dalrivio.lite.api.SdkEntry;
import com.dalrivio.lite.ui.exoplayer.ExtExoPlayerView;
import com.dalrivio.publik.BaseActivity;
import com.dalrivio.publik.SelectMediaActivity;
import com.dalrivio.publik.layoutmanager.LinearManager;
import com.dalrivio.publik.listener.OnItemClickListener;
import com.dalrivio.publik.listener.OnViewPagerListener;
import com.dalrivio.publik.ui.ExtProgressDialog;
import com.dalrivio.publik.utils.PathUtils;
import com.dalrivio.publik.utils.SysAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 模版详情页面
 */
public class AEDetailActivity extends BaseActivity {

    /**
     * Used as the log tag for the errors written below.
     */
    private static final String TAG = "AEDetailActivity";
    /**
     * Read from the intent in onCreate; decides whether a template without pictures or videos is
     * recorded or edited, and is passed to the adapter.
     */
    private boolean isRecordAE = false;
    /**
     * Non-null only while a download is in flight; every download callback, the cancel button and
     * onDestroy reset it to null.
     */
    private DownLoadUtils downLoadUtils;
    /**
     * Set only by the cancel button and cleared at the start of each download, so the failure
     * callbacks can skip the error toast when the user stopped the download.
     */
    private boolean bCancelByUser = false;
    /**
     * The four request codes are distinct (600 to 603), so onActivityResult can tell which screen
     * returned.
     */
    private final int REQUEST_FOR_PREVIEW_CODE = 600;
    private final int REQUEST_FOR_SELECT_MEDIA = 601;
    private final int REQUEST_FOR_SAME_PREVIEW_CODE = 602;
    private final int RC_ALBUM = 603;

    private RecyclerView recyclerView;
    private ExtExoPlayerView mExoPlayerView;
    private ExtProgressDialog mProgressDialog;
    private ExtButton mBtnNext;
    private TextView tvTitle;
    private AEPreviewAdapter adapter;
    /**
     * Remembers the template that was last opened, so the media-selection result can be matched to
     * it in onActivityResult.
     */
    private AETemplateInfo mAETemplateInfo;
    private static final String PARAM_DATA = "param_data", PARAM_POSITION = "param_ae_position", PARAM_SAME_STYLE =
            "param_same_style";

    /**
     * The context must be an Activity because it is cast to start for a result; the list is sent
     * whole and the position picks the page that is shown first.
     */
    public static void gotoAEDetail(Context context, ArrayList<AETemplateInfo> data, int aePosition, boolean isRecord,
                                    int requestCode) {
        Intent intent = new Intent(context, AEDetailActivity.class);
        intent.putExtra(PARAM_POSITION, aePosition);
        intent.putExtra(PARAM_SAME_STYLE, isRecord);
        intent.putExtra(PARAM_DATA, data);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //虚拟导航处理,16:9屏幕
        DisplayMetrics metrics = CoreUtils.getMetrics();
        // Checks the screen's width-to-height ratio: 1080x1920 gives 0.5625, equal to 9/16, and
        // passes; 1080x2340 gives about 0.46 and skips the full-screen flag.
        if (metrics.widthPixels / (metrics.heightPixels + 0.f) >= 9 / 16f) {
            if (CoreUtils.checkDeviceVirtualBar(this))
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                        .FLAG_FULLSCREEN);
        }
        setContentView(R.layout.veliteuisdk_activity_aedetail_layout);

        $(R.id.titlebar_layout).setBackgroundColor(getResources().getColor(R.color.transparent));

        // Must be read before the adapter is built, because it is handed to the adapter further
        // down.
        isRecordAE = getIntent().getBooleanExtra(PARAM_SAME_STYLE, false);

        List<AETemplateInfo> results = getIntent().getParcelableArrayListExtra(PARAM_DATA);
        // With nothing to show, the activity closes at once, before any view or listener is set
        // up.
        if (results == null || results.size() == 0) {
            Log.e(TAG, "onCreate:  list is null ");
            finish();
            return;
        }

        // Sets up the permission store before any tap can ask for a permission.
        SDKPermission.init(this, "sp_permission");

        initView();

        recyclerView = (RecyclerView) $(R.id.rvAEList);
        LinearManager manager = new LinearManager(this, RecyclerView.VERTICAL, false);

        manager.setOnViewPagerListener(new OnViewPagerListener() {
            // Child indexes count only the views now attached: moving forward releases the upper
            // child (0), moving back releases the lower one (1).
            @Override
            public void onPageRelease(boolean isNext, int position) {
                releaseVideo(isNext ? 0 : 1);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                playVideo(0, position);
            }
        });

        adapter = new AEPreviewAdapter(results, this);
        //选择MediaActivity
        adapter.setOnItemClickListener(new OnItemClickListener<AETemplateInfo>() {
            @Override
            public void onItemClick(int position, final AETemplateInfo aeTemplateInfo) {
                // Without write access, an explanation dialog is shown first; the actual request
                // and selection run only from its button.
                if (!PermissionUtils.INSTANCE.checkPermission(AEDetailActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    PermissionExplainDialogGenerator.generateMultiPermissionDialog(
                            AEDetailActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            "", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    requestPermissionThenSelect(aeTemplateInfo, position, view);
                                }
                            }).show(getSupportFragmentManager(), "PermissionExplainDialog");
                } else {
                    String aeFilePath = getAEFilePath(aeTemplateInfo);
                    AETemplateInfo selectedInfo = aeTemplateInfo;
                    // A zip from an earlier download is reused; if it no longer parses, clearing
                    // the data path makes onSelectedImp download it again.
                    if (FileUtils.isExist(aeFilePath)) {
                        AETemplateInfo nextInfo = initNextAETemplate(aeFilePath, aeTemplateInfo);
                        if (nextInfo == null) {
                            aeTemplateInfo.setDataPath(null);
                            adapter.updateItem(position, aeTemplateInfo);
                        } else {
                            // The parsed template replaces the list item, so later taps find the
                            // data path set and skip the download.
                            adapter.updateItem(position, nextInfo);
                            selectedInfo = nextInfo;
                        }
                    }

                    onSelectedImp(position, selectedInfo);
                }
            }

            // Registers the callback on the shared permission helper before asking; the answer
            // arrives through onRequestPermissionsResult, which forwards it to this listener.
            private void requestPermissionThenSelect(final AETemplateInfo aeTemplateInfo, final int position, View view) {
                SDKPermissionUtils.getInstance().setOnPermissionsListener(new SDKPermissionUtils.OnPermissionsListener() {
                    @Override
                    public void authorizationSuccess() {
                        String aeFilePath = getAEFilePath(aeTemplateInfo);
                        AETemplateInfo nextInfo = null;
                        // Same reuse rule as the direct tap: a zip that fails to parse loses its
                        // data path and is downloaded again.
                        if (FileUtils.isExist(aeFilePath)) {
                            nextInfo = initNextAETemplate(aeFilePath, aeTemplateInfo);
                            if (nextInfo == null) {
                                aeTemplateInfo.setDataPath(null);
                                nextInfo = aeTemplateInfo;
                            }
                            adapter.updateItem(position, nextInfo);
                        }

                        onSelectedImp(position, nextInfo == null ? aeTemplateInfo : nextInfo);

                    }

                    @Override
                    public void authorizationFailure() {

                    }
                });
                SDKPermissionUtils.getInstance().getPermission(AEDetailActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });

        adapter.setRecordAE(isRecordAE);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        int position = getIntent().getIntExtra(PARAM_POSITION, 0);
        recyclerView.scrollToPosition(position);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.velite_ae_up_page);
        $(R.id.ivUpPage).startAnimation(animation);
    }

    private void initView() {
        tvTitle = (TextView) $(R.id.tvTitle);
        tvTitle.setText(R.string.veliteuisdk_mode_detail);
        mBtnNext = (ExtButton) $(R.id.btnRight);
        $(R.id.btnLeft).setOnClickListener(v -> onBackClick(v));
        mBtnNext.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Parses the unpacked template at the given path and copies the list item's name, icon,
     * aspect, media counts, URLs and update time onto the result. Returns null when parsing yields
     * nothing or throws a JSON or IO error; callers treat null as a broken template.
     */
    private AETemplateInfo initNextAETemplate(String unzipPath, AETemplateInfo rootInfo) {
        try {
            AETemplateInfo nextInfo = AETemplateUtils.parseAE(unzipPath);
            if (null != nextInfo) {
                nextInfo.setEnableRepeat(rootInfo.isEnableRepeat());
                nextInfo.setName(rootInfo.getName());
                nextInfo.setIconPath(rootInfo.getIconPath());
                // Stores the zip path on the parsed template.
                nextInfo.setZipFile(unzipPath);
                nextInfo.setCoverAsp(rootInfo.getCoverAsp(), 0, 0);
                nextInfo.setMediaNum(rootInfo.getPicNum(), rootInfo.getTextNum(), rootInfo.getVideoNum());
                nextInfo.setVideoUrl(rootInfo.getVideoUrl());
                nextInfo.setUrl(rootInfo.getUrl());
                nextInfo.setUpdatetime(rootInfo.getUpdatetime());
                return nextInfo;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Handles a chosen template in two stages: without a data path it downloads the zip and calls
     * itself again with the parsed template; with one it opens the next screen.
     */
    private void onSelectedImp(final int position, final AETemplateInfo aeTemplateInfo) {
        if (aeTemplateInfo == null) {
            onToast(R.string.veliteuisdk_ae_template_error);
            return;
        }

        if (TextUtils.isEmpty(aeTemplateInfo.getDataPath())) {
            // A zero result from the network check stops the download before any dialog or flag is
            // set.
            if (CoreUtils.checkNetworkInfo(this) == 0) {
                onToast(getString(R.string.veliteuisdk_please_check_network));
                return;
            }
            final String aeFilePath = getAEFilePath(aeTemplateInfo);
            // Keeps the screen on while downloading; every path that ends the download clears this
            // flag, except a failure with a nonzero code after the user cancelled.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            bCancelByUser = false;
            // The URL's hash code serves as the task id, and the zip is written to the same path
            // that later lookups check.
            downLoadUtils = new DownLoadUtils(this, aeTemplateInfo.getUrl().hashCode(), aeTemplateInfo.getUrl(),
                    aeFilePath);
            mProgressDialog = SysAlertDialog.showProgressDialog(this, getString(R.string.veliteuisdk_dialog_download_ing)
                    , false, false, null, false, view -> onCancelDownloadClick(view));
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(1);
            // Every callback checks the isRunning flag before touching the dialog or list, so a
            // late result after the activity stops is dropped.
            downLoadUtils.DownFile(new IDownListener() {
                @Override
                public void onProgress(long taskId, int progress) {
                    if (null != mProgressDialog && isRunning) {
                        mProgressDialog.setProgress(progress);
                    }
                }

                @Override
                public void onFailed(long taskId, int error) {
                    Log.e(TAG, "onFailed: " + taskId + " >" + error);
                    dismissDialog();

                    downLoadUtils = null;
                    // Code -1 always shows the network message; other codes show the failure
                    // message only while running and when not cancelled by the user.
                    if (error == -1) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        onToast(getString(R.string.veliteuisdk_please_check_network));

                    } else if (isRunning && !bCancelByUser) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        onToast(getString(R.string.veliteuisdk_download_failed));
                    }
                }

                @Override
                public void Finished(long taskId, String fname) {
                    downLoadUtils = null;
                    if (isRunning) {
                        AETemplateInfo nextInfo = null;
                        // The file is looked up again by its derived path rather than by the name
                        // the callback reports.
                        File file = new File(getAEFilePath(aeTemplateInfo));
                        if (file.exists()) {
                            nextInfo = initNextAETemplate(file.getAbsolutePath(), aeTemplateInfo);
                        }

                        if (null != mProgressDialog) {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            mProgressDialog.setProgress(100);
                            dismissDialog();
                        }
                        if (null == nextInfo) {
                            onToast(R.string.veliteuisdk_unzip_failed);
                            Log.e(TAG, "Finished: " + nextInfo);
                        } else {
                            // Updating the item and calling onSelectedImp again with the parsed
                            // template opens the next screen as if the user had tapped a
                            // downloaded template.
                            adapter.updateItem(position, nextInfo);
                            onSelectedImp(position, nextInfo);
                        }
                    }
                }

                @Override
                public void Canceled(long taskId) {
                    Log.e(TAG, "Canceled: " + taskId);
                    dismissDialog();
                    downLoadUtils = null;
                    // A cancel by the user needs no toast; any other cancel is reported as a
                    // failed download.
                    if (isRunning && !bCancelByUser) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        onToast(getString(R.string.veliteuisdk_download_failed));
                    }
                }
            });

        } else {
             mAETemplateInfo = aeTemplateInfo;
            // A template that needs no pictures and no videos skips media selection and opens
            // recording or editing at once.
            if (aeTemplateInfo.getPicNum() == 0 && aeTemplateInfo.getVideoNum() == 0) {
                if (isRecordAE) {
                    SdkEntry.recordAE(this, aeTemplateInfo, REQUEST_FOR_SAME_PREVIEW_CODE);
                } else {
                    SdkEntry.editAE(this, aeTemplateInfo, null, aeTemplateInfo.isEnableRepeat(), REQUEST_FOR_PREVIEW_CODE);
                }
            } else {
                // 替换媒体资源
                SelectMediaActivity.onAEMedia(this, aeTemplateInfo.getPicNum(), aeTemplateInfo.getVideoNum(), REQUEST_FOR_SELECT_MEDIA
                        , aeTemplateInfo.isEnableRepeat());
            }
        }
    }

    /**
     * Can be called more than once; the null check and reset make later calls do nothing.
     */
    private void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Marks the cancel first so the Canceled or onFailed callback that follows knows to show no
     * toast.
     */
    private void onCancelDownloadClick(View view) {
        bCancelByUser = true;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (downLoadUtils != null) {
            downLoadUtils.setCancel();
            downLoadUtils = null;

        }
        dismissDialog();
    }

    /**
     * Builds the cache path as the AE folder plus the URL's MD5 plus the update time plus ".zip";
     * a template with a new update time therefore gets a new file name and is downloaded afresh
     * instead of reusing the old zip.
     */
    static String getAEFilePath(AETemplateInfo aeTemplateInfo) {
        return PathUtils.getAEPath() + "/" + MD5.getMD5(aeTemplateInfo.getUrl()) + aeTemplateInfo.getUpdatetime() +
                ".zip";
    }

    /**
     * Wraps the attached child in a new holder to reach its player and cover image; the cover
     * stays visible until the first video frame renders, then hides. The player is kept so
     * lifecycle calls can pause, resume and release it.
     */
    private void playVideo(int wayTo, int position) {
        if (recyclerView.getChildCount() > 0) {
            View view = recyclerView.getChildAt(wayTo);
            final AEPreviewAdapter.ViewHolder holder = new AEPreviewAdapter.ViewHolder(view);
            holder.mImageView.setVisibility(View.VISIBLE);
            AETemplateInfo aeTemplateInfo = adapter.getItem(position);
            if (null != aeTemplateInfo) {
                // The title bar follows the page in view.
                tvTitle.setText(aeTemplateInfo.getName());
                holder.mExoPlayerView.setUrl(aeTemplateInfo.getVideoUrl());
                holder.mExoPlayerView.setListener(new ExtExoPlayerView.IPlayerListener() {
                    @Override
                    public void renderFirstFrame() {
                        holder.mImageView.setVisibility(View.GONE);
                    }
                });
                holder.mExoPlayerView.startPlayer();
            }
            mExoPlayerView = holder.mExoPlayerView;
        }
    }

    /**
     * Unlike playVideo, it does not check the child count, so it relies on the child at that index
     * being attached.
     */
    private void releaseVideo(int wayTo) {
        View view = recyclerView.getChildAt(wayTo);
        AEPreviewAdapter.ViewHolder holder = new AEPreviewAdapter.ViewHolder(view);

        // Shows the cover again, so the released page shows its image, not a blank player.
        holder.mExoPlayerView.releasePlayers();
        holder.mImageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the last player started by playVideo follows the activity lifecycle.
        if (null != mExoPlayerView) {
            mExoPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mExoPlayerView) {
            mExoPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a running download before the activity is torn down, then frees the tracked
        // player.
        if (null != downLoadUtils) {
            downLoadUtils.setCancel();
            downLoadUtils = null;
        }
        if (mExoPlayerView != null) {
            mExoPlayerView.releasePlayers();
            mExoPlayerView = null;
        }
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // An edit finished with OK closes this screen and passes its edit_result back to the
            // caller.
            case REQUEST_FOR_PREVIEW_CODE:
                if (resultCode == RESULT_OK) {
                    String resultMsg = data.getStringExtra("edit_result");
                    Intent intent = new Intent();
                    intent.putExtra("edit_result", resultMsg);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case REQUEST_FOR_SELECT_MEDIA:
                // Edits the template saved before media selection, with the chosen media; the edit
                // reports back under REQUEST_FOR_PREVIEW_CODE.
                if (resultCode == RESULT_OK) {
                    ArrayList<MediaObject> list = data.getParcelableArrayListExtra("extra_media_list");
                    SdkEntry.editAE(this, mAETemplateInfo, list, mAETemplateInfo.isEnableRepeat(), REQUEST_FOR_PREVIEW_CODE);
                }
                break;
            case REQUEST_FOR_SAME_PREVIEW_CODE:
                if (resultCode == RESULT_OK) {
                    // A recording finished with OK passes its video path, picture path and action
                    // (-1 if missing) back and closes.
                    String path = data.getStringExtra("intent_key_video_path");
                    String pic = data.getStringExtra("intent_key_picture_path");
                    Intent intent = new Intent();
                    intent.putExtra("intent_key_picture_path", pic);
                    intent.putExtra("intent_key_video_path", path);
                    intent.putExtra("intent_key_action", data.getIntExtra("intent_key_action", -1));
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (resultCode == 10) {
                    UIConfiguration.Builder builder = new UIConfiguration.Builder();
                    builder.setMediaCountLimit(1);
                    BaseSdkEntry.getSdkService().initConfiguration(null, builder.get());
                    SdkEntry.openAlbum(this, 1, RC_ALBUM);

                }
                break;
            case RC_ALBUM:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                    // Each path is tagged as picture or video by its media type; a later path of
                    // the same kind overwrites an earlier one, and edit_result always holds the
                    // first path.
                    if (paths != null && paths.size() >= 1) {
                        Intent intentData = new Intent();
                        for (int i = 0, len = paths.size(); i < len; i++) {
                            String path = paths.get(i);
                            try {
                                if (new MediaObject(this, path).getMediaType() == MediaType.MEDIA_IMAGE_TYPE)
                                    intentData.putExtra("intent_key_picture_path", path);
                                else
                                    intentData.putExtra("intent_key_video_path", path);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }

                        intentData.putExtra("edit_result", paths.get(0));
                        setResult(RESULT_OK, intentData);
                    }
                    // With OK the screen closes even when no path came back, in which case no
                    // result data is set.
                    finish();
                }
                break;


        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system's answer to the shared helper, which calls the listener registered in
        // requestPermissionThenSelect.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKPermissionUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
