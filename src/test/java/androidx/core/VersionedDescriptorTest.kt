/*
 * Checks VersionedDescriptor's ordering when two descriptors share a key: the stable one compares
 * lower, so it sorts first. Key gives ta0 an integer order, and Descriptor supplies a fixed key
 * and stability.
 */
package androidx.core

import org.junit.Assert.assertEquals
import org.junit.Test

class VersionedDescriptorTest {
    private class Key(val value: Int) : ta0 {
        override fun compareTo(other: ta0) = value.compareTo((other as Key).value)
    }

    private class Descriptor(private val key: Key, private val stable: Boolean) : VersionedDescriptor() {
        override fun getKey(): ta0 = key
        override fun isStable() = stable
    }

    @Test
    fun aStableDescriptorSortsBeforeAnUnstableOneWithTheSameKey() {
        val stable = Descriptor(Key(1), true)
        val unstable = Descriptor(Key(1), false)
        assertEquals(1, unstable.compareTo(stable))
        assertEquals(-1, stable.compareTo(unstable))
    }
}
