package com.google.android.gms.common.internal;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

final class FragmentResultRedirect extends zag {

	final Intent OooOooO;
	final LifecycleFragment OooOooo;

	@Override
	public final void zaa() {
		// Without an intent nothing starts; otherwise the host starts the intent for a result.
		Intent intent = this.OooOooO;
		if (intent != null) {
			OooOooo.startActivityForResult(intent, 2);
		}
	}
	
	FragmentResultRedirect(Intent intent, LifecycleFragment host, int requestCode) {
		super();
		this.OooOooO = intent;
		this.OooOooo = host;
	}
}
