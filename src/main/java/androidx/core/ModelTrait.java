package androidx.core;

/** Supertype named by the sources but defined nowhere in them; it declares no members. */
public interface ModelTrait {
}
