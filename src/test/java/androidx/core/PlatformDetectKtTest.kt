/*
 * Under Robolectric, where Android's framework classes are present, PlatformDetectKt.isAndroid
 * must return true.
 */
package androidx.core

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlatformDetectKtTest {
    @Test
    fun isAndroidHoldsWhereTheBuildClassIsFound() {
        assertTrue(PlatformDetectKt.isAndroid())
    }
}
