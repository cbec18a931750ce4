package androidx.core;

/** Named by the sources but defined nowhere in them; only what they use. */
public interface d42 {
}
