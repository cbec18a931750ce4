/*
 * Checks that ArrayMapImpl takes key 100 on an empty map and then holds exactly one entry.
 */
package androidx.core

import org.junit.Assert.assertEquals
import org.junit.Test

class ArrayMapImplTest {
    @Test
    fun setGrowsToAnIndexFarPastTheArray() {
        val map = ArrayMapImpl()
        map[100] = "far"
        assertEquals("far", map[100])
        assertEquals(1, map.size)
    }
}
