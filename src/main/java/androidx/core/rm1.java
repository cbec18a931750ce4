package androidx.core;

/** Named by the sources but defined nowhere in them; only what they use. */
public class rm1 extends java.util.ArrayList implements pm1 {
}
