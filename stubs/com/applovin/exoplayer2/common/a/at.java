// Stand-in for the AppLovin SDK (not served by Maven): shaded Guava sorted-set view.
package com.applovin.exoplayer2.common.a;

import java.util.SortedSet;

public interface at {
    SortedSet b();
}
