/*
 * Six log severities in declaration order from Verbose to Assert, so ordinal() runs from 0 to 5.
 */
package androidx.core;

public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert
}
