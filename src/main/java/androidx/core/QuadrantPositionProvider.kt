/*
 * Lays pieces out in a two-column grid of cells two thirds as tall as they are wide, centred on
 * the board. Its overrides feed SplitUtils: cellSize fixes the cell first, then origin uses it
 * through position, and corners outlines each piece as a plain rectangle.
 */
package androidx.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toOffset

class QuadrantPositionProvider(size: IntSize, scale: Float, count: Int, firstBlank: Boolean) : SplitUtils(size, scale, count, firstBlank) {
    override fun origin(area: IntSize): Offset {
        val lastPosition = position(IntOffset.Zero, count - 1)
        // Centres the span from cell 0's corner to the last cell's far corner; on a 400x600 board
        // with six 180x120 cells, the last cell starts at (180,240), so origin is ((400-360)/2,
        // (600-360)/2) = (20,120).
        return (area.toOffset() - (lastPosition.toOffset() + getSplitSize().toOffset())) / 2.0f
    }

    override fun cellPosition(origin: IntOffset, cell: IntSize, index: Int): IntOffset {
        // Index i maps to a two-column grid, column i % 2 and row i / 2; for example i = 3 with
        // 100x50 cells gives (100, 50).
        val cellOffset = IntOffset((index % 2) * cell.width, (index / 2) * cell.height)
        return IntOffset(origin.x + cellOffset.x, origin.y + cellOffset.y)
    }

    override fun corners(center: Offset, index: Int): List<Offset> {
        // Integer halving drops odd pixels, so a 131x87 cell gives a 130x86 rectangle.
        val halfSize = getSplitSize() / 2
        return listOf(
            Offset(center.x - halfSize.width, center.y - halfSize.height),
            Offset(center.x + halfSize.width, center.y - halfSize.height),
            Offset(center.x + halfSize.width, center.y + halfSize.height),
            Offset(center.x - halfSize.width, center.y + halfSize.height),
        )
    }

    override fun cellSize(area: IntSize): IntSize {
        // The cell starts at half of 90% of the width, and its height is two thirds of its width.
        var width = area.width * 0.9f / 2.0f
        // All rows together may take at most 90% of the board's height.
        val maxHeight = area.height * 0.9f
        val f = 3f
        val f2 = 2f
        var f3 = (width / f) * f2
        // An odd count puts its last piece in a row of its own.
        val rows = (count + 1) / 2
        // Shrink the cell until all rows fit into the available height
        while (rows * f3 > maxHeight) {
            // Each pass shrinks width and height by 10% together; on a 400x300 board with six
            // pieces the cell goes 180x120, 162x108, 145.8x97.2, then stops at 131.22x87.48, since
            // 3 rows x 87.48 = 262.44 fits within 270.
            width *= 0.9f
            f3 = (width / f) * f2
        }
        // Both sides are truncated to whole pixels, here 131x87.
        return Size(width, f3).let { IntSize(it.width.toInt(), it.height.toInt()) }
    }
}
