/*
 * Turns the bound service's binder into an OooOo00 broker for the owning OooO0o_2. On connect it
 * stores the broker under the owner's lock and then calls OoooOoO with the stored service id; on
 * disconnect it clears the broker and posts message 6 to the owner's handler.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class o000Oo0
		implements ServiceConnection {

	private final int OooOooO;
	final OooO0o_2 OooOooo;

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		// A null binder skips the broker and reports 16 to the owner instead.
		if (service == null) {
			OooO0o_2.OoooOo0(OooOooo, 16);
			return;
		}
		synchronized (OooO0o_2.OoooO0(OooOooo)) {
			IInterface localInterface = service.
					queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
			// A binder from the same process gives its local object; otherwise o0000O0 wraps the
			// binder.
			OooOo00 broker = (localInterface != null && localInterface instanceof OooOo00) ?
					(OooOo00) localInterface : new o0000O0(service);
			OooO0o_2.o000oOoO(OooOooo, broker);
		}
		OooOooo.OoooOoO(0, null, OooOooO);
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
		synchronized (OooO0o_2.OoooO0(OooOooo)) {
			OooO0o_2.o000oOoO(OooOooo, null);
		}
		Handler handler = OooOooo.Oooo00o;
		// arg1 carries the service id and arg2 is 1.
		handler.sendMessage(handler.obtainMessage(6, OooOooO, 1));
	}

	public o000Oo0(OooO0o_2 owner, int serviceId) {
		this.OooOooo = owner;
		this.OooOooO = serviceId;
	}
}
