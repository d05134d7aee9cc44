/*
 * Pairs an OooO0O0 key with a Boolean TaskCompleter and exposes both through plain getters.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompleter;

final class o00Ooo {
    private OooO0O0<?> OooO00o;
    private TaskCompleter<Boolean> OooO0O0;

    public final OooO0O0<?> OooO00o() {
        return this.OooO00o;
    }

    public final TaskCompleter<Boolean> OooO0O0() {
        return this.OooO0O0;
    }
}
