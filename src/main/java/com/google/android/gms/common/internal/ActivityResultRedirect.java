package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.Intent;

final class ActivityResultRedirect extends zag {

	final Intent OooOooO;
	final Activity OooOooo;
	final int Oooo000;

	@Override
	public final void zaa() {
		// Does nothing without an intent; otherwise it starts the activity for a result with the
		// given request code.
		if (OooOooO != null) {
			OooOooo.startActivityForResult(OooOooO, Oooo000);
		}
	}
	
	ActivityResultRedirect(Intent intent, Activity activity, int requestCode) {
		super();
		this.OooOooO = intent;
		this.OooOooo = activity;
		this.Oooo000 = requestCode;
	}
}
