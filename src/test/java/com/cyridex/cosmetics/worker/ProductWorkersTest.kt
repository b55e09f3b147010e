/*
 * Runs each product worker the way WorkManager would: WorkerParameters are built by hand, the
 * worker's class name goes in the input data, and DelegatingWorker.startWork() is awaited on the
 * test thread. Each test gets its own BackendServer, whose base URL is published in the
 * "api.base.url" system property and cleared afterwards. Results are read back through raw SQL on
 * the app's OnSkinDatabase and through the mysteryProductDataStore flags, taken as an (active,
 * ended) pair. Tests that stop the server before running a worker check the offline outcome: retry
 * or failure, with stored rows and flags left as they were.
 */
package com.cyridex.cosmetics.worker

import app.screen4.AppLoaderRunner
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.AppComponent
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.worker.cases.ResetMysteryGameWinStatusWorker
import com.cyridex.database.OnSkinDatabase
import coroutine2.MysteryProductStore
import coroutine2.mysteryProductDataStore
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * The product workers as WorkManager runs them through DelegatingWorker and the app's graph: popular products and
 * sunscreens are fetched into Room, the mystery product is checked against the stored one, leaving the game stores
 * the product it hid, and the game's flags are reset.
 */
@RunWith(AppLoaderRunner::class)
class ProductWorkersTest {
    /**
     * JUnit creates a new instance for each test, so every test starts its own server; the
     * property is set to its base URL followed by "api/".
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    /**
     * Stops this test's server and clears the property, so the next test only sees the URL of its
     * own server.
     */
    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    /**
     * The delegate class name is "com.cyridex.cosmetics.worker.cases." plus the given simple name,
     * and each flag pair becomes a boolean input value; the inline Executor makes both the
     * background executor and the task executor run on the calling thread, and the two updater
     * lambdas throw if a worker reports progress or asks to run in the foreground.
     */
    private fun run(worker: String, vararg flags: Pair<String, Boolean>): ListenableWorker.Result {
        val input = Data.Builder().putString("RouterWorkerDelegateClassName", "com.cyridex.cosmetics.worker.cases.$worker")
        flags.forEach { (key, value) -> input.putBoolean(key, value) }
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), input.build(), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() },
        )
        // get() blocks until the work's future completes; an exception thrown by the worker comes
        // out here as an ExecutionException.
        return DelegatingWorker(context, parameters).startWork().get()
    }

    /**
     * Read from the app's generated component on every access; the cast to OnSkinDatabase gives
     * access to openHelper for raw SQL.
     */
    private val database get() = (context.generatedComponent() as AppComponent).onSkinDatabase.get() as OnSkinDatabase

    /**
     * Each index first moves the cursor and then reads column 0, so element i is row i as a
     * String; an empty result gives an empty list, and use closes the cursor.
     */
    private fun strings(sql: String): List<String> = database.openHelper.readableDatabase.query(sql).use { cursor ->
        List(cursor.count) { cursor.moveToNext(); cursor.getString(0) }
    }

    /**
     * The key and product name are bound as arguments, and a fixed brand string fills the third
     * column.
     */
    private fun storeMystery(key: String, name: String) = database.openHelper.writableDatabase.execSQL(
        "INSERT INTO mystery_product (mystery_product_key, product_name, brand_name) VALUES (?, ?, ?)", arrayOf(key, name, "Dermalis"),
    )

    /**
     * Takes one snapshot of the preferences; a key that was never written reads as null rather
     * than false.
     */
    private fun flags() = runBlocking {
        context.mysteryProductDataStore.data.first().let { it[MysteryProductStore.gameActiveKey] to it[MysteryProductStore.gameEndedKey] }
    }

    /**
     * Both keys are written in a single edit, so the store never holds one new flag alongside one
     * old one.
     */
    private fun setFlags(active: Boolean, ended: Boolean) = runBlocking {
        context.mysteryProductDataStore.edit {
            it[MysteryProductStore.gameActiveKey] = active
            it[MysteryProductStore.gameEndedKey] = ended
        }
    }

    @Test
    fun popularProductsAndSunscreensAreStored() {
        assertEquals(ListenableWorker.Result.success(), run("FetchPopularProductsWorker"))
        val popular = strings("SELECT product_id FROM product_popular_id")
        // The product table must hold exactly the popular ids, no more and no fewer.
        assertEquals(9, popular.size)
        assertEquals(popular.toSet(), strings("SELECT product_id FROM product").toSet())

        // A fetch's sunscreens take the place of those stored before, listed in the backend's order (best rated first).
        database.openHelper.writableDatabase.execSQL("INSERT INTO sunscreen_product_id (product_id, timestamp) VALUES (?, ?)", arrayOf("101", 0L))
        // The row 101 inserted with timestamp 0 must be gone afterwards: the expected list of two
        // holds only 104 and 105, with 104 carrying the larger timestamp.
        assertEquals(ListenableWorker.Result.success(), run("FetchSunscreenProductsWorker"))
        assertEquals(2, strings("SELECT name FROM product WHERE product_id IN ('104', '105')").size)
        assertEquals(listOf("104", "105"), strings("SELECT product_id FROM sunscreen_product_id ORDER BY timestamp DESC"))
    }

    @Test
    fun withoutTheBackendSunscreensAreRetriedAndPopularProductsFail() {
        // Stopping the server first makes both fetches fail at the network.
        server.stop()
        assertEquals(ListenableWorker.Result.retry(), run("FetchSunscreenProductsWorker"))
        assertEquals(ListenableWorker.Result.failure(), run("FetchPopularProductsWorker"))
        // The product table stays empty, so neither worker wrote anything partial.
        assertEquals(emptyList<String>(), strings("SELECT product_id FROM product"))
    }

    @Test
    fun aChangedMysteryProductResetsTheGame() {
        setFlags(active = true, ended = false)
        // The stored card has the current key but another name: the game starts over without it.
        storeMystery("mystery-2024-06", "Old Serum")
        // The stored row is removed, and both flags become false.
        assertEquals(ListenableWorker.Result.success(), run("FetchMysteryProductWorker"))
        assertEquals(emptyList<String>(), strings("SELECT mystery_product_key FROM mystery_product"))
        assertEquals(false to false, flags())

        // The same card as the backend's is kept, and so are the flags.
        setFlags(active = true, ended = false)
        // The stored name matches the backend's, so the row and the flags (true, false) stay as
        // they were.
        storeMystery("mystery-2024-06", "Night Renewal Serum")
        assertEquals(ListenableWorker.Result.success(), run("FetchMysteryProductWorker"))
        assertEquals(listOf("mystery-2024-06"), strings("SELECT mystery_product_key FROM mystery_product"))
        assertEquals(true to false, flags())
    }

    /** Offline the mystery check fails and keeps the game (only the backend's "not found" resets it). */
    @Test
    fun aMysteryCheckWithoutTheBackendFailsAndKeepsTheGame() {
        setFlags(active = true, ended = false)
        storeMystery("mystery-2024-06", "Night Renewal Serum")
        server.stop()

        // Unlike the sunscreen fetch, this ends as failure rather than retry.
        assertEquals(ListenableWorker.Result.failure(), run("FetchMysteryProductWorker"))
        assertEquals(listOf("mystery-2024-06"), strings("SELECT mystery_product_key FROM mystery_product"))
        assertEquals(true to false, flags())
    }

    /** Leaving the game offline is retried later, with the game and its card as they were. */
    @Test
    fun leavingTheGameWithoutTheBackendIsRetriedAndKeepsTheGame() {
        setFlags(active = true, ended = false)
        storeMystery("mystery-2024-06", "Night Renewal Serum")
        server.stop()

        assertEquals(ListenableWorker.Result.retry(), run("LeftFromMysteryGameWorker"))
        // No product row was written, so the hidden product was not stored.
        assertEquals(emptyList<String>(), strings("SELECT product_id FROM product"))
        assertEquals(true to false, flags())
    }

    @Test
    fun leavingTheGameStoresTheHiddenProductAndEndsIt() {
        kotlinx.coroutines.runBlocking { ((context.generatedComponent() as app.di.AppComponent).syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow() } // the start's user sync
        // No stored card: nothing to leave.
        assertEquals(ListenableWorker.Result.failure(), run("LeftFromMysteryGameWorker"))
        setFlags(active = true, ended = false)
        storeMystery("mystery-2024-06", "Night Renewal Serum")

        // The card's product name is stored under product id 103, and the flags become inactive
        // and ended.
        assertEquals(ListenableWorker.Result.success(), run("LeftFromMysteryGameWorker"))
        assertEquals(listOf("Night Renewal Serum"), strings("SELECT name FROM product WHERE product_id = '103'"))
        assertEquals(false to true, flags())
        // The last user's mystery map records "left" under the card's key.
        assertEquals("left", server.api.users.values.last().mystery["mystery-2024-06"])
    }

    @Test
    fun winStatusIsResetOnlyWhileAGameIsActiveWhenAsked() {
        // With this flag set to true, the worker resets the flags only when the game is active.
        val check = ResetMysteryGameWinStatusWorker.KEY_NEED_TO_CHECK_ACTIVE_GAME to true
        setFlags(active = false, ended = true)
        assertEquals(ListenableWorker.Result.success(), run("ResetMysteryGameWinStatusWorker", check))
        // The game was inactive, so the flags (false, true) stay unchanged.
        assertEquals(false to true, flags())

        setFlags(active = true, ended = true)
        assertEquals(ListenableWorker.Result.success(), run("ResetMysteryGameWinStatusWorker", check))
        // The game was active, so both flags are reset to false even though ended was true.
        assertEquals(false to false, flags())
    }
}
