// Stand-in for the HiAnalytics SDK's log uploader (the slice names it app.report.upload.LogUploader;
// the closed SDK is not in the build): what LogCleaner hands the error log to; true when sent.
package app.report.upload;

public interface LogUploader {
    boolean upload(String data);
}
