// Stand-in for the VECore video SDK (com.vecore, closed, not served): what the camera recorder tells its
// owner. Result codes: 1 success, negative failure.
package com.vecore.recorder.api;

public interface IRecorderCallBackShot {
    void onCamera(int result, String info);

    void onPrepared(int result, String info);

    void onPermissionFailed(int errorCode, String info);

    void onRecordBegin(int result, String info);

    void onGetRecordStatus(int durationMs, int arg1, int arg2);

    void onRecordEnd(int result, String info);

    void onRecordFailed(int errorCode, String info);

    void onScreenShot(int result, String path);
}
