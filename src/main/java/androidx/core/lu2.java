package androidx.core;

import android.graphics.Path;

import java.util.List;

public class lu2 extends dh {
  public final fu2 i = new fu2();
  public final Path j;
  public List k;

  public lu2(List list) {
    super(list);
    j = new Path();
  }

  @Override
  public Path i(xf1 keyframe, float f) {
    fu2 startData = (fu2) keyframe.b;
    fu2 endData = (fu2) keyframe.c;
    // The shared fu2 instance is overwritten on every call, so a result holds only until the next
    // call.
    i.c(startData, endData, f);
    fu2 shape = i;
    if (k != null) {
      // Modifiers are applied from the last one to the first one.
      for (int index = k.size() - 1; index >= 0; --index) {
        shape = ((nu2) k.get(index)).h(shape);
      }
    }
    // The same Path j is filled and returned each time rather than a new Path.
    au1.h(shape, j);
    return j;
  }

  public void q(List list) {
    this.k = list;
  }
}
