/*
 * Chooses the default platform Random for Kotlin. It uses PlatformThreadLocalRandom when the
 * Android API level is 34 or higher, or cannot be read. Otherwise it uses the JDK 7 choice from
 * the superclass.
 */
package androidx.core;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class r51 extends JDK7PlatformImplementations {

    public static final class a {
        public static final r51.a a = new r51.a();
        public static final Integer b;

        // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive.
        static {
            Integer sdk;
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    sdk = (Integer) value;
                } else {
                    sdk = null;
                }
            } catch (Throwable e) {
                sdk = null;
            }
            b = sdk != null && sdk.intValue() > 0 ? sdk : null;
        }
    }

    private final boolean c_4(int i) {
        Integer num = r51.a.b;
        // An unknown level (null, for example when the class is missing) counts as new enough, so
        // 34 passes; a level of 33 fails.
        return num == null || num.intValue() >= i;
    }

    @Override
    public Random defaultPlatformRandom() {
        return c_4(34) ? new PlatformThreadLocalRandom() : super.defaultPlatformRandom();
    }
}
