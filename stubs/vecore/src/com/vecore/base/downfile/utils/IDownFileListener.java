// Stand-in for the VECore video SDK (com.vecore, closed, not served): download callbacks (on the main thread).
package com.vecore.base.downfile.utils;

public interface IDownFileListener {
    void onProgress(long id, int progress);

    void Finished(long id, String path);

    void Canceled(long id);
}
