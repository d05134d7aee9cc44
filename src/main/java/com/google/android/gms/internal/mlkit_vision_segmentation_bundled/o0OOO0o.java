/*
 * Abstract set view over the map returned by OooO0OO(). Size, isEmpty and clear go to that map, so
 * clearing the view empties it. Subclasses supply the map and contains. removeAll and retainAll
 * try a general path first and fall back only when it throws UnsupportedOperationException.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckForNull;

abstract class o0OOO0o extends o000000O {
    abstract Map OooO0OO();

    @Override
    public abstract boolean contains(@CheckForNull final Object o);

    @Override
    public final void clear() {
        this.OooO0OO().clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.OooO0OO().isEmpty();
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        Objects.requireNonNull(collection);
        try {
            return o00000.OooO0O0(this, collection);
        }
        catch (UnsupportedOperationException ex) {
            return o00000.OooO0OO(this, collection.iterator());
        }
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        Objects.requireNonNull(collection);
        try {
            return super.retainAll(collection);
        }
        catch (UnsupportedOperationException ex) {
            // fall back to retaining the keys of the matching entries in the backing map
            int n;
            // Sizes the key set. Below 3 elements the capacity is size plus one, so 2 gives 3. Up
            // to 2^30 it is size divided by 0.75 plus one, so 12 gives 17. Larger sizes take
            // Integer.MAX_VALUE.
            if (collection.size() < 3) {
                n = collection.size();
                OooO0OO.OooO00o(n, "expectedSize");
                ++n;
            }
            else if (collection.size() < 1073741824) {
                n = (int)(collection.size() / 0.75f + 1.0f);
            }
            else {
                n = Integer.MAX_VALUE;
            }
            final Set set = new HashSet(n);
            final Iterator<Object> iterator = collection.iterator();
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                // Only elements this view contains that are also Map.Entry instances contribute
                // their keys; anything else is ignored.
                if (this.contains(next) && next instanceof Map.Entry) {
                    set.add(((Map.Entry)next).getKey());
                }
            }
            // The backing map must be an o1 here, or this cast throws ClassCastException.
            return ((o1)this.OooO0OO()).Oooo00O.zzq().retainAll(set);
        }
    }

    @Override
    public final int size() {
        return this.OooO0OO().size();
    }
}
