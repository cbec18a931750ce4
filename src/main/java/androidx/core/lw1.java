package androidx.core;

public abstract class lw1 {
  public static final ht a(jw1 resolver, int index) {
    d51.h(resolver, "<this>");
    // Both parts are read from resolver at the same index, so they must describe the same entry.
    ht classId = ht.f(
        resolver.b(index),
        resolver.a(index));
    d51.g(classId, "fromString(getQualifiedC… isLocalClassName(index))");
    return classId;
  }

  public static final iw1 b(jw1 resolver, int index) {
    d51.h(resolver, "<this>");
    iw1 className = iw1.e(resolver.getString(index));
    d51.g(className, "guessByFirstCharacter(getString(index))");
    return className;
  }
}
