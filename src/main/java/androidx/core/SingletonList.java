/*
 * Read-only array map holding one value at one index. get returns the value only at that index and
 * null elsewhere, the size is always 1, set always throws, and iteration yields the value once.
 */
package androidx.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SingletonList extends BaseArrayMap {
   public final Object value;
   public final int index;

   public SingletonList(Object value, int index) {
      super(null);
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
      this.index = index;
   }

   @Override
   public Object get(int index) {
      // Example: for SingletonList(v, 3), get(3) is v and get(0) is null.
      return index == this.index ? this.value : null;
   }

   @Override
   public int getSize() {
      return 1;
   }

   @Override
   public void set(int index, Object value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // The null check runs first, so a null value fails there rather than with
      // IllegalStateException.
      throw new IllegalStateException();
   }

   public final Object getValue() {
      return this.value;
   }

   public final int getIndex() {
      return this.index;
   }

   @Override
   public Iterator iterator() {
      final class SingleIterator extends Object implements Iterator, KMappedMarker {
         /**
          * Cleared by the first next(), after which next() throws NoSuchElementException; the
          * index plays no part in iteration.
          */
         public boolean hasMore = true;

         @Override
         public boolean hasNext() {
            return this.hasMore;
         }

         @Override
         public Object next() {
            if (!this.hasMore) {
               throw new NoSuchElementException();
            } else {
               this.hasMore = false;
               return SingletonList.this.getValue();
            }
         }

         @Override
         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }

      return (Iterator)(new SingleIterator());
   }
}
