package androidx.core;

public class lv0 {
  public final yc2 a = new yc2();
  /**
   * Fixed scratch buffers of 8 and 4 bytes, allocated once per instance.
   */
  public final byte[] b = new byte[8];
  public final byte[] c = new byte[4];
}
