package androidx.core;

public interface TypeSupplier extends BaseSupplier {
    /**
     * Extends BaseSupplier with access to a Java Class object.
     */
    Class<?> getJavaClass();
}
