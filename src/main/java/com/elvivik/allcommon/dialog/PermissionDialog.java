/*
 * Shows a centered dialog that cannot be cancelled. It lists permission explanations in a vertical
 * RecyclerView and has a confirm button and a close icon. The Builder inflates the layout and
 * wires the buttons, adapter and list in its constructor, so the adapter exists before
 * setPermissionList is called. create puts that view into a new dialog sized to 80% of the screen
 * width. Both buttons only forward to an optional listener and leave dismissing to the caller.
 */
package com.elvivik.allcommon.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.allcommon.R;
import com.elvivik.allcommon.adapter.PermissionAdapter;
import com.elvivik.allcommon.manager.WrapContentLinearLayoutManager;
import com.elvivik.allcommon.model.PermissionInfo;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.lib.utils.CoreUtils;

import java.util.ArrayList;

public class PermissionDialog extends Dialog {
    /**
     * Private, so dialogs are built only through Builder.create.
     */
    private PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * onSure fires for the confirm button and onCancel for the close icon.
     */
    public interface PermissionListener {
        void onSure();
        void onCancel();
    }

    public static class Builder {
        private final Context context;

        private final View contentView;
        private PermissionListener listener;

        private PermissionAdapter adapter;

        @SuppressLint("InflateParams")
        public Builder(Context context) {
            this.context = context;

            LayoutInflater inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(R.layout.dialog_allcom_permission, null);
            bindViews();
        }

        private void bindViews() {
            contentView.findViewById(R.id.btn_px)
                    .setOnClickListener(this::onSureClick);
            contentView.findViewById(R.id.iv_close)
                    .setOnClickListener(this::onCancelClick);

            // Glide.with(context) ties the adapter's image loading to the builder's context and
            // its lifecycle.
            adapter = new PermissionAdapter(
                    Glide.with(context)
            );
            RecyclerView recyclerView = contentView.findViewById(R.id.rv_permission_explain);
            // Vertical and not reversed.
            RecyclerView.LayoutManager layoutManager =
                    new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        }

        @SensorsDataInstrumented
        private void onSureClick(View view) {
            if (listener != null) {
                listener.onSure();
            }
            // Reported to analytics even when no listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onCancelClick(View view) {
            if (listener != null) {
                listener.onCancel();
            }
            // Reported to analytics even when no listener is set; the dialog itself stays open.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public PermissionDialog create() {
            PermissionDialog dialog = new PermissionDialog(context, R.style.dialog_style);
            dialog.setContentView(contentView);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // Example: a 720-pixel-wide screen gives a 576-pixel window.
                int width = (int) (CoreUtils.getMetrics().widthPixels * 0.8);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER_VERTICAL);
                window.setWindowAnimations(R.style.allcom_rename_anim);
            }
            // Back presses and outside touches are ignored, so only the caller's listener handling
            // can close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }

        public Builder setListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Passes the list to the adapter built in the constructor and returns the builder for
         * chaining; how repeated lists combine depends on addPermissionList.
         */
        public Builder setPermissionList(ArrayList<PermissionInfo> list){
            if (adapter!=null){
                adapter.addPermissionList(list);
            }
            return this;
        }
    }
}
