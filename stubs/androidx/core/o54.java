// Stand-in for a Play Billing internal listener type (not served by Maven), as a type only.
package androidx.core;

public interface o54 {
}
