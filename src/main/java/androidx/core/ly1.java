package androidx.core;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * Provides a singleton handle that has nothing to release. dispose does nothing, childCancelled
 * returns false to report the cancellation as unhandled, and getParent is null.
 */
public final class ly1 implements DisposableHandle, ChildHandle {
  public static final ly1 b;

  static {
    ly1 instance = new ly1();
    b = instance;
  }

  @Override
  public boolean childCancelled(Throwable th) {
    return false;
  }

  @Override
  public void dispose() {
  }

  @Override
  public Job getParent() {
    return null;
  }

  @Override
  public String toString() {
    return "NonDisposableHandle";
  }
}
