// Stand-in for a Play Billing alternative-billing listener type (not served by Maven), as a type only.
package androidx.core;

public interface h5 {
}
