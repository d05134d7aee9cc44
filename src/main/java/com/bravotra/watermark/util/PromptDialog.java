/*
 * Shows a two-button prompt whose buttons report to a callback and then close the dialog. Each
 * call builds a new styled dialog, stores it in the static field and fills in the title and button
 * labels. After the dialog is shown, its window is sized to 80 percent of the display width.
 */
package com.bravotra.watermark.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravotra.watermark.dialog.StyledDialog;
import com.bravotra.watermark.R;

public class PromptDialog {
    /**
     * Holds only the most recent prompt; each button dismisses the dialog it belongs to.
     */
    private static Dialog dialog;
    public interface PromptCallback{

        void onLeftClick();
        void onRightClick();

    }

    public static void showPrompt(Context context,String title,final String left,final String right, final PromptCallback callback) {

        //设置窗口的内容页面
        dialog = new StyledDialog(context, R.style.dialog_style);
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt_waterui, null);
        TextView	tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView 	tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView 	tvRight = (TextView) view.findViewById(R.id.tv_right);
        // Appending an empty string turns a null argument into the text "null" instead of passing
        // null to setText.
        tvTitle.setText(title + "");
        tvLeft.setText(left + "");
        tvRight.setText(right + "");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog is dismissed.
                callback.onLeftClick();
                shown.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRightClick();
                shown.dismiss();
            }
        });
        dialog.setContentView(view);


        // Width is changed only after show, by reading the window's current attributes and writing
        // them back.
        dialog.show();
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        WindowManager wm = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // For a display 1080px wide this gives 864px. Height is left unchanged.
        attr.width = (int) (dm.widthPixels * 0.8);
        dialog.getWindow().setAttributes(attr);
    }


}
