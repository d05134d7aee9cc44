// Stand-in for Play services' object wrapper (IObjectWrapper's local implementation; no file of the
// slice holds it): wrap wraps an object in a binder of the tree's IObjectWrapper (dynamic.OooO00o),
// unwrap hands back the object a wrapper of this process holds.
package com.google.android.gms.dynamic;

public final class LocalObjectWrapper<T> extends OooO00o.OooO00o_2 {
    private final T object;

    private LocalObjectWrapper(T object) {
        this.object = object;
    }

    public static <T> OooO00o wrap(T object) {
        return new LocalObjectWrapper<>(object);
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(OooO00o wrapper) {
        if (wrapper instanceof LocalObjectWrapper) {
            return ((LocalObjectWrapper<T>) wrapper).object;
        }
        throw new IllegalArgumentException("not a wrapper of this process");
    }
}
