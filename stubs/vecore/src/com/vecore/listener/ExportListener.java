// Stand-in for the VECore video SDK (com.vecore, closed, not served): hears how an export goes (on the
// main thread). onExporting gets (progress, max) and returns false to cancel.
package com.vecore.listener;

public interface ExportListener {
    void onExportStart();

    boolean onExporting(int progress, int max);

    void onExportEnd(int result, int extra, String info);
}
