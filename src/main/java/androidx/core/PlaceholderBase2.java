/*
 * Abstract subclass of LayoutBase that declares nothing of its own.
 */
package androidx.core;

public abstract class PlaceholderBase2 extends LayoutBase {}
