package androidx.core

import androidx.compose.runtime.MutableState

class IndexSelectionCheck(
    private val config: ImageConfig,
    private val selectedIndex: MutableState<Int>,
    private val index: Int,
    private val activeIndex: MutableState<Int>,
    private val hintIndex: MutableState<Int>
) : () -> Boolean {
    /**
     * True only for the selected piece when it is not locked and another piece is active. The active
     * index must not be -1, and the piece must not be the hint.
     */
    override fun invoke(): Boolean {
        return !config.isSelected &&
            selectedIndex.value == index &&
            selectedIndex.value != activeIndex.value &&
            hintIndex.value != index &&
            activeIndex.value != -1
    }
}
