/*
 * Holds the default log level, Verbose, behind a static getter.
 */
package androidx.core;

public abstract class DefaultLogLevelKt {
    public static final LogLevel defaultLevel = LogLevel.Verbose;

    public static final LogLevel getDefaultLevel() {
        return defaultLevel;
    }
}
