/*
 * Callbacks for the begin, progress and end of a scroll, each receiving the view, a type, a clip
 * count and an extract flag.
 */
package com.bravotra.watermark.callback;

import android.view.View;

public interface ScrollListener {
    void onScrollBegin(View view, int nType, int nClipCount, boolean bFromExtract);
    void onScrollEnd(View view, int nType, int nClipCount, boolean bFromExtract);
    void onScrollProgress(View view, int nType, int nClipCount, boolean bFromExtract);
}
