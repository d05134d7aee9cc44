/*
 * An Oooo0 whose work is delegated to the wrapped Oooo0.OooO00o. OooO0O0 calls OooO00o, with the
 * client and task completer, on whatever Oooo0.OooO00o.OooO0o0 returns for that builder. The
 * features, flag and version pass unchanged to the superclass.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

final class o0000OO0 extends Oooo0 {
    final Oooo0.OooO00o OooO0Oo;

    o0000OO0(Oooo0.OooO00o builder, Feature[] features, boolean featureCheckRequired, int requiredVersion) {
        super(features, featureCheckRequired, requiredVersion);
        OooO0Oo = builder;
    }

    @Override
    protected final void OooO0O0(com.google.android.gms.common.api.OooO00o.OooO0O0 client,
            com.google.android.gms.tasks.TaskCompleter taskSource) throws RemoteException {
        Oooo0.OooO00o.OooO0o0(OooO0Oo).OooO00o(client, taskSource);
    }
}
