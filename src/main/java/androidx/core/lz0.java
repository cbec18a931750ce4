/*
 * Signals a header value that contains a disallowed character, keeping the value in b and the
 * offending index in c.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thrown when the header value doesn't match header value requirements.
 */
public final class lz0 extends IllegalArgumentException {

  public final String b;

  public final int c;

  public lz0(String headerValue, int index) {
    // index must be a valid position in headerValue, because charAt runs while the message is
    // built. The code shown is the low eight bits of the character, so a newline reports code 10.
    super("Header value '" + headerValue + "' contains illegal character '" + headerValue.charAt(index) + "' (code " + ((int) headerValue.charAt(index) & 0xFF) + ")");

    Intrinsics.checkNotNullParameter(headerValue, "headerValue");

    this.b = headerValue;
    this.c = index;
  }
}
