package androidx.core;

import java.util.List;

public abstract class ly0 {
  public static final List a() {
    // The size must equal the number of slots filled below, 53, indices 0 through 52. Adding an
    // entry means growing the array, and any slot left unassigned would stay null.
    ky0[] statusCodeArray = new ky0[53];
    ky0.a companion = ky0.d;
    // Slots are filled in a fixed order that is not alphabetical by accessor, so reordering lines
    // changes the order of the returned list.
    statusCodeArray[0] = companion.e();
    statusCodeArray[1] = companion.Q();
    statusCodeArray[2] = companion.G();
    statusCodeArray[3] = companion.A();
    statusCodeArray[4] = companion.f();
    statusCodeArray[5] = companion.a();
    statusCodeArray[6] = companion.v();
    statusCodeArray[7] = companion.u();
    statusCodeArray[8] = companion.M();
    statusCodeArray[9] = companion.B();
    statusCodeArray[10] = companion.s();
    statusCodeArray[11] = companion.t();
    statusCodeArray[12] = companion.r();
    statusCodeArray[13] = companion.j();
    statusCodeArray[14] = companion.N();
    statusCodeArray[15] = companion.z();
    statusCodeArray[16] = companion.Y();
    statusCodeArray[17] = companion.P();
    statusCodeArray[18] = companion.R();
    statusCodeArray[19] = companion.E();
    statusCodeArray[20] = companion.c();
    statusCodeArray[21] = companion.U();
    statusCodeArray[22] = companion.D();
    statusCodeArray[23] = companion.i();
    statusCodeArray[24] = companion.x();
    statusCodeArray[25] = companion.q();
    statusCodeArray[26] = companion.w();
    statusCodeArray[27] = companion.H();
    statusCodeArray[28] = companion.J();
    statusCodeArray[29] = companion.d();
    statusCodeArray[30] = companion.l();
    statusCodeArray[31] = companion.o();
    statusCodeArray[32] = companion.F();
    statusCodeArray[33] = companion.C();
    statusCodeArray[34] = companion.K();
    statusCodeArray[35] = companion.W();
    statusCodeArray[36] = companion.L();
    statusCodeArray[37] = companion.g();
    statusCodeArray[38] = companion.V();
    statusCodeArray[39] = companion.p();
    statusCodeArray[40] = companion.h();
    statusCodeArray[41] = companion.S();
    statusCodeArray[42] = companion.X();
    statusCodeArray[43] = companion.T();
    statusCodeArray[44] = companion.I();
    statusCodeArray[45] = companion.n();
    statusCodeArray[46] = companion.y();
    statusCodeArray[47] = companion.b();
    statusCodeArray[48] = companion.O();
    statusCodeArray[49] = companion.k();
    statusCodeArray[50] = companion.a0();
    statusCodeArray[51] = companion.Z();
    statusCodeArray[52] = companion.m();
    return pv.r(statusCodeArray);
  }

  /**
   * Checks if this status code is between 200 and 299, inclusive.
   */
  public static final boolean b(ky0 statusCode) {
    d51.h(statusCode, "<this>");
    int value = statusCode.u0();
    // The lower bound is inclusive and the upper bound exclusive, so 299 passes and 300 does not.
    return 200 <= value && value < 300;
  }
}
