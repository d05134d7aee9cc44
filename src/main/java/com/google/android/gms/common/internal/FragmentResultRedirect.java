/*
 * Deferred launch through a LifecycleFragment: zaa asks the host fragment to start the stored
 * intent for a result, and does nothing when the intent is null.
 */
package com.google.android.gms.common.internal;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

final class FragmentResultRedirect extends zag {

	final Intent intent;
	final LifecycleFragment host;

	@Override
	public final void zaa() {
		Intent intent = this.intent;
		if (intent != null) {
			host.startActivityForResult(intent, 2);
		}
	}
	
	FragmentResultRedirect(Intent intent, LifecycleFragment host, int requestCode) {
		super();
		this.intent = intent;
		this.host = host;
	}
}
