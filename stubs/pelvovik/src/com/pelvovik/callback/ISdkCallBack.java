// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): only the members the app calls.
package com.pelvovik.callback;

import android.content.Context;

public interface ISdkCallBack {
    void onGetVideo(Context context);

    void onGetPhoto(Context context);

    void onGetVideoPath(Context context, int requestCode, String path);

    void onGetVideoTrim(Context context, int requestCode);

    void onGetVideoTrimTime(Context context, int requestCode, float startTime, float endTime);
}
