/*
 * Defines three constants, RUNTIME, BINARY and SOURCE, with no fields or behavior.
 */
package androidx.core;

public enum RetentionMode {
    RUNTIME,
    BINARY,
    SOURCE;

    RetentionMode(){
    }
}
