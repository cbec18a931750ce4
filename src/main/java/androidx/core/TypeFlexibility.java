/*
 * Lists three type flexibility states; valuesArray returns a new array in declaration order.
 */
package androidx.core;

public enum TypeFlexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND;

    TypeFlexibility() {
    }

    public static final TypeFlexibility[] valuesArray() {
        return new TypeFlexibility[] { INFLEXIBLE, FLEXIBLE_UPPER_BOUND, FLEXIBLE_LOWER_BOUND };
    }
}
