package androidx.core;

public abstract class lu1 {

  /**
   * Both helpers forward to ku1.b_3; the second also passes typeSubstitution through unchanged.
   */
  public static final us1 b(ct receiver, wg1 kotlinTypeRefiner) {
    d51.h(receiver, "<this>");
    d51.h(kotlinTypeRefiner, "kotlinTypeRefiner");
    return ku1.b_3.b(receiver, kotlinTypeRefiner);
  }

  public static final us1 a(ct receiver, af3 typeSubstitution, wg1 kotlinTypeRefiner) {
    d51.h(receiver, "<this>");
    d51.h(typeSubstitution, "typeSubstitution");
    d51.h(kotlinTypeRefiner, "kotlinTypeRefiner");
    return ku1.b_3.a(receiver, typeSubstitution, kotlinTypeRefiner);
  }
}
