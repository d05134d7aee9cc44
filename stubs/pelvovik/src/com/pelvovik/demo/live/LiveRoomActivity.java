// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): its virtual live room screen.
// The camera is blank (nothing is captured or rendered); the room's menus are the first commit's; a
// sticker picked in the background menu is shown as the room's background.
package com.pelvovik.demo.live;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelvovik.api.SdkEntryVEMulti;
import com.pelvovik.demo.live.fragment.MenuMainFragment;
import com.pelvovik.demo.live.fragment.SegmentFragment;
import com.pelvovik.demo.live.fragment.StickerFragment;
import com.pelvovik.demo.live.listener.LiveMenuListener;
import com.pelvovik.fragment.recorder.OnRecorderFragmentListener;
import com.pelvovik.manager.UIConfigurationVEMulti;

/**
 * The side menu (MenuMainFragment) over the blank camera; its calls show the menus they name: the
 * segment button the cutout menu (SegmentFragment, closed by its OK or back), the background button the
 * sticker menu (StickerFragment on the resource addresses the app gave the SDK), whose downloaded pick
 * becomes the room's background, replacing the one before. Cancel leaves the room,
 * a hidden menu comes back on a double tap. Switching camera, filter, beauty, subtitle and music have no
 * menu in the first commit: they do nothing here.
 */
public class LiveRoomActivity extends AppCompatActivity implements LiveMenuListener, OnRecorderFragmentListener {
    private final int mMenuId = View.generateViewId();
    private final int mPanelId = View.generateViewId();
    private MenuMainFragment mMenu;
    private ImageView mBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout room = new FrameLayout(this);
        room.setBackgroundColor(Color.BLACK);
        mBackground = new ImageView(this);
        mBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        room.addView(mBackground, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout menu = new FrameLayout(this);
        menu.setId(mMenuId);
        room.addView(menu, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout panel = new FrameLayout(this);
        panel.setId(mPanelId);
        room.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        GestureDetector taps = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mMenu.isShow()) mMenu.showModel(false);
                return true;
            }
        });
        room.setOnTouchListener((v, event) -> taps.onTouchEvent(event));
        setContentView(room);
        mMenu = MenuMainFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(mMenuId, mMenu).commitNow();
    }

    private void showPanel(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(mPanelId, fragment).commitNow();
    }

    private void closePanel() {
        Fragment panel = getSupportFragmentManager().findFragmentById(mPanelId);
        if (panel != null) getSupportFragmentManager().beginTransaction().remove(panel).commitNow();
    }

    /** Back closes the menu shown (the cutout menu through its OK), brings a hidden side menu back, else leaves. */
    @Override
    public void onBackPressed() {
        Fragment panel = getSupportFragmentManager().findFragmentById(mPanelId);
        if (panel instanceof SegmentFragment) {
            ((SegmentFragment) panel).onBackPressed();
        } else if (panel instanceof StickerFragment) {
            ((StickerFragment) panel).onBackPressed();
            closePanel();
        } else if (mMenu.isShow()) {
            super.onBackPressed();
        } else {
            mMenu.onBackPressed();
        }
    }

    @Override
    public void onSure() {
        closePanel();
    }

    @Override
    public void onHideMenu() {
        closePanel();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onSegment() {
        showPanel(SegmentFragment.newInstance());
    }

    @Override
    public void onBackground() {
        UIConfigurationVEMulti ui = SdkEntryVEMulti.getSdkService().getUIConfig();
        StickerFragment sticker = StickerFragment.newInstance(ui.resourceTypeUrl, ui.resourceDataUrl, ui.stickerVer);
        sticker.setListener(info -> mBackground.setImageBitmap(BitmapFactory.decodeFile(info.mlocalpath)));
        showPanel(sticker);
    }

    @Override
    public void onSwitchCamera() {
    }

    @Override
    public void onFilter() {
    }

    @Override
    public void onBeauty() {
    }

    @Override
    public void onSubtitle() {
    }

    @Override
    public void onMusic() {
    }
}
