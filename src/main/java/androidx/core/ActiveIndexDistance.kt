/*
 * Ranks one piece by its index: a piece tied to an interaction gets Float.MAX_VALUE, and every
 * other piece gets its own index as a float, so those pieces rank in index order.
 */
package androidx.core

import androidx.compose.runtime.MutableState

class ActiveIndexDistance(
    private val isActive: MutableState<Boolean>,
    private val index: Int,
    private val currentIndex: MutableState<Int>,
    private val firstIndex: MutableState<Int>,
    private val secondIndex: MutableState<Int>,
    private val thirdIndex: MutableState<Int>,
    private val activeIndex: MutableState<Int>
) : () -> Float {
    // Pieces that are involved in an interaction are placed on top
    override fun invoke(): Float {
        // Any one of these matches gives MAX_VALUE, so several pieces can tie at that value.
        return if ((isActive.value && index == currentIndex.value) ||
            firstIndex.value == index ||
            secondIndex.value == index ||
            thirdIndex.value == index
        ) {
            Float.MAX_VALUE
        } else {
            val intValue = activeIndex.value
            if (intValue != index) {
                index.toFloat()
            } else {
                Float.MAX_VALUE
            }
        }
    }
}
