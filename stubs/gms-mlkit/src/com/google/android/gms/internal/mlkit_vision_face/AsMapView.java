// Stand-in for the map view of Guava's collections that ML Kit's face package carries (AbstractMultimap's
// asMap() result; no file of the tree holds it). Written from its one user, AbstractMultimap.toString, which
// reads the map it wraps (backingMap); the view shows that map's entries.
package com.google.android.gms.internal.mlkit_vision_face;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

class AsMapView extends AbstractMap {
    final Map backingMap;

    AsMapView(Map backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public Set entrySet() {
        return this.backingMap.entrySet();
    }
}
