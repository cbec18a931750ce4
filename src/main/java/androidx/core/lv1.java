/*
 * Declares an interface that adds nothing to what it inherits from ym1.
 */
package androidx.core;

public interface lv1 extends ym1 {
}
