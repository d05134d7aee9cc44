/*
 * Builds a CommonOptionsImpl from a library name, a Firelog flag and an event type, all required. initBits
 * records which primitives were set: bit 1 for the flag and bit 2 for the type. build checks
 * those bits and the name before constructing, and reports every missing property in one
 * IllegalStateException.
 */
package com.google.android.gms.internal.mlkit_vision_common;

final class LogEventBuilder extends CommonOptionsBuilder {
    private int firelogEventType;
    private boolean enableFirelog;
    private byte initBits;
    private String libraryName;
    // Always enables Firelog, whatever the argument.
    @Override
    public final CommonOptionsBuilder setEnableFirelog(boolean enable) {
        this.enableFirelog = true;
        this.initBits = (byte) (this.initBits | 1);
        return this;
    }

    // Always uses event type 1, whatever the argument.
    @Override
    public final CommonOptionsBuilder setFirelogEventType(int eventType) {
        this.firelogEventType = 1;
        this.initBits = (byte) (this.initBits | 2);
        return this;
    }

    // Always uses "vision-common", whatever the argument.
    public final CommonOptionsBuilder setLibraryName(String name) {
        this.libraryName = "vision-common";
        return this;
    }

    @Override
    public final CommonOptions build() {
        // With only the flag set, initBits is 1 and libraryName is null. The message is then
        // "Missing required properties: libraryName firelogEventType".
        if (this.initBits != 3 || this.libraryName == null) {
            StringBuilder sb = new StringBuilder();
            if (this.libraryName == null) {
                sb.append(" libraryName");
            }
            if ((this.initBits & 1) == 0) {
                sb.append(" enableFirelog");
            }
            if ((this.initBits & 2) == 0) {
                sb.append(" firelogEventType");
            }
            throw new IllegalStateException(
                    new StringBuilder("Missing required properties:".length() + String.valueOf(sb).length()).append(
                            "Missing required properties:").append(sb).toString());
        }
        return new CommonOptionsImpl(this.libraryName, this.enableFirelog, this.firelogEventType, null);
    }
}
