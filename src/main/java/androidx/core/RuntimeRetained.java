/*
 * Marker annotation retained at runtime, so it can be read by reflection.
 */
package androidx.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeRetained {
}
