/*
 * Shows a vertical pager of face-swap videos in which one shared VideoView plays the selected
 * page. onCreate reads the "dates", "title" and "position" extras, builds the pager and player,
 * copies the list into dataList, and posts playItem for the starting page. On each page change the
 * single player moves into that page's container, and PreloadManager pauses while the pager
 * scrolls and resumes when it settles. The make button opens DressUpDialog. Picking album or shoot
 * checks permissions, stores the current entity in static DressUpData, and opens AlbumActivity or
 * CameraActivity. A camera result is passed back to this page's caller, and the page closes.
 */
package com.solnero.imageeffectuisdk.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.elvivik.allcommon.dialog.PermissionDialog;
import com.elvivik.allcommon.util.PermissionUtils2;
import com.elvivik.allcommon.model.PermissionInfo;
import com.solnero.imageeffectuisdk.R;
import com.solnero.imageeffectuisdk.dialog.DressUpDialog;
import com.solnero.imageeffectuisdk.state.DressUpData;
import com.solnero.imageeffectuisdk.ui.adapter.VideoDetailDressUpAdapter;
import com.solnero.imageeffectuisdk.ui.util.TikTokController;
import com.solnero.imageeffectuisdk.ui.util.TikTokRenderViewFactory;
import com.solnero.imageeffectuisdk.ui.util.ViewUtils;
import com.solnero.imageeffectuisdk.ui.util.preload.PreloadManager;
import com.solnero.imageeffectuisdk.ui.view.VerticalViewPager;
import com.module.imageeffect.entity.VideoFaceFusionEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * @Description :   视频换脸页
 */
public class VideoMakeDressUpActivity extends AppCompatActivity {

    /**
     * Raw list from the "dates" extra; addData copies it into dataList, which is what the adapter
     * and playItem read.
     */
    private ArrayList<VideoFaceFusionEntity> entities;

    private ImageView backButton;
    private TextView makeButton;
    private TextView titleView;
    private DressUpDialog tipDialog;

    /**
     * Page to open on, from the "position" extra, defaulting to 0.
     */
    private int initialPosition = 0;
    private List<VideoFaceFusionEntity> dataList = new ArrayList<>();//视频换脸列表数据
    /**
     * Set to true only in onAlbumSelected, once WRITE_EXTERNAL_STORAGE is seen as granted; nothing
     * sets it back to false.
     */
    private boolean storagePermissionGranted = false;
    /**
     * Rebuilt on each request and used only to decide whether to ask; the request itself always
     * passes the full storagePermissions array.
     */
    private final ArrayList<String> pendingPermissions = new ArrayList<>();
    private final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private PermissionDialog permissionDialog = null;

    /**
     * Below API 23 this does nothing. Otherwise, if either storage permission is missing, both are
     * requested with code 100. The answer arrives in onRequestPermissionsResult, which only
     * forwards it, so the album is not opened from here.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingPermissions.clear();
            for (String perm : storagePermissions) {
                if (ContextCompat.checkSelfPermission(this, perm)
                        != PackageManager.PERMISSION_GRANTED) {
                    pendingPermissions.add(perm);
                }
            }
            if (pendingPermissions.size() > 0) {
                ActivityCompat.requestPermissions(this, storagePermissions, 100);
            }
        }
    }

    /**
     * A single player shared by all pages; playItem detaches it from the old page and attaches it
     * to the new one.
     */
    private VideoView videoView;
    private PreloadManager playerHelper;
    private TikTokController controller;


    /**
     * Page whose container currently holds videoView; only playItem changes it, and only when it
     * finds the page.
     */
    private int currentPosition;
    /**
     * Page that was showing when the latest drag began; onPageScrolled compares against it to get
     * the scroll direction.
     */
    private int lastPosition;


    private VerticalViewPager viewPager;
    private VideoDetailDressUpAdapter adapter;

    /**
     * 初始化视频控制器
     */
    private void initVideoView() {
        // Looping makes each clip repeat while its page stays selected. The TikTokController
        // attached here receives each page's tikTokView in playItem.
        videoView = new VideoView(this);
        videoView.setLooping(true);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        controller = new TikTokController(this);
        videoView.setVideoController(controller);
    }

    @SensorsDataInstrumented
    private void onMakeClick(View v) {
        // Only shows the dialog; the album and shoot choices are handled by the listener set in
        // onCreate.
        tipDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Searches only the pager's attached page views, matching the ViewHolder stored as each view's
     * tag. If page 3 is selected and attached, the player is released, detached, given
     * dataList[3]'s preview address, attached under page 3, and started, and currentPosition
     * becomes 3. If the page is not attached, nothing happens and currentPosition stays as it was.
     */
    private void playItem(int position) {
        int count = viewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = viewPager.getChildAt(i);
            // Relies on the adapter tagging every page view with its ViewHolder.
            VideoDetailDressUpAdapter.ViewHolder viewHolder = (VideoDetailDressUpAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.position != position) continue;

            // Stops the previous clip before the view is moved and given a new address.
            videoView.release();
            ViewUtils.removeFromParent(videoView);
            VideoFaceFusionEntity videoFaceFusionEntity = dataList.get(position);
            // The preview address goes through playerHelper, and the address it returns is the one
            // played.
            String playUrl = playerHelper.getPlayUrl(videoFaceFusionEntity.getPreview());

            videoView.setUrl(playUrl);
            controller.addControlComponent(viewHolder.tikTokView, true);

            // Index 0 places the video beneath the page's other children, which are drawn after
            // it.
            viewHolder.container.addView(videoView, 0);
            videoView.start();

            currentPosition = position;
            break;
        }
    }


    private void initViewPager() {
        viewPager = findViewById(R.id.vvp);
        // Keeps up to four pages on each side attached, which widens the set of pages playItem can
        // find.
        viewPager.setOffscreenPageLimit(4);
        adapter = new VideoDetailDressUpAdapter(dataList);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private boolean scrollingUp;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                // Records the starting page at the start of each drag, for the direction check in
                // onPageScrolled.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.getCurrentItem();
                }
                // Preloading around currentPosition resumes only when the pager is idle; during
                // dragging and settling it is paused.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    playerHelper.resumePreload(currentPosition, scrollingUp);
                } else {
                    playerHelper.pausePreload(currentPosition, scrollingUp);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == lastPosition) {
                    return;
                }
                // After a drag from page 2, moving toward page 1 reports position 1, so
                // scrollingUp becomes true. Moving toward page 3 reports 2, which equals
                // lastPosition, so the flag keeps its previous value.
                scrollingUp = position < lastPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the page already playing is ignored, so its clip does not restart.
                if (position == currentPosition) return;
                playItem(position);
            }

        });
    }

    /**
     * 提醒获取权限弹框
     *
     * @param permissionList 需要获取得权限列表
     */
    private void onAlertPermission(ArrayList<PermissionInfo> permissionList) {
        // 弹框已在显示时不再重复弹出
        if (permissionDialog != null && permissionDialog.isShowing()) {
            // Stops a second dialog from opening over one that is already showing.
            return;
        }
        // Cancel only closes the dialog. Confirm asks for the listed permissions through
        // PermissionUtils2; success continues in onPermissionsSuccess, and failure is only logged.
        PermissionDialog.Builder builder = new PermissionDialog.Builder(this);
        builder.setPermissionList(permissionList);
        builder.setListener(new PermissionDialog.PermissionListener() {
            @Override
            public void onCancel() {
                // The listener reads the permissionDialog field, which is assigned just below
                // before show(), so it is set by the time a button is tapped.
                permissionDialog.dismiss();
            }

            @Override
            public void onSure() {
                permissionDialog.dismiss();
                // Turns the PermissionInfo entries into permission name strings; a list holding
                // only the camera entry gives a one-element array.
                String[] array = new String[permissionList.size()];
                for (int i = 0; i < permissionList.size(); i++) {
                    array[i] = permissionList.get(i).getPermission();
                }
                PermissionUtils2.setCallback(new PermissionUtils2.Callback2() {
                    @Override
                    public void authorizationFailure() {
                        Log.e("Amity", "authorizationFailure");
                    }

                    @Override
                    public void authorizationSuccess() {
                        onPermissionsSuccess();
                    }
                });
                PermissionUtils2.requestPermissions(VideoMakeDressUpActivity.this, array);
            }
        });
        permissionDialog = builder.create();
        permissionDialog.show();
    }

    private void onPermissionsSuccess() {
        // Camera access is checked again before opening the camera, whichever path led here.
        if (!PermissionUtils2.hasPermissions(VideoMakeDressUpActivity.this, Manifest.permission.CAMERA)) {
            Log.e("Amity", "请获取权限");
            return;
        }
        DressUpData.dressUpType = DressUpData.videoDressUpType;
        // Stores the playing page's entity and the video type in static DressUpData before
        // CameraActivity starts. dataList must not be empty here, or get throws
        // IndexOutOfBoundsException.
        DressUpData.videoEntity = dataList.get(currentPosition);
        Intent intent = new Intent(VideoMakeDressUpActivity.this, CameraActivity.class);
        // Request code 9543 is the one onActivityResult matches.
        startActivityForResult(intent,9543);
    }

    public void addData(View view) {
        // Appends every entity again on each call. It is called once, from onCreate, with a null
        // view.
        dataList.addAll(entities);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK camera result is forwarded; other codes or results leave the page open. The
        // returned Intent is read directly, so this path expects the camera to return one with
        // "edit_result".
        if (resultCode == RESULT_OK && requestCode == 9543) {
            String result = data.getStringExtra("edit_result");
            Intent intent = new Intent();
            intent.putExtra("edit_result",result);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_video_make_dress_up);
        // Expects the launcher to supply extras: a parcelable "dates" list, a "title" and an
        // optional "position".
        Bundle extras = getIntent().getExtras();
        entities = extras.getParcelableArrayList("dates");
        String title = extras.getString("title");
        initialPosition = extras.getInt("position", 0);
        // The title is also stored in shared state, where the save pages read it for their own
        // titles.
        DressUpData.pendingPath = title;
        titleView = findViewById(R.id.tv_title);
        makeButton = findViewById(R.id.tv_make);
        backButton = findViewById(R.id.btn_back);
        titleView.setText(title);
        tipDialog = new DressUpDialog(this);
        // Order matters: the pager and adapter must exist before addData notifies them, and the
        // player and playerHelper must exist before playItem runs.
        initViewPager();
        initVideoView();
        playerHelper = PreloadManager.getInstance(this);
        addData(null);
        // This can trigger onPageSelected before the pages are laid out, in which case playItem
        // finds nothing; the posted call below covers that case.
        viewPager.setCurrentItem(initialPosition);
        //手动播放初始条目
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                playItem(initialPosition);
            }
        });
        this.makeButton.setOnClickListener(view -> onMakeClick(view));
        this.backButton.setOnClickListener(view -> onBackClick(view));

        tipDialog.setListener(new DressUpDialog.OnDressUpListener() {

            @Override
            public void onAlbumSelected() {
                // Only WRITE_EXTERNAL_STORAGE is tested. If it is missing, a request is made and
                // the album opens only if the flag was already true from an earlier tap.
                if (ContextCompat.checkSelfPermission(VideoMakeDressUpActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermissions();
                } else {
                    storagePermissionGranted = true;
                }
                if (storagePermissionGranted) {
                    DressUpData.dressUpType = DressUpData.videoDressUpType;
                    DressUpData.videoEntity = dataList.get(currentPosition);
                    // The value 1 is passed to AlbumActivity.start together with this page.
                    AlbumActivity.Companion.start(VideoMakeDressUpActivity.this, 1);
                }
            }

            @Override
            public void onShootSelected() {
                // The list holds only the camera entry. On API 23 and above it is narrowed to
                // denied permissions; an empty result proceeds at once, and a denied camera shows
                // the explanation dialog first.
                List<PermissionInfo> permissionList = new ArrayList<>();
                permissionList.add(new PermissionInfo(R.drawable.icon_camera_allcommon, Manifest.permission.CAMERA, getString(R.string.allcom_permission_camera), getString(R.string.allcom_permission_camera_memo)));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ArrayList<PermissionInfo> mapList = new ArrayList<>();
                    ArrayList<String> permissionListTag = new ArrayList<>();
                    for (int i = 0; i < permissionList.size(); i++) {
                        PermissionInfo map = permissionList.get(i);
                        String requestFor = map.getPermission();
                        if (checkSelfPermission(requestFor) == PackageManager.PERMISSION_DENIED) {
                            mapList.add(map);
                            permissionListTag.add(requestFor);
                        }
                    }
                    if (mapList.isEmpty()) {
                        onPermissionsSuccess();
                    } else if (!PermissionUtils2.hasPermissions(VideoMakeDressUpActivity.this, Manifest.permission.CAMERA)) {
                        onAlertPermission(mapList);
                    }
                } else {
                    // Below API 23 permissions are granted at install, so the camera opens
                    // directly.
                    onPermissionsSuccess();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback of the current page after onPause released the player. On the first
        // resume the pages may not be attached yet, and then the posted playItem starts the first
        // clip.
        playItem(currentPosition);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels all preloads and releases the player while the page is hidden; onResume plays it
        // again.
        playerHelper.cancelAllPreload();
        videoView.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same cleanup as onPause, run again when the page is destroyed.
        playerHelper.cancelAllPreload();
        videoView.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands every result, including code 100 from requestStoragePermissions, to
        // PermissionUtils2 so that its registered callback can run.
        PermissionUtils2.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
