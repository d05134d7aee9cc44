/*
 * Deferred launch: zaa starts the stored intent for a result from the stored activity with the
 * stored request code, and does nothing when the intent is null.
 */
package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.Intent;

final class ActivityResultRedirect extends zag {

	final Intent intent;
	final Activity activity;
	final int requestCode;

	@Override
	public final void zaa() {
		if (intent != null) {
			activity.startActivityForResult(intent, requestCode);
		}
	}
	
	ActivityResultRedirect(Intent intent, Activity activity, int requestCode) {
		super();
		this.intent = intent;
		this.activity = activity;
		this.requestCode = requestCode;
	}
}
