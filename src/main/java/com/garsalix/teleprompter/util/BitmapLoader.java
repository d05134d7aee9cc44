/*
 * Downloads an image on a ThreadPoolManager2 worker and hands the decoded Bitmap to a callback on
 * the main thread. loadBitmap creates a one-slot array as the holder. The load task fills it and
 * posts a deliver task to the main looper, which reads the holder. A failed connection, read or
 * decode leaves the slot null, and the callback still receives it.
 */
package com.garsalix.teleprompter.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class BitmapLoader {
    static class BitmapLoadTask implements Runnable{
        BitmapLoadTask(BitmapLoader bitmapLoader, String url, Bitmap[] holder, BitmapCallback callback){
            this.url = url;
            this.holder = holder;
            this.callback = callback;
        }
        final String url;
        final Bitmap[] holder;
        final BitmapCallback callback;

        @Override
        public void run() {
            try {
                URL url = new URL(this.url);
                URLConnection connection = url.openConnection();
                // The cast requires an http or https URL; for other schemes the ClassCastException
                // is caught below and the result stays null.
                int lenghtOfFile = ((HttpURLConnection) connection).getContentLength();
                connection.connect();

                InputStream input = connection.getInputStream();
                // The content length is unknown (-1) for chunked responses, so fall back to a default buffer size
                BufferedInputStream bufferedInputStream = new BufferedInputStream(input, lenghtOfFile > 0 ? lenghtOfFile : 8192);
                // decodeStream returns null for data it cannot decode.
                holder[0] = BitmapFactory.decodeStream(bufferedInputStream);
                bufferedInputStream.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Posted after the try/catch, so failures are delivered as well.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new BitmapDeliverTask(this));
        }

        static class BitmapDeliverTask implements Runnable {
            final BitmapLoadTask loadTask;

            BitmapDeliverTask(BitmapLoadTask loadTask){
                this.loadTask = loadTask;
            }
            @Override
            public void run() {
                // Runs on the main thread and passes the holder's value, which may be null.
                loadTask.callback.getBitmap(loadTask.holder[0]);
            }
        }
    }

    public interface BitmapCallback{
        void getBitmap(Bitmap bitmap);
    }
    public void loadBitmap(String url, BitmapCallback callback){
        // The array lets the worker write the result and the deliver task read it later.
        Bitmap[] bitmapHolder = new Bitmap[1];
        bitmapHolder[0] = null;
        ThreadPoolManager2.getInstance().execute(new BitmapLoadTask(this, url, bitmapHolder, callback));
    }
}
