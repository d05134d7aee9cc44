// Stand-in for the VECore video SDK (com.vecore, closed, not served): download callbacks with failures
// (error -1: no network or no answer; otherwise the HTTP status).
package com.vecore.base.downfile.utils;

public interface IDownListener extends IDownFileListener {
    void onFailed(long id, int error);
}
