/*
 * Holds the puzzle screen's immutable state records and the geometry that cuts a level's picture
 * into a grid of pieces. SplitUtilsFactory builds a QuadrantPositionProvider, whose overrides
 * supply the cell size, grid origin and piece corners. SplitUtils combines these into piece
 * offsets, hit tests, outline paths and the shuffled starting layout. Board offsets are measured
 * from the board's centre, and srcOffset divides them back by the scale into picture pixels. A
 * level's piece count comes from its PuzzleModule JSON, or 6 when the chapter has none.
 */
package androidx.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.unit.toOffset
import kotlinx.serialization.json.Json

/** The level being played: its number, the downloaded pack's id and how many pieces its picture is split into. */
data class GameLevelInfo(val level: Int, val pathId: Int, val splitCount: Int) {
    /** The current level of [info]'s chapter, split as its PuzzleModule (extraParam) says. */
    constructor(info: PuzzleInfo) : this(
        ReaderSettings.currentLevel.value,
        info.levelId ?: 0,
        info.extraParam?.let { Json.decodeFromString<PuzzleModule>(it).num } ?: 6
    )
}

/** The board: the level's picture and its pieces, by the slot each lies in. */
data class BitmapState(
    val level: Int = 0,
    val bitmap: ImageBitmap? = null,
    val firstBlank: Boolean = false,
    val loading: Boolean = true,
    val pieces: List<ImageConfig> = emptyList(),
    val startTimes: Int = 0
) {
    /**
     * The tutorial flag is the same value as firstBlank, which makes getPieces swap only the first
     * two pieces.
     */
    val isTutorial: Boolean get() = firstBlank
    val isCompleted: Boolean get() = false
}

/** A piece: its own slot [index], where its part of the picture starts, and whether it is locked in place. */
data class ImageConfig(val index: Int, val srcOffset: IntOffset, val isSelected: Boolean = false, val shapeId: Int = 0) {
    /**
     * Locked and selected are one flag; getPieces sets it when a piece starts in its own slot.
     */
    val isLocked: Boolean get() = isSelected
}

/** A hint: the slot of a misplaced piece and the slot it belongs in. */
data class HintState(val first: Int? = null, val second: Int? = null, val isRequesting: Boolean = false)

/** The tutorial hand: where it starts, how far it moves, and whether it shows. */
data class DragState(val first: Offset? = null, val second: Offset? = null, val snapBack: Boolean = false)

/** Board points of pieces that have just been locked in place. */
data class OffsetPair(val first: Offset? = null, val second: Offset? = null)

/** A failed reward claim; [isDouble] when it was the double reward. */
data class GameError(val code: Int, val isDouble: Boolean)

/** The reward sheet: the claimed reward and the claim's progress. */
data class DialogState(
    val reward: ChapterReward? = null,
    val submitting: Boolean = false,
    val waiting: Boolean = false,
    val visible: Boolean = false,
    val showAd: Boolean = false,
    val close: Boolean = false,
    val error: GameError? = null
) {
    val answer: ChapterReward? get() = reward
    /**
     * Correct while no claim is in flight and none has failed; waiting, visible and showAd play no
     * part.
     */
    val isCorrect: Boolean get() = !submitting && error == null
}

/**
 * The page's animation phase; CollectEffect shows the splash only in Transition.
 */
enum class AnimationMode { Initialize, Transition, Default, RewardPage }

/**
 * Splits a picture of [bitmapSize] pixels, drawn at [scale], into [count] rectangular pieces. All
 * offsets are on the board, the scaled picture; a piece offset is its centre less the board's.
 */
abstract class SplitUtils(private val bitmapSize: IntSize, private val scale: Float, val count: Int, private val firstBlank: Boolean) {
    /**
     * The board is the picture scaled and truncated to whole pixels, e.g. a 200x300 picture at
     * scale 2 gives 400x600.
     */
    private val board = IntSize((bitmapSize.width * scale).toInt(), (bitmapSize.height * scale).toInt())
    /**
     * Lazy, so the subclass's cellSize and origin run on first use after construction rather than
     * from this constructor; origin needs cell, because the grid provider's origin calls position.
     */
    private val cell by lazy { cellSize(board) }
    private val origin by lazy { origin(board) }

    /** The grid's top-left corner on a board of [area]. */
    abstract fun origin(area: IntSize): Offset

    /** Where cell [index] starts, cells of [cell] from [origin]. */
    abstract fun cellPosition(origin: IntOffset, cell: IntSize, index: Int): IntOffset

    /** The corners of piece [index] centred on [center]. */
    abstract fun corners(center: Offset, index: Int): List<Offset>

    /** The size of a cell on a board of [area]. */
    abstract fun cellSize(area: IntSize): IntSize

    fun getSplitSize(): IntSize = cell

    fun getBoardSize(): IntSize = board

    /**
     * Top-left of cell index relative to origin, using the cached cell size.
     */
    fun position(origin: IntOffset, index: Int): IntOffset = cellPosition(origin, cell, index)

    /**
     * Adds half a cell to reach the cell's centre and subtracts half the board, so the result is
     * relative to the board centre; with a 400x600 board, 180x120 cells and origin (20,120), piece
     * 0 gives (20,120)+(0,0)+(-110,-240) = (-90,-120).
     */
    fun getPieceOffset(index: Int): Offset =
        origin + position(IntOffset.Zero, index).toOffset() + (cell.toOffset() - board.toOffset()) / 2f

    /**
     * Traces the subclass's corners in order and closes back to the first; corners must return at
     * least one point or points[0] throws.
     */
    fun createPath(center: Offset, index: Int): Path = Path().apply {
        val points = corners(center, index)
        moveTo(points[0].x, points[0].y)
        points.drop(1).forEach { lineTo(it.x, it.y) }
        close()
    }

    /**
     * Adding half of board less cell turns the centre-relative offset back into the cell's
     * top-left, so offset is a point measured from the board's top-left corner; with the numbers
     * above, piece 0's rectangle starts at (20,120) and is 180x120.
     */
    fun contains(offset: Offset, index: Int): Boolean =
        Rect(getPieceOffset(index) + (board.toOffset() - cell.toOffset()) / 2f, cell.toSize()).contains(offset)

    /** The pieces shuffled over the slots; the tutorial level has only its first two swapped. */
    fun getPieces(): List<ImageConfig> {
        // order[slot] is the piece that starts in that slot; a random shuffle can leave some
        // pieces already in their own slots.
        val order = if (firstBlank) listOf(1, 0) + (2 until count) else (0 until count).shuffled()
        // A piece starts locked only when it lies in its own slot, so in the tutorial every slot
        // from 2 on is locked; srcOffset is the centre offset in picture pixels, e.g. (-90,-120)
        // at scale 2 becomes (-45,-60).
        return order.mapIndexed { slot, index -> ImageConfig(index, (getPieceOffset(index) / scale).round(), isSelected = slot == index) }
    }
}

/**
 * Widens a size to an offset so sizes and offsets can be added and halved together.
 */
internal fun IntSize.toOffset() = Offset(width.toFloat(), height.toFloat())

/** Makes the board split of a level. */
class SplitUtilsFactory {
    // Every level gets the two-column grid, whatever its count.
    fun create(size: IntSize, scale: Float, count: Int, firstBlank: Boolean): SplitUtils = QuadrantPositionProvider(size, scale, count, firstBlank)

    companion object {
        // One shared factory; it keeps no state.
        private val instance = SplitUtilsFactory()
        fun getInstance() = instance
    }
}

internal fun androidx.compose.ui.geometry.Size.toOffset() = Offset(width, height)

/** A size in whole pixels, rounded down. */
internal fun androidx.compose.ui.geometry.Size.toIntSize() = IntSize(width.toInt(), height.toInt())

/** The latest reward record (user#level-or-time#…), encoded for the server, and when it was made. */
object RewardPrefs {
    // Held in memory only, so a new process starts with nothing saved until save is called.
    private var token = ""
    private var time = 0L

    fun save(token: String, time: Long) {
        this.token = token
        this.time = time
    }

    fun getToken(): String = token

    fun getLastTime(): Long = time
}

/** Encodes a reward record for the server. */
object CryptoUtils {
    /**
     * Base64 of the record's UTF-8 bytes on one line, since NO_WRAP leaves out line breaks.
     */
    fun encrypt(data: String): String = android.util.Base64.encodeToString(data.toByteArray(), android.util.Base64.NO_WRAP)
}
