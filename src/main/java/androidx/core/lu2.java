/*
 * Animates a shape path between keyframes. getValue blends the start and end ShapeData into the
 * shared i, runs the result through the modifier list set by q, and writes it into the single Path
 * j.
 */
package androidx.core;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.ShapeModifierContent;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class lu2 extends KeyframeAnimation {
  public final ShapeData i = new ShapeData();
  public final Path j;
  public List k;

  public lu2(List list) {
    super(list);
    j = new Path();
  }

  @Override
  public Path getValue(Keyframe keyframe, float f) {
    ShapeData startData = (ShapeData) keyframe.startValue;
    ShapeData endData = (ShapeData) keyframe.endValue;
    i.interpolateBetween(startData, endData, f);
    ShapeData shape = i;
    // When q has not been called or was given null, the blended shape in i is drawn as it is.
    if (k != null) {
      // Modifiers are applied from the last one to the first one.
      for (int index = k.size() - 1; index >= 0; --index) {
        shape = ((ShapeModifierContent) k.get(index)).modifyShape(shape);
      }
    }
    // The same j object is returned on every call, so a caller that keeps the Path sees it change
    // when the next frame is computed.
    MiscUtils.getPathFromData(shape, j);
    return j;
  }

  public void q(List list) {
    this.k = list;
  }
}
