// Stand-in for the HiAnalytics SDK's log record (the slice names it under this package; no file
// holds it): one recorded event of a report; the slice only hands lists of them on.
package app.analytics.sdk.core.common.upload.data;

public class LogInfo {
}
