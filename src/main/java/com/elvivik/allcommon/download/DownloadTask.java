/*
 * Downloads one URL into the public Downloads directory on a background thread, resuming from
 * whatever bytes the file already holds. doInBackground asks the server for the total length,
 * requests the rest with a Range header, appends it and publishes percentages. onProgressUpdate
 * filters those, and onPostExecute maps the returned status code to one DownloadCallback method.
 * requestCancel may be called from any thread and is checked between reads.
 */
package com.elvivik.allcommon.download;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask extends AsyncTask<String, Integer, Integer> {  //下载任务

    private static final int TYPE_SUCCESS = 0;
    private static final int TYPE_FAILED = 1;
    private static final int TYPE_PAUSED = 2;
    private static final int TYPE_CANCELED = 3;

    /**
     * Highest percentage already forwarded. It starts at 0, and onPostExecute reads it to decide
     * whether a failed status really finished.
     */
    private int lastProgress;//最新一次回调下载百分比
    private volatile boolean paused = false;
    /**
     * Written by requestCancel on another thread and read in the read loop, hence volatile.
     */
    private volatile boolean cancelled = false;
    private DownloadCallback callback;

    public DownloadTask(DownloadCallback callback) {  //传入回调
        this.callback = callback;
    }

    /**
     * Issues a plain GET only to read the body's declared length, closing the body without reading
     * it. Returns 0 on a non-2xx reply or an IOException, and -1 as OkHttp reports when the length
     * is unknown.
     */
    private long fetchContentLength(String url) {
        OkHttpClient client = new OkHttpClient();
        Request.Builder openWith = new Request.Builder();
        openWith.url(url);//下载路径
        Request request = openWith.build();
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.body().close();
                Log.e("devtag","当前下载长度值"+contentLength);
                return contentLength;
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("devtag",e.getMessage());
        }
        return 0;
    }


    public void requestCancel() {
        cancelled = true;
    }

    /**
     * 返回值为下载状态
     */
    @Override
    protected Integer doInBackground(String... params) {
        InputStream is = null;
        File file = null;
        RandomAccessFile randomAccessFile = null;
        Log.e("devtag","进来22211111");
        try {
            final String path = params[0];//地址

            String fileName = path.substring(path.lastIndexOf("/"));
            String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            file = new File(directory, fileName);

            long downloadLength = 0; // 记录已下载的文件长度
            Log.e("devtag",file.getPath());

            // Existing bytes become the resume offset; for example, 4096 bytes on disk makes the
            // request ask for "bytes=4096-".
            if (file.exists()) {
                downloadLength = file.length();
            }
            long contentLength = fetchContentLength(path);
            Log.e("devtag",path+"::"+downloadLength);
            // A length of 0 is treated as failure, while an unknown length (-1) goes on to
            // download. If the file already matches the server length, for example 10240 and
            // 10240, nothing is fetched.
            if (contentLength == 0) {
                //文件长度为0 下载失败
                return TYPE_FAILED;
            } else if (contentLength == downloadLength) {
                //当前长度与服务器长度相等 文件下载完成 成功状态
                return TYPE_SUCCESS;
            }
            OkHttpClient client = new OkHttpClient();

            Request.Builder openWith = new Request.Builder();
            openWith.addHeader("RANGE", "bytes=" + downloadLength + "-");//从哪个字节开始断点续传
            openWith.url(path);
            Request request = openWith.build();
            Response response = client.newCall(request).execute();

            if (response != null) {
                if (!response.isSuccessful()) {
                    response.close();
                    return TYPE_FAILED;
                }
                // Any success code other than 206 Partial Content means the server ignored the
                // range and is sending the whole file, so writing restarts at byte 0.
                if (response.code() != 206) {
                    downloadLength = 0; // 服务器返回了完整文件，从头写入
                }
                is = response.body().byteStream();
                randomAccessFile = new RandomAccessFile(file, "rw");
                // Truncating to the offset drops any stale tail beyond it before appending.
                randomAccessFile.setLength(downloadLength);
                randomAccessFile.seek(downloadLength);
                byte[] buffer = new byte[1024];
                int length = 0;
                int total = 0;
                while ((length = is.read(buffer)) != -1) {
                    // Returning here still runs the finally block, which closes the streams and,
                    // on cancel, deletes the partial file.
                    if (cancelled) {
                        return TYPE_CANCELED;
                    } else if (paused) {
                        return TYPE_PAUSED;
                    } else {
                        total += length;
                        randomAccessFile.write(buffer, 0, length);
                        //计算已下载的占比

                        int percent = (int) ((total + downloadLength) * 100 / contentLength);
                        // percent is of the whole file, earlier bytes included: 4096 on disk plus
                        // 1024 new of 10240 gives 50. The sum is a long, so multiplying by
                        // 100 cannot overflow an int.
                        if (contentLength > 0) {
                            // Skipped when the length is unknown (-1), so no percentages are
                            // produced in that case.
                            publishProgress(percent);//通知主线程
                        }

                    }
                }
                // With an unknown length, end of stream is the only sign of completion. A known
                // length falls through to return TYPE_FAILED, as does any exception caught above;
                // onPostExecute then counts it as success only if 100 percent was reached.
                if (contentLength < 0) {
                    return TYPE_SUCCESS;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
                if (cancelled && file != null) {
                    file.delete();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DownloadBinder downloadBinder = new DownloadBinder();
        downloadBinder.setListener(new DownloadBinder.Listener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onSuccess() {

            }
        });

        return TYPE_FAILED;
    }

    @Override
    protected void onPostExecute(Integer status) {
        // Runs on the main thread with the status returned by doInBackground.
        switch (status) {
            case TYPE_SUCCESS:
                callback.onSuccess();
                break;
            case TYPE_FAILED:
                if (lastProgress == 100) { //进度值为100时才算下载成功
                    callback.onSuccess();
                } else callback.onFailed();
                break;
            case TYPE_PAUSED:
                callback.onPaused();
                break;
            case TYPE_CANCELED:
                callback.onCancelled();
                break;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // Repeated or lower values are dropped, so each percentage reaches the callback at most
        // once and in rising order.
        if (progress > lastProgress) { //与记录的百分比值比较后
            callback.onProgress(progress);
            lastProgress = progress;
        }
    }
}
