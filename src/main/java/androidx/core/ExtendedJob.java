package androidx.core;

/**
 * A job type that also exposes a vl through getChildHandle.
 */
public interface ExtendedJob extends i91 {
    vl getChildHandle();
}
