/*
 * Formats milliseconds as zero-padded minutes and seconds. Minutes are not capped, so 3_600_000 ms
 * gives "60:00".
 */
package androidx.core

object TimeFormat {
    /** The time left as minutes and seconds, counting a started second as whole: 61_500 ms is "01:02". */
    fun format(millis: Long): String {
        val seconds = (millis + 999) / 1000
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }
}
