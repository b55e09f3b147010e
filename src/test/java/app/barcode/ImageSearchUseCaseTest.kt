/*
 * Drives ImageSearchUseCase from the app's dependency graph against a BackendServer started for
 * each test. api.base.url is pointed at that server before any graph field is read. Photos are
 * solid-colour PNGs written to the cache directory. Results are checked both on the returned
 * object and by raw SQL on the Room database's writable connection. A second test builds the image
 * store directly and checks the file name of a saved bitmap.
 */
package app.barcode

import android.graphics.Bitmap
import android.graphics.Color
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import coroutine2.mysteryProductDataStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/**
 * Photo recognition on the app's graph and the backend stand-in: a photo is uploaded, the products the
 * backend finds come back with their scores, best first, and are stored under the search's id (image_search, the
 * product rows, image_search_score); the next search's scores replace the last one's.
 */
@RunWith(AppLoaderRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageSearchUseCaseTest {
    /**
     * Kotlin runs field initializers in declaration order, so the property is set before app,
     * graph and search below are resolved.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        // Clearing the property afterwards keeps this server's URL from carrying into later tests
        // in the same JVM.
        System.clearProperty("api.base.url")
    }

    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph = app.generatedComponent() as AppComponent
    private val search = graph.imageSearchProvider.get() as ImageSearchUseCase
    /**
     * The raw SQLite connection lets the test query image_search, product and image_search_score
     * directly, bypassing the DAOs.
     */
    private val db = (graph.onSkinDatabase.get() as RoomDatabase).openHelper.writableDatabase

    /** A photo of one colour (the stand-in recognizes a product by its picture's colour). */
    private fun photo(colour: String): String {
        val file = File(app.cacheDir, "photo-$colour.png")
        // eraseColor fills all 64×64 pixels with the one colour, so the whole picture carries only
        // that colour.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.parseColor(colour)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /**
     * Each row is its columns' string values joined by "|", for example "104|<searchId>". The
     * sequence stops at the first null, when moveToNext() is false, and use closes the cursor.
     */
    private fun rows(sql: String, vararg args: Any?): List<String> = db.query(sql, args).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) } else null }.toList()
    }

    @Test
    fun aPhotoFindsItsProductsAndTheNextSearchReplacesTheScores() = runBlocking {
        // the sun fluid's yellow: itself, and the lemonade of a close yellow
        val first = search.searchByImage(photo("#ffd166"))!!
        assertEquals(listOf("104", "110"), first.results.map { it.productItem.productId })
        // Scores must be strictly descending, and even the second match must score at least 0.9.
        assertTrue(first.results[0].score > first.results[1].score && first.results[1].score >= 0.9)
        assertEquals(listOf(first.searchId), rows("SELECT search_id FROM image_search"))
        assertEquals(
            listOf("104|${first.searchId}", "110|${first.searchId}"),
            rows("SELECT product_id, search_id FROM product WHERE search_id IS NOT NULL ORDER BY product_id"),
        )
        // Ordering the stored scores by score descending must give the same order as the returned
        // results.
        assertEquals(listOf("104", "110"), rows("SELECT product_id FROM image_search_score ORDER BY score DESC"))

        val second = search.searchByImage(photo("#8ecae6"))!!
        assertEquals(listOf("101"), second.results.map { it.productItem.productId })
        // Only the new search's score row remains; the first search's two rows are gone.
        assertEquals(listOf("101"), rows("SELECT product_id FROM image_search_score"))
        // Product 101 now carries the second search's id.
        assertEquals(listOf("101|${second.searchId}"), rows("SELECT product_id, search_id FROM product WHERE product_id = '101'"))
        // Unlike the scores, image_search keeps one row for each search made.
        assertEquals(2, rows("SELECT search_id FROM image_search").size)
    }

    @Test
    fun theCroppedPhotoIsSavedAsALumoraJpeg() = runBlocking {
        val dao = (graph.onSkinDatabase.get() as com.cyridex.database.OnSkinDatabase).getProductDao()
        val store = amplitude.identity.TaskHolder(
            dao, coroutine2.MysteryProductStore(app.mysteryProductDataStore), File(app.cacheDir, "image_search"),
        )
        val name = store.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))!!.name
        // The name must be a fixed prefix, 36 hex digits and hyphens (the length of a UUID's text
        // form), then .jpg. The name is passed as the message so a failure shows it.
        assertTrue(name, name.matches(Regex("Lumora_[0-9a-f-]{36}\\.jpg")))
    }
}
