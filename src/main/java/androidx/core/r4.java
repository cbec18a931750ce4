/*
 * Base for Kotlin function references bound to a receiver. It stores the receiver, owner class,
 * name, signature, arity and packed flags, and bases equality and hashing on all of them, so two
 * references to the same callable on the same receiver compare equal. getOwner turns the owner
 * class into a Kotlin package or class according to the top-level bit, and toString renders
 * through Reflection.
 */
package androidx.core;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import java.io.Serializable;

public abstract class r4 implements FunctionBase, Serializable {
    protected final Object receiver;
    private final int arity;
    private final int flags;
    private final boolean isTopLevel;
    private final String name;
    private final Class owner;
    private final String signature;

    public r4(int arity, Object receiver, Class owner, String name, String signature, int bits) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Lowest bit marks a top-level owner, the remaining bits are the flags.
        this.isTopLevel = (bits & 1) == 1;
        this.arity = arity;
        // Example: bits 5 (binary 101) gives isTopLevel true and flags 2.
        this.flags = bits >> 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof r4)) {
            return false;
        }
        r4 other = (r4) obj;
        // Compares every stored field. name and signature are dereferenced directly, so both must
        // be non-null on the object being compared.
        return this.isTopLevel == other.isTopLevel && this.arity == other.arity && (this.flags == other.flags && Intrinsics.areEqual(this.receiver, other.receiver) && Intrinsics.areEqual(this.owner, other.owner) && this.name.equals(other.name) && this.signature.equals(other.signature));
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    public KDeclarationContainer getOwner() {
        Class cls = this.owner;
        // A null owner gives a null container; otherwise the top-level bit chooses between a
        // package and a class.
        return cls == null ? null : this.isTopLevel ? Reflection.getOrCreateKotlinPackage(cls) : Reflection.getOrCreateKotlinClass(cls);
    }

    @Override
    public int hashCode() {
        int i = 0;
        Object obj = this.receiver;
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Class cls = this.owner;
        if (cls != null) {
            i = cls.hashCode();
        }
        // Folds in the same fields that equals compares, using multiplier 31 and 1231/1237 for the
        // boolean as Boolean.hashCode does, so equal references hash alike.
        return ((((((((((hashCode + i) * 31) + this.name.hashCode()) * 31) + this.signature.hashCode()) * 31) + (this.isTopLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
    }

    @Override
    public String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
