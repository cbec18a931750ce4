package androidx.core;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSize;

import java.util.ArrayList;
import java.util.List;

public final class QuadrantPositionProvider extends lh {
    @Override
    public long d(long j) {
        long areaOffset = c03.e(j);
        long lastPosition = p(IntOffset.Companion.getZero_nOcc_ac(), k() - 1);
        return Offset.div_tuRUvjQ(Offset.minus_MK_Hz9U(areaOffset, Offset.plus_MK_Hz9U(OffsetKt.Offset(IntOffset.getX_impl(lastPosition), IntOffset.getY_impl(lastPosition)), c03.e(m()))), 2.0f);
    }

    @Override
    public long e(long j, long j2, int i) {
        // Index i maps to a two-column grid, column i % 2 and row i / 2; for example i = 3 with
        // 100x50 cells gives (100, 50).
        long cellOffset = IntOffsetKt.IntOffset((i % 2) * IntSize.getWidth_impl(j2), (i / 2) * IntSize.getHeight_impl(j2));
        return IntOffsetKt.IntOffset(IntOffset.getX_impl(j) + IntOffset.getX_impl(cellOffset), IntOffset.getY_impl(j) + IntOffset.getY_impl(cellOffset));
    }

    @Override
    public List f(long j, int i) {
        long halfSize = IntSize.div_YEO4UFw(l(), 2);
        ArrayList arrayList = new ArrayList();
        arrayList.add(Offset.box_impl(OffsetKt.Offset(Offset.getX_impl(j) - IntSize.getWidth_impl(halfSize), Offset.getY_impl(j) - IntSize.getHeight_impl(halfSize))));
        arrayList.add(Offset.box_impl(OffsetKt.Offset(Offset.getX_impl(j) + IntSize.getWidth_impl(halfSize), Offset.getY_impl(j) - IntSize.getHeight_impl(halfSize))));
        arrayList.add(Offset.box_impl(OffsetKt.Offset(Offset.getX_impl(j) + IntSize.getWidth_impl(halfSize), Offset.getY_impl(j) + IntSize.getHeight_impl(halfSize))));
        arrayList.add(Offset.box_impl(OffsetKt.Offset(Offset.getX_impl(j) - IntSize.getWidth_impl(halfSize), Offset.getY_impl(j) + IntSize.getHeight_impl(halfSize))));
        return arrayList;
    }

    @Override
    public long g(long j) {
        // The cell starts at half of 90% of the width, and its height is two thirds of its width.
        float width = IntSize.getWidth_impl(j) * 0.9f / 2.0f;
        float maxHeight = IntSize.getHeight_impl(j) * 0.9f;
        float f = 3;
        float f2 = 2;
        float f3 = (width / f) * f2;
        int rows = k() / 2;
        // Shrink the cell until all rows fit into the available height
        while (rows * f3 > maxHeight) {
            width *= 0.9f;
            f3 = (width / f) * f2;
        }
        return c03.c(SizeKt.Size(width, f3));
    }
}
