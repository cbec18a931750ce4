package androidx.core;

public final class ly1 implements xd0, hs {
  public static final ly1 b;

  static {
    ly1 instance = new ly1();
    b = instance;
  }

  @Override
  public boolean a(Throwable th) {
    // Always returns false and dispose does nothing. One shared instance serves every caller.
    return false;
  }

  @Override
  public void dispose() {
  }

  @Override
  public i91 getParent() {
    return null;
  }

  @Override
  public String toString() {
    return "NonDisposableHandle";
  }
}
