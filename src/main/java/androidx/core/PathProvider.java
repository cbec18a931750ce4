package androidx.core;

import android.graphics.Path;

public interface PathProvider extends ContentNode {
    Path getPath();
}
