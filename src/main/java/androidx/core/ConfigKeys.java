/*
 * Holds ten string constants, each chosen once at class initialization by BuildFlags.selectByBuild
 * from two candidate strings. INSTANCE exposes getters for eight of them, while key3 and key4 are
 * reachable only through their static fields.
 */
package androidx.core;

public final class ConfigKeys {
    /**
     * The getters read static fields, so they return the same values on INSTANCE as on any other
     * instance.
     */
    public static final ConfigKeys INSTANCE = new ConfigKeys();

    /**
     * Every key follows this pattern: the value is fixed when ConfigKeys is initialized and cannot
     * change afterwards, since the field is final.
     */
    public static final String key1 = BuildFlags.selectByBuild("YOUR_APP_ID_1A", "YOUR_APP_ID_1B");

    public static final String key2 = BuildFlags.selectByBuild("YOUR_APP_KEY_2A", "YOUR_APP_KEY_2B");

    public static final String key3 = BuildFlags.selectByBuild("", "YOUR_UNIT_ID_3B");

    public static final String key4 = BuildFlags.selectByBuild("", "YOUR_UNIT_ID_4B");

    public static final String key5 = BuildFlags.selectByBuild("YOUR_UNIT_ID_5A", "YOUR_UNIT_ID_5B");

    public static final String key6 = BuildFlags.selectByBuild("YOUR_UNIT_ID_6A", "YOUR_UNIT_ID_6B");

    public static final String key7 = BuildFlags.selectByBuild("YOUR_UNIT_ID_7A", "YOUR_UNIT_ID_7B");

    public static final String key8 = BuildFlags.selectByBuild("YOUR_UNIT_ID_8A", "YOUR_UNIT_ID_8B");

    public static final String key9 = BuildFlags.selectByBuild("YOUR_UNIT_ID_9A", "YOUR_UNIT_ID_9B");

    public static final String key10 = BuildFlags.selectByBuild("YOUR_UNIT_ID_10A", "YOUR_UNIT_ID_10B");

    public final String getKey1() {
        return key1;
    }

    public final String getKey2() {
        return key2;
    }

    public final String getKey5() {
        return key5;
    }

    public final String getKey6() {
        return key6;
    }

    public final String getKey9() {
        return key9;
    }

    public final String getKey10() {
        return key10;
    }

    public final String getKey7() {
        return key7;
    }

    public final String getKey8() {
        return key8;
    }
}
