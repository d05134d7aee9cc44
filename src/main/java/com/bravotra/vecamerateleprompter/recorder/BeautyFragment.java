package com.bravotra.vecamerateleprompter.recorder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravotra.vecamerateleprompter.R;

/**
 * The built-in beauty panel (used when FaceUnity is off): a beauty switch and a done button. The
 * choice is kept for the process, so it survives the panel and camera restarts.
 */
public class BeautyFragment extends Fragment {
    private static final boolean DEFAULT_BEAUTY = true;
    private static boolean beauty = DEFAULT_BEAUTY;

    private OnSureListener onSureListener;
    private RecorderHelper recorderHelper;

    public interface OnSureListener {
        void onSure();
    }

    public static BeautyFragment newInstance() {
        return new BeautyFragment();
    }

    /** Back to the default when the camera screen opens. */
    public static void resetValue() {
        beauty = DEFAULT_BEAUTY;
    }

    /** Applies the kept choice once the recorder is prepared. */
    public static void restore() {
        com.vecore.recorder.api.RecorderCore.enableBeauty(beauty);
    }

    public static boolean enableBeauty() {
        return beauty;
    }

    public void setOnSureListener(OnSureListener listener) {
        this.onSureListener = listener;
    }

    public void setRecorderHelper(RecorderHelper helper) {
        this.recorderHelper = helper;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.parseColor("#CC000000"));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        Switch beautySwitch = new Switch(inflater.getContext());
        beautySwitch.setText(R.string.beauty);
        beautySwitch.setTextColor(Color.WHITE);
        beautySwitch.setChecked(beauty);
        beautySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            beauty = isChecked;
            if (recorderHelper != null) {
                recorderHelper.apply();
            }
        });
        root.addView(beautySwitch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sure = new Button(inflater.getContext());
        sure.setText(R.string.sure);
        sure.setOnClickListener(v -> {
            if (onSureListener != null) {
                onSureListener.onSure();
            }
        });
        root.addView(sure);
        return root;
    }

    /**
     * Returns 1 when the open panel took the back press (it closes as if done), else 0.
     */
    public int onBackPressed() {
        if (isAdded() && !isHidden()) {
            if (onSureListener != null) {
                onSureListener.onSure();
            }
            return 1;
        }
        return 0;
    }
}
