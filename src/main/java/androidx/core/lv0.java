/*
 * Holds a RawIO helper plus reusable byte buffers of eight and four bytes.
 */
package androidx.core;

import net.lingala.zip4j.util.RawIO;

public class lv0 {
  public final RawIO a = new RawIO();
  public final byte[] b = new byte[8];
  public final byte[] c = new byte[4];
}
