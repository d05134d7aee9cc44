/*
 * Delivers loaded lists to a LoadCallback on the main thread. A Handler bound to the main looper
 * turns MSG_SUCCESS messages into onSuccess calls, and recycle() sets a flag that stops any later
 * delivery.
 */
package com.solnero.imagefilterui.data.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.solnero.imagefilterui.listener.LoadCallback;

import java.util.List;

public abstract class BaseModel {
     LoadCallback mCallBack;
    /**
     * Only messages with this what code reach onSuccess; the handler ignores any other code.
     */
    final int MSG_SUCCESS = 200;
    Handler mHandler = null;
     /**
      * Set by recycle() and checked before each callback, so a recycled model stops calling back.
      */
     boolean isRecycled = false;
    public BaseModel(@NonNull LoadCallback callBack){
        mCallBack = callBack;
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_SUCCESS) {
                    onSuccess((List) msg.obj);
                }
            }
        };
    }

    public void recycle(){
        isRecycled = true;
    }

    @MainThread
     void onSuccess(List list){
        if(mCallBack!=null && !isRecycled){
            mCallBack.onSuccess(list);
        }
    }
}
