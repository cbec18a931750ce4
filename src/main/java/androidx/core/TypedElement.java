package androidx.core;

public interface TypedElement extends Typed {
    /**
     * Exposes the element's ModelType, declared on top of Typed.
     */
    ModelType getType();
}
