// Stand-in for the VECore video SDK (com.vecore, closed, not served): hands the owner each camera preview frame (NV21).
package com.vecore.recorder.api;

public interface IRecorderPreivewCallBack {
    void onPreviewFrame(byte[] data, int width, int height);
}
