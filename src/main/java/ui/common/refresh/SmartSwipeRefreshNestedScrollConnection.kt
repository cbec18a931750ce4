package ui.common.refresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.m03
import androidx.core.o03

class SmartSwipeRefreshNestedScrollConnection(
    private val state: m03,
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
        // Only finger drags are handled, and nothing happens while j() holds.
        if (source == NestedScrollSource.Drag && !state.j()) {
            // The child consumed nothing, so it is at its edge. The offset moves by half the drag
            // as resistance, e.g. 40px of drag moves it 20px.
            if (available.y != 0f && consumed.y == 0f) {
                if (headerHeight != 0f && available.y > 0) {
                    state.o(available.y / 2)
                }

                if (footerHeight != 0f && available.y < 0) {
                    state.o(available.y / 2)
                }

                //拦截传递给子向上传递的剩余偏移量
                return available.copy(x = 0f)
            }
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        when {
            state.j() -> {
                return super.onPreFling(available)
            }

            // Released past the header height: the offset snaps to exactly headerHeight.
            state.e().value > headerHeight -> {
                //锁定偏移量并开始刷新
                state.b(headerHeight)
                if (isNeedRefresh) {
                    state.l(o03.REFRESHING)
                }
                return Velocity(available.x, available.y)
            }

            // Same rule for the footer on the negative side.
            state.e().value < -footerHeight -> {
                state.b(-footerHeight)
                if (isNeedLoadMore) {
                    state.k(o03.REFRESHING)
                }
                return Velocity(available.x, available.y)
            }

            // A partial pull springs back to 0. Returning all the velocity stops the child from
            // flinging.
            state.e().value != 0f -> {
                state.b(0f)
                return Velocity(available.x, available.y)
            }
        }
        return super.onPreFling(available)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.Drag && !state.j()) {
            // Runs before the child scrolls, so a reverse drag shrinks the pulled offset before
            // the list moves.
            if (state.d() || state.c()) {
                if (state.d()) {
                    state.l(
                        if (state.e().value > headerHeight) {
                            o03.TIPS_RELEASE
                        } else {
                            o03.TIPS_DOWN
                        }
                    )
                    // An upward drag while the header shows shrinks the offset and consumes y.
                    if (available.y < 0) {
                        state.o(available.y / 2)
                        return available.copy(x = 0f)
                    }
                    return Offset.Zero
                }
                if (state.c()) {
                    state.k(
                        if (state.e().value < -footerHeight) {
                            o03.TIPS_RELEASE
                        } else {
                            o03.TIPS_DOWN
                        }
                    )
                    if (available.y > 0) {
                        state.o(available.y / 2)
                        return available.copy(x = 0f)
                    }
                    return Offset.Zero
                }
                return Offset.Zero
            }
        }
        // While j() holds, all vertical scroll is consumed and the child stays still.
        return if (state.j()) {
            available.copy(x = 0f)
        } else {
            Offset.Zero
        }
    }
}
