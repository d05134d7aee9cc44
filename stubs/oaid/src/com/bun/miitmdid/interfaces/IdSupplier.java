// Stand-in for the MSA OAID SDK (com.bun.miitmdid): the ids and flags of a device.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
