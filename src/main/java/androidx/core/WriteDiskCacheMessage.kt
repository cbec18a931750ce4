/*
 * Supplies the log text for a successful disk cache write.
 */
package androidx.core

object WriteDiskCacheMessage : () -> String {
    override fun invoke(): String {
        return "write disk cache"
    }
}
