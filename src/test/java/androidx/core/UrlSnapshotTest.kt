/*
 * A UrlSnapshot with only a relative path part must not count as absolute.
 */
package androidx.core

import org.junit.Assert.assertFalse
import org.junit.Test

class UrlSnapshotTest {
    @Test
    fun relativeUriIsNotAbsolute() {
        assertFalse(UrlSnapshot(null, null, PathPart("a/b"), null, null).isAbsolute)
    }
}
