/*
 * Both methods return the same source.b() value, once typed as a Set and once as a SortedSet.
 */
package androidx.core;

import java.util.Set;
import java.util.SortedSet;

public abstract class lw3 {
  public static Set a(com.applovin.exoplayer2.common.a.at source) {
    return source.b();
  }

  public static SortedSet b(com.applovin.exoplayer2.common.a.at source) {
    return source.b();
  }
}
