// Stand-in for the AppLovin SDK (not served by Maven): its Java 8 default-method probe type.
package com.applovin.impl.sdk.utils;

public interface n {
    int a();
}
