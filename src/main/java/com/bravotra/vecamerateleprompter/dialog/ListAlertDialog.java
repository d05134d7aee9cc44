/*
 * A list-picker dialog that fills a ListView from a CharSequence array and reports the tapped
 * position to a DialogInterface listener. In onCreate it sizes the list to fit all rows, wires the
 * item and cancel handlers, and then sets the window width and position. A compact flag switches
 * the style, hides the cancel button, pads the title and centres the window vertically instead of
 * placing it at the bottom.
 */
package com.bravotra.vecamerateleprompter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.utils.CommonUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.lib.utils.CoreUtils;

/**
 * 列表选择对话框
 **/
class ListAlertDialog extends Dialog {
    private String title;
    private CharSequence[] items;
    private DialogInterface.OnClickListener itemClickListener;
    private DialogUtils.CancelCallback cancelCallback;
    private boolean compact;

    /**
     * The non-compact form is the one DialogUtils.showListDialog uses.
     */
    public ListAlertDialog(Context context, String title, CharSequence[] items,
                           DialogInterface.OnClickListener itemClickListener) {
        this(context, title, items, itemClickListener, false);
    }

    public void setCancelCallback(DialogUtils.CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public ListAlertDialog(Context context, String title, CharSequence[] items,
                           DialogInterface.OnClickListener itemClickListener, boolean compact) {
        // The theme has to go to the Dialog constructor, so the style is chosen here from the
        // compact flag.
        super(context, compact ? R.style.selectDialog : R.style.listviewDialog);
        setCanceledOnTouchOutside(true);
        this.itemClickListener = itemClickListener;
        this.items = items;
        this.title = title;
        this.compact = compact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View dlgView = LayoutInflater.from(getContext()).inflate(R.layout.vepubtemprom_alert_listview_dialog,
                null);
        dlgView.setMinimumWidth(10000);


        TextView tvTitle = (TextView) CommonUtils2.findView(dlgView, R.id.tvTitle);

        // The title view is only made visible for a non-empty title; otherwise it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        ListView lvContent = (ListView) CommonUtils2.findView(dlgView, R.id.lvContent);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getContext(),
                R.layout.vepubtemprom_alert_listview_dialog_item, items);
        lvContent.setAdapter(adapter);

        // Without a listener no item handler is set, so taps on rows do nothing.
        if (itemClickListener != null) {
            lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The dialog is dismissed before the listener runs, so the listener sees it
                    // already closing; it receives this dialog and the zero-based row position.
                    dismiss();
                    itemClickListener.onClick(ListAlertDialog.this, position);

                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }
        // 不显示列表尾部的分割线
        lvContent.setFooterDividersEnabled(false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lvContent.getLayoutParams();
        int height = CoreUtils.dip2px(getContext(), 1.0f);
        // Sized for every row at 40dp plus a 1dp divider between rows, with no divider after the
        // last one. At density 2 with 3 items: (80 + 2) * 3 - 2 = 244 px. The params object is
        // changed in place before setContentView attaches the view.
        layoutParams.height = (getContext().getResources().getDimensionPixelSize(R.dimen.dp_40) + height) * lvContent.getCount() - height;

        Button btnCancel = (Button) CommonUtils2.findView(dlgView, R.id.btnAlertCancel);
        // Compact dialogs have no cancel button, so they close only by back, an outside touch or
        // an item tap.
        if (compact) {
            btnCancel.setVisibility(View.GONE);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // cancel() also fires any OnCancelListener set on the dialog, and only then does
                // the extra callback run.
                cancel();
                if (cancelCallback != null) {
                    cancelCallback.cancel();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (compact) {
            CommonUtils2.findView(dlgView, R.id.tvTitle).setPadding(10, 10, 10, 10);
        }
        setContentView(dlgView);
        Window window = getWindow();
        DisplayMetrics displayMetrics = CoreUtils.getMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is 90% of the screen width, for example 972 px on a 1080 px wide screen.
        params.width = (int) (displayMetrics.widthPixels * 0.9);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.gravity = compact ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
