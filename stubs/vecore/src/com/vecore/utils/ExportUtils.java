// Stand-in for the VECore video SDK (com.vecore, closed, not served): ExportUtils.
package com.vecore.utils;

public class ExportUtils {
}
