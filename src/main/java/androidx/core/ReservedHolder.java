/*
 * Declares an abstract class that has no members.
 */
package androidx.core;

public abstract class ReservedHolder {}
