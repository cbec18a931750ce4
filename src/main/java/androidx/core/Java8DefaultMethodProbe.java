/*
 * Calls a() on the given object and places its result in a feature-test message string.
 */
package androidx.core;

public abstract class Java8DefaultMethodProbe {
	public static void probe(com.applovin.impl.sdk.utils.n dummy) {
      new StringBuilder("Java 8 Default method feature test getDummyInteger(): " + dummy.a());
	}
}
