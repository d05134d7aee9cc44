/*
 * Holds the two callback objects the editing SDK calls back into, handed out by the getters. The
 * SDK callback only logs which request code a finished edit or trim came from. The export callback
 * asks for confirmation in a dialog before telling the SDK to continue exporting. Both export
 * methods share one dialog field, so only one of their dialogs is tracked at a time.
 */
package com.garsalix.teleprompter.util;

import android.content.Context;
import android.util.Log;

import com.garsalix.teleprompter.dalrivio.ConfirmDialog;
import com.pelvovik.api.SdkEntryVEMulti;
import com.pelvovik.callback.IExportCallBack;
import com.pelvovik.callback.ISdkCallBack;
import com.dalrivio.api.BaseSdkEntry;

public class SdkCallbacks {

   /**
    * Shared by onExport and onExportTemplate; its isShowing state is what keeps either method from
    * opening a second dialog.
    */
   private ConfirmDialog exportDialog; // 导出弹窗提示框

    public ISdkCallBack getSdkCallback() {
        return sdkCallback;
    }

    public IExportCallBack getExportCallback() {
        return exportCallback;
    }

    /**
     * Created once per SdkCallbacks, so getSdkCallback returns the same object on every call.
     */
    private final ISdkCallBack sdkCallback =
            new ISdkCallBack() {

                @Override
                public void onGetVideo(Context context) {//视频选择
                }

                @Override
                public void onGetPhoto(Context context) {//照片选择

                }

                // Only code 5 includes the path in its log line. Any code outside 1 to 5 is logged
                // at error level.
                @Deprecated
                @Override
                public void onGetVideoPath(Context context, int requestCode, String path) {
                    //requestCode ：起调类型 path ：编辑完成的路径

                    if (3 == requestCode) {//普通编辑器
                        Log.i("SdkHandler", "getvideoPath  ordinary editor");
                    } else if (1 == requestCode) {//简单录制
                        Log.i("SdkHandler", "getvideoPath  simple recording");
                    } else if (2 == requestCode) {//录制后编辑
                        Log.i("SdkHandler", "getvideoPath  record and edit");
                    } else if (4 == requestCode) {//普通裁剪
                        Log.i("SdkHandler", "getvideoPath  ordinary trim");
                    } else if (5 == requestCode) {
                        Log.i("SdkHandler", "getvideoPath  fixed duration trim " + path);
                    } else {
                        Log.e("SdkHandler", "getvideoPath  unknown");
                    }
                }

                @Override
                public void onGetVideoTrim(Context context, int requestCode) {
                    //requestCode :起调类型

                    if (4 == requestCode) {//普通裁剪
                        Log.i("SdkHandler", "onGetVideoTrimTime  normal trim confirmation button");
                    } else if (5 == requestCode) {//固定时长裁剪
                        Log.i("SdkHandler", "onGetVideoTrimTime  fixed duration trim confirmation button");
                    } else {
                        Log.e("SdkHandler", "onGetVideoTrimTime  unknown");
                    }
                }

                @Override
                public void onGetVideoTrimTime(Context context, int requestCode, float startTime, float endTime) {
                    //requestCode :起调类型

                    if (4 == requestCode) {//普通裁剪

                        Log.i("SdkHandler", "onGetVideoTrimTime  ordinary trim");
                    } else if (5 == requestCode) {
                        Log.i("SdkHandler", "onGetVideoTrimTime   fixed duration trim ");
                    } else {
                        Log.e("SdkHandler", "onGetVideoTrimTime  unknown");
                    }
                }


            };


    /**
     * 完成编辑后弹框确认是否继续导出
     */
    private final IExportCallBack exportCallback = new IExportCallBack() {

        @Override
        public void onExport(final Context context) {
            // Returns without a new dialog while one is still on screen, so repeated export
            // callbacks do not stack dialogs.
            if (exportDialog != null && exportDialog.isShowing()) {
                return;
            }

            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
            builder.setListener(new ConfirmDialog.ActionListener() {
                // Cancel only closes the dialog; onContinueExport is not called.
                @Override
                public void onCancel() {
                    exportDialog.dismiss();
                }

                @Override
                public void onSure() {
                    // The dialog is closed first, and then true is passed to the SDK together with
                    // the dialog's context.
                    exportDialog.dismiss();
                    BaseSdkEntry.onContinueExport(context, true);
                }
            });
            // Assigned before show, so the listener, which reads the field when a button is
            // pressed, dismisses this dialog.
            exportDialog = builder.create();
            exportDialog.show();
        }

        // Follows the same flow as onExport, but confirming continues a template export through
        // SdkEntryVEMulti instead of BaseSdkEntry.
        @Override
        public void onExportTemplate(final Context context) {
            if (exportDialog != null && exportDialog.isShowing()) {
                return;
            }

            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
            builder.setListener(new ConfirmDialog.ActionListener() {
                @Override
                public void onCancel() {
                    exportDialog.dismiss();
                }

                @Override
                public void onSure() {
                    exportDialog.dismiss();
                    SdkEntryVEMulti.onContinueExportTemplate(context);
                }
            });
            exportDialog = builder.create();
            exportDialog.show();
        }
    };
}
