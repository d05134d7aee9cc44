/*
 * Shows a consent dialog with agree and disagree buttons, plus two tappable links inside its text,
 * and reports each choice to a PolicyListener. Agreeing saves consent through PolicyPreferences
 * before the dialog closes. Disagreeing needs two taps within two seconds. The lifecycle overrides
 * also pass events to the Sensors Data tracking helpers, and no instance state is saved.
 */
package com.hd.rectificationlib.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hd.rectificationlib.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description:用户协议弹框
 */
public class PolicyDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set only in onActivityCreated, and only when an activity is attached. The agree branch of
     * onClick depends on it.
     */
    private PolicyPreferences preferences;
    private PolicyListener listener;
    /**
     * Starts at 0, so the first disagree tap is always more than 2000 ms later and shows the
     * toast.
     */
    private long lastExitClickTime;

    public void setPolicyListener(PolicyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            preferences = PolicyPreferences.getInstance(getActivity());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Double tap to exit. Take a first tap at time t: it shows the toast and records t. A
        // second tap at t+1500 dismisses the dialog and calls onDisagree. A second tap at t+2500
        // only shows the toast again and resets the time.
        if (v.getId() == R.id.disAgreenView) {
            if ((System.currentTimeMillis() - lastExitClickTime) > 2000) {
                Toast.makeText(getActivity(), "再按一次退出应用", Toast.LENGTH_SHORT).show();
                lastExitClickTime = System.currentTimeMillis();
            } else {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        } else if (v.getId() == R.id.agreenView) {
            // Consent is written before dismiss, so a later PolicyPreferences.isAgreed check
            // returns true.
            preferences.setAgreed(true);
            dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        }
        // Runs for every click, whichever button was pressed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, on a minimum-width Holo light dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rectification_dialog_rules_layout, container, false);

        TextView contentText = view.findViewById(R.id.contentText);
        View disAgreenView = view.findViewById(R.id.disAgreenView);
        View agreenView = view.findViewById(R.id.agreenView);

        disAgreenView.setOnClickListener(this);
        agreenView.setOnClickListener(this);

        // The span offsets below count characters in this exact string. Indices 20 to 24 cover
        // 用户协议 and 27 to 31 cover 隐私协议, without the book-title brackets. Any change to the text
        // needs new offsets.
        String content = "在使用本产品之前，请您阅读本产品相关的《用户协议》和《隐私协议》，点击“同意”表示您已经完全清楚并接受各条款。";
        SpannableString spannableString = new SpannableString(content);

        // Colours the user agreement title blue. A span end of 24 excludes the closing bracket at
        // index 24.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_bule)),
                20, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_bule)),
                27, 31, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Makes the same range tappable. A tap calls onUserAgreementClick if a listener is set.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onUserAgreementClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, 20, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Makes the privacy title tappable. A tap calls onPrivacyPolicyClick.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onPrivacyPolicyClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, 27, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would do nothing.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(spannableString);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Back presses and outside touches do not close the dialog, so only the two buttons
            // can close it.
            getDialog().setCancelable(false);
            Window window = getDialog().getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background show in place
                // of the theme frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                DisplayMetrics dm = new DisplayMetrics();
                window.getWindowManager().getDefaultDisplay().getMetrics(dm);
                params.gravity = Gravity.CENTER;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The width is 80% of the screen width. For example, 1080 px wide gives (int)(1080
                // × 0.8) = 864 px. The height wraps the content.
                params.width = (int) (dm.widthPixels * 0.8f);
                // Dims the content behind the dialog to 70%.
                params.dimAmount = 0.7f;
                window.setAttributes(params);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports hidden changes to the Sensors Data fragment tracker. The pause, resume,
        // view-created and visible-hint overrides below do the same for their events.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    // 不保存弹框状态
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
