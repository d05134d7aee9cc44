/*
 * Shows a full-width bottom dialog with a text field and a confirm icon, and hands the typed text
 * to a TextSubmitListener. onCreate sizes and positions the window, findViews then focuses the
 * field and asks for the keyboard, and bindClickListeners wires the confirm icon. Confirming
 * dismisses the dialog and submits the text. Tapping outside or pressing back closes it without
 * calling the listener.
 */
package com.bravotra.qrcodemoduleteleprom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.bravotra.qrcodemoduleteleprom.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TextInputDialog extends Dialog {

    public interface TextSubmitListener {
        void onSubmit(String content);
    }

    private AppCompatEditText mTextEdit;
    private ImageView mConfirmButton;
    private Context mContext;
    /**
     * Must be set via setListener before confirm is tapped, because onConfirmClicked calls it with
     * no null check.
     */
    public TextSubmitListener listener;

    public TextInputDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        mContext = context;
    }

    private void findViews() {
        mTextEdit = findViewById(R.id.qr_text_edit);
        mConfirmButton = findViewById(R.id.edit_confirm);
        focusAndShowKeyboard(mTextEdit);
    }

    private void bindClickListeners() {
        mConfirmButton.setOnClickListener(this::onConfirmClicked);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View view) {
        dismiss();
        // A null Editable is submitted as a single space, so the listener always receives a
        // non-null string. A field that is merely empty submits "".
        if (mTextEdit.getText() == null) {
            listener.onSubmit(" ");
        } else {
            listener.onSubmit(mTextEdit.getText().toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void focusAndShowKeyboard(View focusView) {
        // Making the view focusable in touch mode before requestFocus lets it take focus. The
        // window's soft input mode then asks for the keyboard when the dialog window gains focus.
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        focusView.requestFocus();

        final Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void setListener(TextSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_edit_qr_text);
        //获取对话框所在的窗体
        Window dialogWindow = this.getWindow();

        WindowManager m = (WindowManager) mContext.getSystemService(android.content.Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        Display d = m.getDefaultDisplay();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Multiplying by 1.0 keeps the full display width; for example, 1080 px stays 1080.
        p.width = (int) (d.getWidth() * 1.0); // 宽度为屏幕的100%
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        // findViews runs after setContentView so the field exists before it is focused.
        findViews();
        bindClickListeners();
    }
}
