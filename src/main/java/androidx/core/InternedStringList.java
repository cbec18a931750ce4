/*
 * Exposes the first size entries of a String array as a read-only, random-access list. EMPTY uses
 * a null array and size 0. The Object overloads of contains, indexOf and lastIndexOf answer false
 * or -1 for non-String arguments before the inherited element scan runs.
 */
package androidx.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.AbstractList;

import java.util.RandomAccess;

public final class InternedStringList extends AbstractList implements RandomAccess {
    public static final StringListCompanion Companion = new StringListCompanion(null);
    /**
     * get on EMPTY fails the size check first, so it throws IndexOutOfBoundsException, not the
     * null-array error.
     */
    public static final InternedStringList EMPTY = new InternedStringList(null, 0);
    public final int size;
    public final String[] values;

    /**
     * The array is referenced, not copied; size must not exceed values.length, and entries past
     * size stay hidden.
     */
    public InternedStringList(String[] values, int size) {
        this.values = values;
        this.size = size;
    }

    public static final InternedStringList getEmpty() {
        return EMPTY;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof String) {
            return contains((String) obj);
        }
        return false;
    }

    /**
     * Relies on the inherited scan, which reads elements through get.
     */
    public boolean contains(String str) {
        return super.contains(str);
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public String get(int index) {
        // Only the upper bound is checked here. For size 3, get(3) throws with "Index 3 should be
        // less than 3". A negative index falls through and fails at the array access.
        if (index >= size()) {
            throw new IndexOutOfBoundsException("Index " + index + " should be less than " + size());
        }
        String[] array = this.values;
        // Reached only when a list with a nonzero size was built with a null array.
        if (array == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return array[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof String) {
            return indexOf((String) obj);
        }
        return -1;
    }

    public int indexOf(String str) {
        return super.indexOf(str);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof String) {
            return lastIndexOf((String) obj);
        }
        return -1;
    }

    public int lastIndexOf(String str) {
        return super.lastIndexOf(str);
    }

    public static final class StringListCompanion {
        public StringListCompanion() {
        }

        public StringListCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final InternedStringList getEmpty() {
            return InternedStringList.getEmpty();
        }
    }
}
