/*
 * Outcome and progress hooks that a DownloadTask calls on the main thread.
 */
package com.elvivik.allcommon.download;

public interface DownloadCallback { //下载回调

    void onSuccess();
    void onPaused();
    void onCancelled();
    void onFailed();
    void onProgress(int progress);

}
