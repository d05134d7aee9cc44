// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): only the members the app calls.
package com.pelvovik.callback;

import android.content.Context;

public interface IExportCallBack {
    void onExport(Context context);

    void onExportTemplate(Context context);
}
