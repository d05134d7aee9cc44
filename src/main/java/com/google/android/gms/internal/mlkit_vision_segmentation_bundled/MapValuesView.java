/*
 * Presents a map's values as a Collection that reads and writes through to the map: size,
 * emptiness, membership and clear go straight to it, and iteration walks its entry set through an
 * EquatableSnapshot. Each removal method first tries the AbstractCollection version, which removes
 * through the iterator. If that throws UnsupportedOperationException, it falls back to working on
 * the map's keys directly.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

final class MapValuesView extends AbstractCollection {
   /**
    * The caller's map itself; the view holds no copy, so changes to the map show up at once.
    */
   final Map backingMap;

   MapValuesView(Map map) {
      this.backingMap = map;
   }

   @Override
   public final void clear() {
      this.backingMap.clear();
   }

   @Override
   public final boolean contains(@CheckForNull Object value) {
      return this.backingMap.containsValue(value);
   }

   @Override
   public final boolean isEmpty() {
      return this.backingMap.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      Iterator entryIterator = this.backingMap.entrySet().iterator();
      return new EquatableSnapshot(entryIterator);
   }

   @Override
   public final boolean remove(@CheckForNull Object value) {
      boolean result;
      try {
         result = super.remove(value);
      } catch (UnsupportedOperationException e) {
         // Fall back to removing the first entry that holds the value.
         Iterator entryIterator = this.backingMap.entrySet().iterator();

         while(entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            if (com.google.android.gms.common.internal.Objects.equal(value, entry.getValue())) {
               // Returning right after this removal means the entry iterator is never advanced
               // over a changed map; only the first match in iteration order goes, so for {a=1,
               // c=1}, remove(1) leaves one of the two.
               this.backingMap.remove(entry.getKey());
               return true;
            }
         }

         return false;
      }

      return result;
   }

   @Override
   public final boolean removeAll(Collection collection) {
      // Checked here so a null collection fails before either path runs, even on an empty map.
      Objects.requireNonNull(collection);

      boolean result;
      try {
         result = super.removeAll(collection);
      } catch (UnsupportedOperationException e) {
         // Fall back to removing the keys whose values are in the collection.
         HashSet keys = new HashSet();
         Iterator entryIterator = this.backingMap.entrySet().iterator();

         while(entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            if (collection.contains(entry.getValue())) {
               keys.add(entry.getKey());
            }
         }

         // Keys are collected first and removed afterwards, so the map is not changed while its
         // entries are iterated; the result is true when at least one key went.
         return this.backingMap.keySet().removeAll(keys);
      }

      return result;
   }

   @Override
   public final boolean retainAll(Collection collection) {
      Objects.requireNonNull(collection);

      boolean result;
      try {
         result = super.retainAll(collection);
      } catch (UnsupportedOperationException e) {
         // Fall back to keeping only the keys whose values are in the collection.
         HashSet keys = new HashSet();
         Iterator entryIterator = this.backingMap.entrySet().iterator();

         while(entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            if (collection.contains(entry.getValue())) {
               keys.add(entry.getKey());
            }
         }

         // With {a=1, b=2, c=1} and the collection [1], the keys become {a, c} and b is dropped,
         // returning true; an empty collection leaves the keys empty and clears the whole map.
         return this.backingMap.keySet().retainAll(keys);
      }

      return result;
   }

   @Override
   public final int size() {
      return this.backingMap.size();
   }
}
