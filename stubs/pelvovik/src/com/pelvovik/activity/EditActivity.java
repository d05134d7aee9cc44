// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): its editor screen.
// The preview is blank (nothing is played or rendered); the mask menu is the first commit's.
package com.pelvovik.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrivio.lite.api.EditorActivity;
import com.pelvovik.fragment.edit.MaskFragment;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.vecore.VirtualVideo;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked media (EXTRA_INPUT: a path or content uri) is the one scene of the edited video, shown
 * by name over the blank preview, which stands at its start. 蒙版 opens the mask menu (MaskFragment)
 * on that scene, closed by its OK or back; 完成 exports: the input is copied to a new file in the
 * app's cache ({@link EditorActivity#export}), handed back as "edit_result" (the mask is kept on the scene's media, not drawn into
 * the copy).
 */
public class EditActivity extends BaseActivity implements VideoHandlerListener {
    public static final String EXTRA_INPUT = "editor_input";
    private final int mMenuId = android.view.View.generateViewId();
    private final List<PreviewPositionListener> mPositionListeners = new ArrayList<>();
    private final EditDataHandler mParamHandler = new EditDataHandler();
    private final VirtualVideo mVideo = new VirtualVideo();
    private Scene mScene;
    private FrameLayout mPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String input = getIntent().getStringExtra(EXTRA_INPUT);
        try {
            mScene = VirtualVideo.createScene();
            mScene.addMedia(new MediaObject(this, input));
        } catch (InvalidArgumentException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mVideo.addScene(mScene);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(EditorActivity.nameOf(this, input));
        mPreview = new FrameLayout(this);
        mPreview.setBackgroundColor(Color.BLACK);
        Button mask = new Button(this);
        mask.setText("蒙版");
        mask.setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(mMenuId, MaskFragment.newInstance()).commitNow());
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> export(input));
        FrameLayout menu = new FrameLayout(this);
        menu.setId(mMenuId);
        screen.addView(name);
        screen.addView(mPreview, new LinearLayout.LayoutParams(-1, 0, 1));
        screen.addView(mask);
        screen.addView(done);
        screen.addView(menu);
        setContentView(screen);
        setResult(RESULT_CANCELED);
    }

    /** The export is the dalrivio editor's: a copy of the input in the app's cache. */
    private void export(String input) {
        String edit = EditorActivity.export(this, input);
        setResult(edit == null ? RESULT_CANCELED : RESULT_OK, edit == null ? null : new Intent().putExtra("edit_result", edit));
        finish();
    }

    /** Back goes to the menu shown (its OK), else leaves the editor. */
    @Override
    public void onBackPressed() {
        Fragment menu = getSupportFragmentManager().findFragmentById(mMenuId);
        if (menu instanceof MaskFragment) {
            ((MaskFragment) menu).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void registerPositionListener(PreviewPositionListener listener) {
        mPositionListeners.add(listener);
    }

    @Override
    public void unregisterPositionListener(PreviewPositionListener listener) {
        mPositionListeners.remove(listener);
    }

    @Override
    public FrameLayout getContainer() {
        return mPreview;
    }

    @Override
    public EditDataHandler getParamHandler() {
        return mParamHandler;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int[] getIndexTime() {
        return new int[]{0, (int) (mScene.getDuration() * 1000)};
    }

    @Override
    public VirtualVideo getEditorVideo() {
        return mVideo;
    }

    @Override
    public Scene getCurrentScene() {
        return mScene;
    }

    /** Nothing plays in the blank preview. */
    @Override
    public void onVideoPause() {
    }

    /** The menu's OK: it closes. */
    @Override
    public void onSure(boolean refresh) {
        Fragment menu = getSupportFragmentManager().findFragmentById(mMenuId);
        if (menu != null) getSupportFragmentManager().beginTransaction().remove(menu).commitNow();
    }
}
