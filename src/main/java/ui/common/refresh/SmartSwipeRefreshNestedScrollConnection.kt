/*
 * Moves a pull-to-refresh offset in response to nested scroll events. Drags the child leaves
 * unused move the offset at half the distance, and drags back toward zero shrink it before the
 * child scrolls. At release, the fling either locks the offset at the header or footer height and
 * starts refreshing, or springs it back to zero.
 */
package ui.common.refresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.PullToRefreshOffset
import androidx.core.RefreshStatus

class SmartSwipeRefreshNestedScrollConnection(
    private val state: PullToRefreshOffset,
    private val headerHeight: Float,
    private val footerHeight: Float,
    private val isNeedRefresh: Boolean,
    private val isNeedLoadMore: Boolean
) : NestedScrollConnection {

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return super.onPostFling(consumed, available)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Only finger drags count here, and never while a refresh runs, so fling scrolling that
        // reaches an edge never pulls the header or footer.
        if (source == NestedScrollSource.Drag && !state.isRefreshInProgress()) {
            // The child is at its edge, since it used none of the vertical delta. For example,
            // available.y = 30 with a nonzero headerHeight passes 15 to setOffset.
            if (available.y != 0f && consumed.y == 0f) {
                if (headerHeight != 0f && available.y > 0) {
                    state.setOffset(available.y / 2)
                }

                if (footerHeight != 0f && available.y < 0) {
                    state.setOffset(available.y / 2)
                }

                //拦截传递给子向上传递的剩余偏移量
                return available.copy(x = 0f)
            }
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        when {
            state.isRefreshInProgress() -> {
                return super.onPreFling(available)
            }

            state.offsetAnimatable.value > headerHeight -> {
                //锁定偏移量并开始刷新
                state.animateOffsetTo(headerHeight)
                if (isNeedRefresh) {
                    state.primaryState = RefreshStatus.REFRESHING
                }
                // Returning all of available consumes the fling, so the child does not fling while
                // the offset animates.
                return Velocity(available.x, available.y)
            }

            state.offsetAnimatable.value < -footerHeight -> {
                state.animateOffsetTo(-footerHeight)
                if (isNeedLoadMore) {
                    state.secondaryState = RefreshStatus.REFRESHING
                }
                return Velocity(available.x, available.y)
            }

            // The offset was pulled but not past either threshold, so it springs back without
            // changing primaryState or secondaryState.
            state.offsetAnimatable.value != 0f -> {
                state.animateOffsetTo(0f)
                return Velocity(available.x, available.y)
            }
        }
        return super.onPreFling(available)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.Drag && !state.isRefreshInProgress()) {
            // A drag back toward zero (up for a header, down for a footer) shrinks the offset at
            // half speed and is consumed. A drag further out returns zero, so the child sees it
            // first and onPostScroll extends the offset.
            if (state.isOffsetPositive() || state.isOffsetNegative()) {
                if (state.isOffsetPositive()) {
                    // The status uses the offset from before this event. With headerHeight 100, an
                    // offset of 120 gives TIPS_RELEASE and 80 gives TIPS_DOWN.
                    state.primaryState =
                        if (state.offsetAnimatable.value > headerHeight) {
                            RefreshStatus.TIPS_RELEASE
                        } else {
                            RefreshStatus.TIPS_DOWN
                        }
                    if (available.y < 0) {
                        state.setOffset(available.y / 2)
                        return available.copy(x = 0f)
                    }
                    return Offset.Zero
                }
                if (state.isOffsetNegative()) {
                    state.secondaryState =
                        if (state.offsetAnimatable.value < -footerHeight) {
                            RefreshStatus.TIPS_RELEASE
                        } else {
                            RefreshStatus.TIPS_DOWN
                        }
                    if (available.y > 0) {
                        state.setOffset(available.y / 2)
                        return available.copy(x = 0f)
                    }
                    return Offset.Zero
                }
                return Offset.Zero
            }
        }
        // During a refresh, all vertical scroll is consumed so the content cannot move. Otherwise
        // nothing is taken.
        return if (state.isRefreshInProgress()) {
            available.copy(x = 0f)
        } else {
            Offset.Zero
        }
    }
}
