/*
 * Extends the library policy dialog with its own layout, a guarded exit and two tappable links.
 * Exiting needs two taps on the exit button within two seconds: the first shows a toast, and the
 * second dismisses the dialog and reports disagreement. The agree button is handled by the parent
 * class. The policy text has two coloured ranges that report agreement-link and privacy-link taps
 * to the listener, which this class keeps in its own field alongside the parent's copy.
 */
package com.garsalix.teleprompter.permission.privacy;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.rectificationlib.dialog.PolicyDialog;
import com.hd.rectificationlib.dialog.PolicyListener;
import com.pelvovik.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

public class MyPolicyDialog  extends PolicyDialog {
  /**
   * Time of the last exit tap that showed the toast. It starts at 0, so the first tap always shows
   * the toast.
   */
  private long lastExitClickTime2 = 0;
    private PolicyListener listener2;

  @Override
  public void setPolicyListener(PolicyListener listener) {
    this.listener2 = listener;
    super.setPolicyListener(listener);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick( @NotNull View v) {
    int id = v.getId();
    if (id == R.id.exitButton) {
      long currentTime = System.currentTimeMillis();
      // A tap counts as confirming only within 2000 ms of the stored time. With a toast at t, a
      // tap at t+1500 dismisses, while a tap at t+2500 shows the toast again and resets the time.
      // Exactly 2000 ms also dismisses.
      if (currentTime - lastExitClickTime2 > 2000) {
        Toast.makeText(
            getActivity(),
            R.string.string_message_id,
            Toast.LENGTH_SHORT)
            .show();
        lastExitClickTime2 = currentTime;
      } else {
        // The dialog closes before onDisagree runs, and the callback is skipped when no listener
        // is set.
        dismiss();

        if (listener2!=null){
          listener2.onDisagree();
        }
      }
    } else if (id == R.id.agreenView) {
      // Agreement is left entirely to the parent's click handling.
      super.onClick(v);
    }
    // Every click on either button is tracked, including the ones that only show the toast.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);

  }

  @Nullable
  @Override
  public View onCreateView( @NotNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.dialog_my_policy, container, false);
    TextView contentText = root.findViewById(R.id.contentText);
    View exitBtn = root.findViewById(com.hd.rectificationlib.R.id.exitButton);
    View agreeBtn = root.findViewById(com.hd.rectificationlib.R.id.agreenView);

    exitBtn.setOnClickListener(this);
    agreeBtn.setOnClickListener(this);

    // The span offsets below are tied to this exact string: 19–25 covers 《用户协议》 and 26–32 covers
    // 《隐私政策》, brackets included. Editing the text means updating all four ranges.
    String text = "在使用本产品之前，请您阅读本产品相关的《用户协议》和《隐私政策》，点击“同意”表示您已经完全清楚并接受各条款。";

    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.policy_link)),
        19,25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.policy_link)),
        26,32, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


    // Reports a tap on the user-agreement range to the listener, if one is set. The underline is
    // turned off, so only the colour marks the link.
    spannableString.setSpan(new ClickableSpan() {
      @Override
      @SensorsDataInstrumented
      public void onClick( @NonNull View widget) {
        if (listener2 !=null){
          listener2.onUserAgreementClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
      }

      @Override
      public void updateDrawState( @NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
      }
    }, 19,25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Same as the span above, but for the privacy-policy range and its callback.
    spannableString.setSpan(new ClickableSpan() {
      @Override
      @SensorsDataInstrumented
      public void onClick( @NonNull View widget) {
        if (listener2 !=null){
          listener2.onPrivacyPolicyClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
      }

      @Override
      public void updateDrawState( @NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
      }
    }, 26,32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
    contentText.setMovementMethod(LinkMovementMethod.getInstance());
    contentText.setText(spannableString);
    return root;
  }
}
