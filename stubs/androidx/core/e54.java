// Stand-in for a Play Billing internal configuration type (not served by Maven), as a type only.
package androidx.core;

public interface e54 {
}
