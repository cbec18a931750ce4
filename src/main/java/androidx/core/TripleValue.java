/*
 * Serializable, immutable holder of three possibly null values, with component-wise equality and
 * hashing and a parenthesized text form. getPrimary, getMiddle and getLast return the same fields
 * as getFirst, getSecond and getThird.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class TripleValue implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleValue(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public final Object getFirst() {
        return first;
    }

    public final Object getSecond() {
        return second;
    }

    public final Object getThird() {
        return third;
    }

    public final Object getPrimary() {
        return first;
    }

    public final Object getMiddle() {
        return second;
    }

    public final Object getLast() {
        return third;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripleValue)) {
            return false;
        }
        TripleValue other = (TripleValue) obj;
        // Components are compared in order with null-tolerant equality, stopping at the first
        // mismatch.
        if (!Intrinsics.areEqual(first, other.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(second, other.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(third, other.third)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null component counts as 0. For example, component hashes 1, 2 and 3 give
        // ((1*31)+2)*31+3 = 1026.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        result = (result + (second == null ? 0 : second.hashCode())) * 31;
        return result + (third != null ? third.hashCode() : 0);
    }

    public String toString() {
        // Prints, for example, (a, null, 3); a null component appears as the text null.
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
