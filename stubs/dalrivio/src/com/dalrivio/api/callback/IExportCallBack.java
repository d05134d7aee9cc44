// Stand-in for the closed video-editing SDK (dalrivio): only the members the app calls.
package com.dalrivio.api.callback;

import android.content.Context;

public interface IExportCallBack {
    void onExport(Context context, int operation);
}
