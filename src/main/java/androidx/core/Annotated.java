/*
 * A single-method contract for types that expose their annotations as an untyped list.
 */
package androidx.core;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
