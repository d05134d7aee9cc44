/*
 * Shows a short toast through the application context and ignores null or empty messages.
 */
package com.garsalix.teleprompter.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.garsalix.teleprompter.MyApplication;

public class ToastUtil {

    public static void showToast(String msg){
        if (TextUtils.isEmpty(msg)){
            return;
        }
        Toast.makeText(MyApplication.getInstance().getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }

}
