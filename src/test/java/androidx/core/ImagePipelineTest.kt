/*
 * Tests the image loader built by generateImageLoader, with its disk cache in a temporary folder.
 * A second request is served from memory, a cache write that fails still returns the decoded
 * image, and a missing file gives an error result. Each test writes a 4×3 PNG with Android's
 * Bitmap, which needs native graphics mode under Robolectric.
 */
package androidx.core

import android.graphics.Bitmap
import com.seiko.imageloader.CachePolicy
import com.seiko.imageloader.ImageRequest
import com.seiko.imageloader.ImageResult
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePipelineTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The loader is lazy so that the TemporaryFolder rule has created its root before the cache
     * directory is resolved against it.
     */
    private val loader by lazy { generateImageLoader(null) { File(folder.root, "cache") } }

    private fun load(path: String) = runBlocking { loader.execute(ImageRequest { data(path) }) }

    @Test
    fun anImageRequestedTwiceIsFetchedOnce() {
        val picture = folder.newFile("picture.png")
        picture.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val first = load(picture.path) as ImageResult.OfBitmap
        // With the file deleted, the second load can only succeed from a cache; assertSame shows
        // that it returns the very same in-memory bitmap.
        picture.delete()
        val second = load(picture.path) as ImageResult.OfBitmap
        assertSame(first.bitmap, second.bitmap)
    }

    @Test
    fun aFailedDiskCacheWriteStillGivesTheFetchedImage() {
        val picture = folder.newFile("picture.png")
        picture.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A folder holds the cache file's place, so the written body cannot be committed.
        File(File(folder.root, "cache"), picture.path.encodeUtf8().md5().hex()).resolve("taken").apply { parentFile!!.mkdirs(); writeText("") }
        val result = runBlocking { loader.execute(ImageRequest { data(picture.path); options { cacheMode(CachePolicy.WRITE_ONLY) } }) }
        assertTrue(result is ImageResult.OfBitmap)
    }

    @Test
    fun aFailedFetchGivesTheErrorResult() {
        assertTrue(load(File(folder.root, "missing.png").path) is ImageResult.Error)
    }
}
