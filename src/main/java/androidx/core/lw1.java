/*
 * Turns indexes into a metadata NameResolver into compiler name objects: a builds a ClassId and b
 * builds a Name.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class lw1 {
  public static final ClassId a(NameResolver resolver, int index) {
    Intrinsics.checkNotNullParameter(resolver, "<this>");
    // The qualified name and the local-class flag are both read at the same index and passed
    // together to ClassId.fromString.
    ClassId classId = ClassId.Companion.fromString(
        resolver.getQualifiedClassName(index),
        resolver.isLocalClassName(index));
    Intrinsics.checkNotNullExpressionValue(classId, "fromString(getQualifiedC… isLocalClassName(index))");
    return classId;
  }

  public static final Name b(NameResolver resolver, int index) {
    Intrinsics.checkNotNullParameter(resolver, "<this>");
    // guessByFirstCharacter makes a special name when the string starts with '<' and an ordinary
    // identifier otherwise.
    Name className = Name.guessByFirstCharacter(resolver.getString(index));
    Intrinsics.checkNotNullExpressionValue(className, "guessByFirstCharacter(getString(index))");
    return className;
  }
}
