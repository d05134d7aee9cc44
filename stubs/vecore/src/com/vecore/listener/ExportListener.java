// Stand-in for the VECore video SDK (com.vecore, closed, not served): ExportListener.
package com.vecore.listener;

public interface ExportListener {
}
