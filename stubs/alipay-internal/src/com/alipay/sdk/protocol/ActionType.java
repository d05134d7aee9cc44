// Stand-in for the Alipay SDK's protocol action types (not in the build): the one action the slice's
// ProtocolCommand handles (tid) and None for every other name.
package com.alipay.sdk.protocol;

public enum ActionType {
    None,
    Tid;

    public static ActionType fromName(String name) {
        return name != null && name.startsWith("tid") ? Tid : None;
    }
}
