package com.google.android.gms.common.internal;

import android.content.Intent;

import com.google.android.gms.common.api.internal.OooOO0O;

final class oo0o0Oo extends o0O0O00 {

	final Intent OooOooO;
	final OooOO0O OooOooo;

	@Override
	public final void OooO00o() {
		// Without an intent nothing starts; otherwise the host starts the intent for a result.
		Intent intent = this.OooOooO;
		if (intent != null) {
			OooOooo.startActivityForResult(intent, 2);
		}
	}
	
	oo0o0Oo(Intent intent, OooOO0O host, int requestCode) {
		super();
		this.OooOooO = intent;
		this.OooOooo = host;
	}
}
