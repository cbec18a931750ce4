/*
 * Supplies the log text for a failed disk cache read.
 */
package androidx.core

object ReadDiskCacheErrorMessage : () -> String {
    override fun invoke(): String {
        return "read disk cache error:"
    }
}
