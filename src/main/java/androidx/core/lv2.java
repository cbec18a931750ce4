/*
 * Models the actions as a closed set of value types: two stateless singletons for dismissing the
 * retry dialog and for initialization, a shop purchase with a goods id, a type and an optional
 * count, and a loading toggle. Each type compares by value in equals and hashCode, so two actions
 * with the same data are interchangeable.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;

public interface lv2 {
  /**
   * Close the retry dialog.
   */
  final class a implements lv2 {
    /**
     * This is the shared instance. The class has no state, so equals treats every a as equal and
     * hashCode is a fixed constant.
     */
    public static final lv2.a a;

    static {
      lv2.a instance = new lv2.a();
      a = instance;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object)
        return true;
      if (!(object instanceof lv2.a))
        return false;
      lv2.a other = (lv2.a) object;
      return true;
    }

    @Override
    public String toString() {
      return "DismissRetryDialog";
    }

    @Override
    public int hashCode() {
      return 1660282360;
    }
  }

  /**
   * Initialization action.
   */
  final class b implements lv2 {
    /**
     * This is the shared instance. As with a, any two b instances are equal and hash to one fixed
     * value.
     */
    public static final lv2.b a;

    static {
      lv2.b instance = new lv2.b();
      a = instance;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object)
        return true;
      if (!(object instanceof lv2.b))
        return false;
      lv2.b other = (lv2.b) object;
      return true;
    }

    @Override
    public String toString() {
      return "OnInit";
    }

    @Override
    public int hashCode() {
      return -579360927;
    }
  }

  /**
   * Shop purchase action
   */
  final class c implements lv2 {
    public final String a;

    public final int b;

    /**
     * The count may be null. equals compares it with Intrinsics.areEqual, which treats two nulls
     * as equal.
     */
    public final Integer c;

    public c(String goodsId, int type, Integer num) {
      Intrinsics.checkNotNullParameter(goodsId, "goodsId");
      a = goodsId;
      b = type;
      c = num;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object)
        return true;
      if (!(object instanceof lv2.c))
        return false;
      lv2.c other = (lv2.c) object;
      if (!Intrinsics.areEqual(a, other.a))
        return false;
      if (b != other.b)
        return false;
      if (!Intrinsics.areEqual(c, other.c))
        return false;
      return true;
    }

    /**
     * The accessors do not follow the field letters: a() returns goodsId, b() returns num from
     * field c, and c() returns type from field b.
     */
    public final String a() {
      return a;
    }

    public final Integer b() {
      return c;
    }

    public final int c() {
      return b;
    }

    @Override
    public int hashCode() {
      // Combines the fields as (goodsId hash * 31 + type) * 31 + num hash, using 0 for a null num.
      // For example, a goodsId hashing to 5 with type 2 and num 3 gives (155 + 2) * 31 + 3 = 4870.
      int hash = a.hashCode();
      hash = (hash * 31 + b) * 31;
      Integer integer = c;
      return hash + (integer == null ? 0 : integer.hashCode());
    }

    @Override
    public String toString() {
      return "ShopBuyAction(goodsId="
          + a + ", type="
          + b + ", num="
          + c + ")";
    }
  }

  /**
   * Show or hide the loading state.
   */
  final class d implements lv2 {
    public final boolean a;

    public d(boolean show) {
      a = show;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object)
        return true;
      if (!(object instanceof lv2.d))
        return false;
      lv2.d other = (lv2.d) object;
      return a == other.a;
    }

    public final boolean a() {
      return a;
    }

    @Override
    public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      return Boolean.hashCode(a);
    }

    @Override
    public String toString() {
      return "ShowLoading(isShow=" + a + ")";
    }
  }
}
