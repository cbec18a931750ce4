/*
 * Lists three class filter choices; valuesArray returns a new array in declaration order.
 */
package androidx.core;

public enum ClassSynthesisFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE;

    ClassSynthesisFilter() {
    }

    public static final ClassSynthesisFilter[] valuesArray() {
        return new ClassSynthesisFilter[] {ALL, ONLY_NON_SYNTHESIZED, NONE};
    }
}
