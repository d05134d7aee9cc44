/*
 * Deprecated marker interface that only extends the internal connection-failure listener.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

@Deprecated
public interface OooO extends OnConnectionFailedListener {
}
