// Stand-in for the receiving side of the HiAnalytics SDK's Source (the slice names it
// app.util.source.ResultSource; the closed SDK is not in the build). The slice calls none of its
// members.
package app.util.source;

public interface ResultSource<T> {
}
