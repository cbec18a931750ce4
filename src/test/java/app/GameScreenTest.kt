/*
 * Plays the puzzle game under Robolectric. GameTest finds a level's SplitPuzzleViewModel and taps
 * pieces at their board positions. GameScreenTest solves level 1, claims and doubles its reward,
 * then uses the hint prop on level 2; InterstitialTest checks that one move above level 10 brings
 * an interstitial. Taps go through the screen, so they exercise the real touch handling, and the
 * view model is only read for positions and state.
 */
package app

import androidx.compose.ui.geometry.Offset
import androidx.core.AuthSession
import androidx.core.ReaderSettings
import androidx.core.SplitPuzzleViewModel
import moe.tlaster.precompose.stateholder.StateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A game test: Play, the game's view model, and taps on its pieces. */
abstract class GameTest : ReturningPlayerTest() {
    protected fun pressPlay(activity: MainActivity) {
        Screen.click(activity, "PLAY")
        Screen.runFor(2000)
    }

    /** The view model of [level]'s game, from the state holder that PreCompose keeps in the activity. */
    protected fun viewModel(activity: MainActivity, level: Int): SplitPuzzleViewModel {
        val store = activity.viewModelStore
        // The state holder sits in an activity view-model entry that is also a PreCompose
        // LifecycleOwner; the first such entry is taken, and first throws if there is none.
        val holder = store.keys().mapNotNull { store[it] }.first { it is moe.tlaster.precompose.lifecycle.LifecycleOwner }
        // getMethod and getDeclaredField throw if the named getter or the _states field does not
        // exist, so the test fails at this point rather than later.
        val stateHolder = holder.javaClass.getMethod("getStateHolder").apply { isAccessible = true }.invoke(holder) as StateHolder
        val states = StateHolder::class.java.getDeclaredField("_states").apply { isAccessible = true }.get(stateHolder) as Map<*, *>
        // find searches depth-first through map values and the non-primitive declared fields of
        // objects for a view model whose level matches. The depth of 3 used below bounds the walk,
        // which also stops it from circling through objects that refer back to each other.
        fun find(value: Any?, depth: Int): SplitPuzzleViewModel? = when {
            value is SplitPuzzleViewModel -> value.takeIf { it.gameState.value.level == level }
            value == null || depth == 0 -> null
            value is Map<*, *> -> value.values.firstNotNullOfOrNull { find(it, depth - 1) }
            else -> value.javaClass.declaredFields.firstNotNullOfOrNull { field ->
                if (field.type.isPrimitive) null else find(field.apply { isAccessible = true }.get(value), depth - 1)
            }
        }
        return states.values.firstNotNullOf { find(it, 3) }
    }

    /** A tap at a board point of the piece slot [index], then [wait] ms. */
    protected fun tap(activity: MainActivity, vm: SplitPuzzleViewModel, index: Int, wait: Long = 400) {
        // The tap point is puzzlePosition plus the slot's offset plus half the board's width and
        // height. For example, with the puzzle at (10, 20), an offset of (30, 0) and a 300 by 400
        // board, the tap lands at (190, 220).
        val point = vm.puzzlePosition + vm.getPieceOffset(index) + Offset(vm.getBoardSize().width, vm.getBoardSize().height) / 2f
        Screen.tap(activity, point)
        Screen.runFor(wait)
    }

}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class GameScreenTest : GameTest() {
    @Test
    fun playOpensTheLevelAndSwappingEveryPieceHomeClaimsTheReward() {
        val controller = Screen.start()
        val activity = controller.get()
        Screen.runUntil(15_000) { "16" in Screen.texts(activity) }
        pressPlay(activity)
        pressPlay(activity)
        Screen.runUntil(10_000) { "LEVEL 1" in Screen.texts(activity) }
        val vm = viewModel(activity, 1)
        Screen.runUntil(10_000) { vm.gameState.value.pieces.size == 6 }
        assertTrue("no picture from the pack", vm.gameState.value.bitmap != null)

        // A selected piece tapped onto a locked one does not swap with it.
        val before = vm.gameState.value.pieces
        tap(activity, vm, before.indices.first { !before[it].isLocked })
        tap(activity, vm, before.indices.first { before[it].isLocked })
        Screen.runFor(1000)
        assertEquals(before, vm.gameState.value.pieces)

        // Tap each misplaced piece, then the slot it belongs in; the server first refuses the reward.
        server.forcedCode = -100
        while (true) {
            val pieces = vm.gameState.value.pieces
            // Each pass takes the first slot whose piece is not home and swaps it into the slot
            // named by its index, so every pass puts at least one piece home. The loop ends once
            // all six are in place.
            val slot = pieces.indices.firstOrNull { pieces[it].index != it } ?: break
            tap(activity, vm, slot)
            tap(activity, vm, pieces[slot].index)
            Screen.runFor(1000)
        }
        Screen.runUntil(5_000) { "Retry" in Screen.texts(activity) }
        server.forcedCode = null
        Screen.click(activity, "Retry")
        Screen.runUntil(5_000) { vm.questionState.value.reward != null }
        assertEquals(120, ReaderSettings.gold.value)
        assertEquals(2, ReaderSettings.currentLevel.value)

        // The ×2 card (after its rewarded ad) pays the level's reward once more.
        Screen.runUntil(5_000) { "X2" in Screen.texts(activity) }
        Screen.click(activity, "X2")
        // The gold going from 120 to 140 means the X2 card paid the level's reward of 20 a second
        // time.
        Screen.runUntil(5_000) { ReaderSettings.gold.value == 140 }
        assertEquals(140, ReaderSettings.gold.value)

        // Level 2: the hint prop spends a hint on the server and moves a piece home.
        Screen.click(activity, "Close")
        Screen.runUntil(5_000) { "PLAY" in Screen.texts(activity) }
        pressPlay(activity)
        pressPlay(activity)
        Screen.runUntil(10_000) { "LEVEL 2" in Screen.texts(activity) }
        val level2 = viewModel(activity, 2)
        // The board counts as ready for taps only once the page state is Default.
        Screen.runUntil(10_000) { level2.gameState.value.pieces.isNotEmpty() && level2.pageState.value.name == "Default" }
        // A swap begun while the last one still moves keeps both: the same two pieces swapped twice are back in place
        // (unless only two pieces are out, 15 shuffles in 720, where the first swap would finish the picture).
        val shuffled = level2.gameState.value.pieces
        val free = shuffled.indices.filter { !shuffled[it].isLocked }
        // free holds the unlocked slots. Swapping free[0] and free[1] twice, with waits of only
        // 150 and 100 ms, starts each swap while the previous one may still be moving.
        if (free.size > 2) {
            repeat(2) { tap(activity, level2, free[0], 150); tap(activity, level2, free[1], 100) }
            Screen.runFor(1500)
            assertEquals(shuffled.map { it.index }, level2.gameState.value.pieces.map { it.index })
        }
        val placed = level2.gameState.value.pieces.withIndex().count { it.value.index == it.index }
        // The button labelled 3 is the hint prop; propTips dropping to 2 shows that one hint was
        // spent.
        Screen.click(activity, "3")
        Screen.runUntil(5_000) { level2.gameState.value.pieces.withIndex().count { it.value.index == it.index } > placed }
        assertEquals(2, ReaderSettings.propTips.value)
        assertTrue(level2.gameState.value.pieces.withIndex().count { it.value.index == it.index } > placed)
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class InterstitialTest : GameTest() {
    @Test
    fun aboveLevelTenTheMoveCountBringsAnInterstitial() {
        // startLevel 11 makes the returning player begin at level 11, above the level-10
        // threshold.
        server.startLevel = 11
        val controller = startOnMainScreen()
        val activity = controller.get()
        // With the ad duration at 1 and the move count reset to 0, a single move reaches the
        // count.
        AuthSession.instance.setAdDuration(1)
        AuthSession.instance.setFragmentMoveCount(0)
        pressPlay(activity)
        pressPlay(activity)
        Screen.runUntil(10_000) { "LEVEL 11" in Screen.texts(activity) }
        val vm = viewModel(activity, 11)
        // The wait needs both an unsolved board and the Default page, so that the taps below land
        // on a live board.
        Screen.runUntil(15_000) { vm.gameState.value.pieces.withIndex().any { (slot, piece) -> piece.index != slot } && vm.pageState.value.name == "Default" }
        assertEquals(0, adsShown("Interstitial ad"))

        // One move that leaves the picture unfinished reaches the count of 1.
        val pieces = vm.gameState.value.pieces
        // A piece goes home; with more than two pieces out of place (all but 16 of the 720 shuffles), the picture stays unfinished.
        val slot = pieces.indices.first { pieces[it].index != it }
        tap(activity, vm, slot)
        tap(activity, vm, pieces[slot].index)
        Screen.runUntil(3_000) { adsShown("Interstitial ad") > 0 }
        controller.pause().stop().destroy()
    }
}
