/*
 * Exposes one download to a bound client. startDownload runs a DownloadTask on the given URL, and
 * the callback field receives that task's outcome on the main thread and passes it on to an
 * optional Listener. cancelDownload stops the task and removes its partial file. The current task
 * and URL are kept between calls so that cancelDownload can find them.
 */
package com.elvivik.allcommon.download;

import android.os.Binder;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class DownloadBinder extends Binder {


    private Listener listener;
    private DownloadTask downloadTask;
    private String downloadUrl;


    /**
     * Every outcome except progress drops the task reference, so a later cancel won't signal a
     * finished task; a pause is not passed on to the listener.
     */
    public DownloadCallback callback=new DownloadCallback() {
        @Override
        public void onPaused() {
            downloadTask = null;
        }

        @Override
        public void onCancelled() {
            downloadTask = null;
            if (listener!=null){
                listener.onCancelled();
            }
        }

        @Override
        public void onFailed() {
            downloadTask = null;
            if (listener!=null){
                listener.onFailed();
            }
        }

        @Override
        public void onSuccess() {
            downloadTask = null;

            if (listener!=null){
                listener.onSuccess();
            }

        }

        @Override
        public void onProgress(int progress) {
            Log.e("devtag","下载进度值："+progress);
            if (listener!=null){
                listener.onProgress(progress);
            }
        }

    };


    public void startDownload(String url) {
        downloadUrl=url;
        // Each call makes a new task; an earlier task is not stopped here and keeps reporting into
        // the same callback.
        downloadTask = new DownloadTask(callback);
        downloadTask.execute(downloadUrl);

    }

    public void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.requestCancel();
        }
        if (downloadUrl!=null){
            // 取消下载时需将文件删除
            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
            String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            File file = new File(directory, fileName);
            if (file.exists()) {
                file.delete();
            }

        }

    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onProgress(int progress);

        void onFailed();

        void onCancelled();

        void onSuccess();

    }

}
