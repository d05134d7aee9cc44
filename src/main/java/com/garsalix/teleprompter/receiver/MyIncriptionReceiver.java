/*
 * Forwards click-tracking points from the inscription receiver to SensorsHelper.trackClick,
 * replacing a null or empty category, action or label with fixed text.
 */
package com.garsalix.teleprompter.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.garsalix.teleprompter.util.SensorsHelper;
import com.zaltevio.inscriptionuimodule.receiver.InscriptionPointReceiver;

public class MyIncriptionReceiver extends InscriptionPointReceiver {
    @Override
    public void onPointClick(Context context, String categroy, String action, String lable) {
        SensorsHelper.trackClick(TextUtils.isEmpty(categroy) ? "提词埋点" : categroy,
                TextUtils.isEmpty(action) ? "未定义" : action,
                TextUtils.isEmpty(lable) ? "未定义" : lable);
    }

}
