// Stand-in for the VECore video SDK (com.vecore, closed, not served): its AsyncTask, handing on to
// android.os.AsyncTask.
package com.vecore.base.cache;

public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
