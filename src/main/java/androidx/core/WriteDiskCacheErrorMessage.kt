/*
 * Supplies the log text for a failed disk cache write.
 */
package androidx.core

object WriteDiskCacheErrorMessage : () -> String {
    override fun invoke(): String {
        return "write disk cache error:"
    }
}
