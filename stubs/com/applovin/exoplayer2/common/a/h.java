// Stand-in for the AppLovin SDK (not served by Maven): shaded Guava collection view with its backing collection.
package com.applovin.exoplayer2.common.a;

import java.util.Collection;

public interface h {
    Collection a();
}
