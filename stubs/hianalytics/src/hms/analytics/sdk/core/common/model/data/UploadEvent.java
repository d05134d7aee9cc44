// Stand-in for the HiAnalytics SDK's upload event (the slice names it under this package; no file
// holds it): one recorded event of an upload; the slice only hands lists of them on.
package hms.analytics.sdk.core.common.model.data;

public class UploadEvent {
}
