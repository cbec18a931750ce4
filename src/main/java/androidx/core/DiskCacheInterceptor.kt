package androidx.core

import com.seiko.imageloader.CacheKeys.CacheType
import com.seiko.imageloader.DataSource
import com.seiko.imageloader.DiskCache
import com.seiko.imageloader.FetchStage
import com.seiko.imageloader.ImageResult
import com.seiko.imageloader.Interceptor
import com.seiko.imageloader.Options
import com.seiko.imageloader.closeQuietly
import com.seiko.imageloader.debug
import com.seiko.imageloader.error
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.use

class DiskCacheInterceptor(diskCache: () -> DiskCache) : Interceptor {

    /**
     * The cache factory runs on first use, not when the interceptor is built.
     */
    private val cacheLazy: Lazy<DiskCache> = lazy(diskCache)

    val diskCache get() = cacheLazy.value

    private val fileSystem get() = diskCache.fileSystem()

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val requests = chain.getRequest()
        val options = chain.getOptions()
        val logger = chain.getLogger()

        // See if we have an applicable cache value.
        val key = chain.getComponents().key(requests.key, options, CacheType.Disk) ?: return chain.proceed(requests)
        // A read failure is logged and treated as a miss, so the request still goes to the
        // network.
        val cacheRead = runCatching { openSnapshot(options, key) }

        val exception = cacheRead.exceptionOrNull()
        if (exception != null) {
            error(logger, "DiskCacheInterceptor", requests.key, exception, ReadDiskCacheErrorMessage)
        }

        val snapshot = cacheRead.getOrNull()
        if (snapshot != null) {
            debug(logger, "DiskCacheInterceptor", requests.key, ReadDiskCacheMessage)
            // Served from the snapshot file and tagged as a disk hit.
            return ImageResult.Request(snapshotToSource(snapshot), DataSource.Disk)
        }

        // Otherwise, fetch from the network.
        chain.enterStage(FetchStage.Network)
        val rawResult = chain.proceed(requests)
        // Only Request results have a body to cache; other results pass through unchanged.
        if (rawResult !is ImageResult.Request) return rawResult

        // Write the network response to the disk cache.
        val cacheWrite = runCatching { writeToCache(options, key, snapshot, rawResult.source) }
        val cacheWriteException = cacheWrite.exceptionOrNull()
        if (cacheWriteException != null) {
            error(logger, "DiskCacheInterceptor", requests.key, cacheWriteException, WriteDiskCacheErrorMessage)
        }

        // After a successful write the body has been fully read, so the response is re-read from
        // the committed snapshot, keeping the original data source and extra.
        val cacheWriteSnapshot = cacheWrite.getOrNull()
        if (cacheWriteSnapshot != null) {
            debug(logger, "DiskCacheInterceptor", requests.key, WriteDiskCacheMessage)
            return ImageResult.Request(snapshotToSource(cacheWriteSnapshot), rawResult.dataSource, rawResult.extra)
        }
        return rawResult
    }

    private fun openSnapshot(options: Options, key: String): DiskCache.Snapshot? {
        return if (options.cachePolicy().readEnabled()) diskCache.get(key) else null
    }

    private fun snapshotToSource(snapshot: DiskCache.Snapshot): BufferedSource {
        // The snapshot is closed with the source, so the cache entry is held only while it is read.
        return object : ForwardingSource(fileSystem.source(snapshot.data)) {
            override fun close() {
                super.close()
                snapshot.closeQuietly()
            }
        }.buffer()
    }

    private fun writeToCache(
        options: Options,
        key: String,
        snapshot: DiskCache.Snapshot?,
        body: BufferedSource
    ): DiskCache.Snapshot? {
        // With writes disabled the body is left unread for the caller.
        if (!options.cachePolicy().writeEnabled()) {
            snapshot?.closeQuietly()
            return null
        }

        // See if we need an edit.
        val editor = snapshot?.toEditor() ?: diskCache.edit(key)
        // No editor could be obtained, so nothing is written and the body is not read.
        if (editor == null) return null

        var committed: DiskCache.Snapshot? = null
        try {
            // Write the temp body file.
            // It is written from a peek, so the body stays whole for the caller if the write or the
            // commit fails.
            val sink = fileSystem.sink(editor.data, false).buffer()
            sink.use {
                it.writeAll(body.peek())
            }

            // Commit the edit.
            return editor.commit().also { committed = it }
        }
        catch (e: Exception) {
            // Abort the edit before rethrowing.
            editor.abortQuietly()
            // Rethrown so the caller's runCatching logs it as a write error.
            throw e
        }
        finally {
            // Close any open objects
            // Without a committed snapshot the body stays open for the caller.
            if (committed != null) body.closeQuietly()
        }
    }
}
