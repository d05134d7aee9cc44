/*
 * Builds a modal confirm dialog from an inflated layout with a sure button and a close button.
 * Each button forwards its click to an ActionListener and then records the click with Sensors Data
 * tracking. The Builder inflates the view and wires the buttons when it is constructed. create()
 * wraps that view in a dialog sized to 80% of the screen width, which back presses and outside
 * touches cannot close. Neither button dismisses the dialog itself, so the listener must do it.
 */
package com.garsalix.teleprompter.dalrivio;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.lib.utils.CoreUtils;
import com.dalrivio.music.R;

/**
 * 确认对话框
 * 用于显示确认或取消操作的对话框
 */
public class ConfirmDialog extends Dialog {

    /**
     * 私有构造函数
     * 
     * @param context 上下文
     * @param themeResId 主题资源ID
     */
    private ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 对话框建造者
     */
    public static class Builder {
        private final View view;            // 对话框视图
        private final Context context;      // 上下文
        private ActionListener listener;    // 动作监听器

        /**
         * 构造函数，初始化建造者
         * 
         * @param context 上下文
         */
        @SuppressLint("InflateParams")
        public Builder(Context context) {
            this.context = context;
            // Inflated with no parent, so the root's layout params are not applied; create() sizes
            // the window explicitly instead.
            this.view = LayoutInflater.from(context).inflate(R.layout.dalrivio_confirm_dialog, null);
            bindClickListeners();
        }

        /**
         * 绑定点击监听器
         */
        private void bindClickListeners() {
            // The close button's ID comes from the com.dalrivio.lite R class, while the sure
            // button's ID comes from this module's R.
            view.findViewById(R.id.btnSure).setOnClickListener(this::onSureClicked);
            view.findViewById(com.dalrivio.lite.R.id.btnClose).setOnClickListener(this::onCancelClicked);
        }

        /**
         * 确认按钮点击处理
         * 
         * @param view 被点击的视图
         */
        @SensorsDataInstrumented
        private void onSureClicked(View view) {
            // The listener is read at click time, so setListener can be called after create() and
            // still take effect; with no listener set, clicks are only tracked.
            if (listener != null) {
                listener.onSure();
            }
            // Tracking runs after the callback, so an exception thrown by the listener skips it.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * 取消按钮点击处理
         * 
         * @param view 被点击的视图
         */
        @SensorsDataInstrumented
        private void onCancelClicked(View view) {
            if (listener != null) {
                listener.onCancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * 创建对话框
         * 
         * @return ConfirmDialog 实例
         */
        public ConfirmDialog create() {
            ConfirmDialog dialog = new ConfirmDialog(context, com.lannovo.R.style.dialog_style);
            dialog.setContentView(view);
            
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window background lets only the inflated layout's own background
                // show.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // 设置宽度为屏幕宽度的80%
                int width = (int) (CoreUtils.getMetrics().widthPixels * 0.8);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER_VERTICAL);
                window.setWindowAnimations(R.style.dalrivio_confirm_dialog_anim);
            }
            
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * 设置动作监听器
         * 
         * @param listener 监听器
         * @return 建造者实例
         */
        public Builder setListener(ActionListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * 动作监听接口
     */
    public interface ActionListener {
        /**
         * 确认操作回调
         */
        void onSure();
        
        /**
         * 取消操作回调
         */
        void onCancel();
    }
}
