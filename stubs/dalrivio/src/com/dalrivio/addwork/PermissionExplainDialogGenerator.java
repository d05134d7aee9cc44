// Stand-in for the editing SDK's permission explanation dialog (com.dalrivio.addwork): the members
// the app calls.
package com.dalrivio.addwork;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class PermissionExplainDialogGenerator {

    /** A dialog naming the permissions and what they are for; confirming hands on to the listener. */
    public static ExplainDialog generateMultiPermissionDialog(Context context, String[] permissions,
                                                              String function, View.OnClickListener listener) {
        ExplainDialog dialog = new ExplainDialog();
        dialog.permissions = permissions;
        dialog.function = function;
        dialog.listener = listener;
        return dialog;
    }

    /** Opens the app's page of the system settings, where a refused permission can be granted. */
    public static void toPermissionSettingSimple(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static class ExplainDialog extends DialogFragment {
        String[] permissions = new String[0];
        String function = "";
        View.OnClickListener listener;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            StringBuilder text = new StringBuilder();
            for (String permission : permissions) {
                text.append(words(permission)).append('\n');
            }
            if (function != null && !function.isEmpty()) {
                text.append(function);
            }
            return new AlertDialog.Builder(requireContext())
                    .setTitle("权限说明")
                    .setMessage(text.toString().trim())
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, which) -> {
                        if (listener != null) {
                            listener.onClick(getView());
                        }
                    })
                    .create();
        }

        /** The permission in the user's words: what it lets the editor do. */
        static String words(String permission) {
            if (permission.endsWith("EXTERNAL_STORAGE")) return "存储权限：读取相册里的图片和视频，保存做好的作品";
            if (permission.endsWith("CAMERA")) return "相机权限：拍摄照片和视频";
            if (permission.endsWith("RECORD_AUDIO")) return "麦克风权限：录制声音";
            return "所需权限";
        }
    }
}
