/*
 * Keeps level resource packs on the device. ResourceStorage gives a cache folder for downloads and
 * a files folder for unpacked packs. FileDownloader streams an HTTP body into a file. FileUnzipper
 * expands a zip, from a path or from the app's assets, into a folder. Download and unzip report
 * progress as a fraction and end with exactly one of their success or error callbacks, carrying a
 * path or a message; neither class keeps state between calls.
 */
package androidx.core

import app.BaseApp
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.zip.ZipInputStream

/** Where level resource packs are downloaded and unzipped, in the app's own storage. */
object ResourceStorage {
    /**
     * The folder is created on each call if absent, so callers can write into the returned path at
     * once.
     */
    fun getDownloadDir(): String = File(BaseApp.getContext().cacheDir, "download").apply { mkdirs() }.path

    /**
     * Each id and version get their own folder; for example, id 12 and version 3 give
     * filesDir/resource/12-3. The folder is not created here.
     */
    fun getResourcePath(id: Int, version: Int): String = File(BaseApp.getContext().filesDir, "resource/$id-$version").path

    /**
     * An empty path counts as absent without touching the file system.
     */
    fun exists(path: String): Boolean = path.isNotEmpty() && File(path).exists()

    fun deleteFile(path: String) {
        File(path).deleteRecursively()
    }
}

/** Downloads a file, reporting the fraction received (0 to 1), then its path or an error message. */
class FileDownloader {
    suspend fun download(
        url: String,
        path: String,
        onProgress: (Float) -> Unit,
        onError: (String) -> Unit,
        onSuccess: (String) -> Unit
    ) {
        // The network and file work run on the IO dispatcher. Any exception there, including the
        // status check, becomes a failed result instead of escaping.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                // A new client is made for each download and closed when it ends.
                HttpClient(CIO).use { client ->
                    client.prepareGet(url).execute { response ->
                        check(response.status.isSuccess()) { "HTTP ${response.status.value}" }
                        // A missing Content-Length gives -1, which turns progress reporting off
                        // while the body is still saved.
                        val total = response.contentLength() ?: -1L
                        val channel = response.bodyAsChannel()
                        val buffer = ByteArray(8192)
                        var received = 0L
                        File(path).outputStream().use { out ->
                            while (true) {
                                // readAvailable returns -1 once the body has ended, which ends the
                                // loop.
                                val read = channel.readAvailable(buffer)
                                if (read < 0) break
                                out.write(buffer, 0, read)
                                received += read
                                // Progress is posted on the main thread: with a total of 10000
                                // bytes and 2500 received, onProgress gets 0.25.
                                if (total > 0) withContext(Dispatchers.Main) { onProgress(received.toFloat() / total) }
                            }
                        }
                    }
                }
            }
        }
        // The callbacks run after the IO block has returned, in the caller's context. A failure
        // without a message becomes a fixed text.
        result.fold({ onSuccess(path) }, { onError(it.message ?: "download failed") })
    }
}

/** Unzips a pack into a folder, reporting the fraction of entries done, then the folder or an error message. */
class FileUnzipper {
    fun unzip(zipPath: String, dest: String, onProgress: (Float) -> Unit, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        runCatching {
            // Entries are counted first by opening the file as a ZipFile, and coerceAtLeast(1)
            // keeps an empty archive from dividing by zero. With 40 entries, the fraction is 0.25
            // after 10.
            val total = java.util.zip.ZipFile(zipPath).use { it.size() }.coerceAtLeast(1)
            // The same file is then read again as a stream. The callbacks run on the calling
            // thread, since nothing here switches threads.
            unzipStream(File(zipPath).inputStream(), dest) { done -> onProgress(done.toFloat() / total) }
        }.fold({ onSuccess(dest) }, { onError(it.message ?: "unzip failed") })
    }

    /** Unzips the pack bundled with the app (assets/<id>.zip). */
    fun unzipLocal(id: Int, dest: String, onProgress: (Float) -> Unit, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        runCatching {
            // Assets give only a stream, so no entry count is known and no progress is reported.
            unzipStream(BaseApp.getContext().assets.open("$id.zip"), dest) {}
        }.fold({ onSuccess(dest) }, { onError(it.message ?: "unzip failed") })
    }

    private fun unzipStream(input: java.io.InputStream, dest: String, onEntry: (Int) -> Unit) {
        val root = File(dest)
        ZipInputStream(input).use { zip ->
            var done = 0
            while (true) {
                val entry = zip.nextEntry ?: break
                val file = File(root, entry.name)
                // Folder entries only create their folder. Files get their parent folders first,
                // since an archive need not list a folder before its files.
                if (entry.isDirectory) file.mkdirs() else {
                    file.parentFile?.mkdirs()
                    file.outputStream().use { zip.copyTo(it) }
                }
                // Every entry, folder or file, counts toward progress.
                onEntry(++done)
            }
        }
    }
}
