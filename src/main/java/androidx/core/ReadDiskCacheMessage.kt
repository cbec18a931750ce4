/*
 * Supplies the log text for a successful disk cache read.
 */
package androidx.core

object ReadDiskCacheMessage : () -> String {
    override fun invoke(): String {
        return "read disk cache"
    }
}
