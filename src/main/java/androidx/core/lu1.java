/*
 * Exposes two helpers that fetch a class descriptor's member scope refined for a given
 * KotlinTypeRefiner. Each one rejects null arguments through Intrinsics before delegating to the
 * companion of ModuleAwareClassDescriptor.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleAwareClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public abstract class lu1 {

  /**
   * Returns the unsubstituted member scope of receiver as
   * getRefinedUnsubstitutedMemberScopeIfPossible gives it. The receiver is checked under the name
   * "<this>", as a Kotlin extension receiver is.
   */
  public static final MemberScope b(ClassDescriptor receiver, KotlinTypeRefiner kotlinTypeRefiner) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
    return ModuleAwareClassDescriptor.Companion.getRefinedUnsubstitutedMemberScopeIfPossible$descriptors(receiver, kotlinTypeRefiner);
  }

  /**
   * Works like b, but also passes typeSubstitution through, so the scope it returns is substituted
   * as well as refined.
   */
  public static final MemberScope a(ClassDescriptor receiver, TypeSubstitution typeSubstitution, KotlinTypeRefiner kotlinTypeRefiner) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(typeSubstitution, "typeSubstitution");
    Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
    return ModuleAwareClassDescriptor.Companion.getRefinedMemberScopeIfPossible$descriptors(receiver, typeSubstitution, kotlinTypeRefiner);
  }
}
