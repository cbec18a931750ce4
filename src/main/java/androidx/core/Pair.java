/*
 * An immutable, Serializable holder of two values of any type, including null. component1 and
 * component2 mirror getFirst and getSecond for destructuring, and equality and hashing treat null
 * parts as legal.
 */
package androidx.core;

import java.io.Serializable;
import java.util.Objects;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Object component1() {
        return this.first;
    }

    public final Object component2() {
        return this.second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pair)) {
            return false;
        } else {
            Pair pair = (Pair)other;
            // Objects.equals makes two null firsts equal.
            if (!Objects.equals(this.first, pair.first)) {
                return false;
            } else {
                return Objects.equals(this.second, pair.second);
            }
        }
    }

    public int hashCode() {
        Object value = this.first;
        int secondHash = 0;
        int result;
        if (value == null) {
            result = 0;
        } else {
            result = value.hashCode();
        }

        // A null part contributes 0, so first null and second "a" give 0 * 31 + 97 = 97.
        result *= 31;
        value = this.second;
        if (value != null) {
            secondHash = value.hashCode();
        }

        return result + secondHash;
    }

    public String toString() {
        // Prints as (first, second), with a null part written as null.
        return "(" + this.first + ", " + this.second + ')';
    }
}
