/*
 * Holds a library name, a firelog flag and an event-type number, all final and set once by the
 * package-private constructor, then read back through the CommonOptions getters. equals, hashCode
 * and toString are each built from those same three values, so two instances of this class with
 * equal values compare equal and hash alike.
 */
package com.google.android.gms.internal.mlkit_vision_common;

final class CommonOptionsImpl extends CommonOptions {
    private final String libraryName;
    private final boolean enableFirelog;
    private final int firelogEventType;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CommonOptions) {
            CommonOptions other = (CommonOptions) obj;
            // Compares through the CommonOptions getters, so it can match any CommonOptions implementation
            // with the same three values. libraryName must be non-null here and in hashCode and
            // toString.
            if (libraryName.equals(other.getLibraryName()) && enableFirelog == other.isFirelogEnabled() && firelogEventType == other.getFirelogEventType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with the multiplier 1000003 and Boolean-style codes 1231 for true and
        // 1237 for false, in wrapping int arithmetic; for example with enableFirelog true and
        // firelogEventType 0 the result is ((h ^ 1231) * 1000003) ^ 0, where h is
        // (libraryName.hashCode() ^ 1000003) * 1000003.
        return ((((libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != enableFirelog ? 1237 : 1231)) * 1000003) ^ firelogEventType;
    }

    @Override
    public final String toString() {
        String libraryName = this.libraryName;
        boolean enableFirelog = this.enableFirelog;
        int firelogEventType = this.firelogEventType;
        // The 84 is the 68 fixed characters plus 5 for "false" and 11 for the longest int,
        // -2147483648, so the builder never has to grow.
        StringBuilder sb = new StringBuilder(84 + libraryName.length());
        sb.append("MLKitLoggingOptions{libraryName=");
        sb.append(libraryName);
        sb.append(", enableFirelog=");
        sb.append(enableFirelog);
        sb.append(", firelogEventType=");
        sb.append(firelogEventType);
        sb.append("}");
        return sb.toString();
    }

    // The last parameter is unused; it only sets this constructor apart.
    CommonOptionsImpl(String libraryName, boolean enableFirelog, int firelogEventType, CommonOptionsConstructorTag marker) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final int getFirelogEventType() {
        return this.firelogEventType;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final boolean isFirelogEnabled() {
        return this.enableFirelog;
    }
}
