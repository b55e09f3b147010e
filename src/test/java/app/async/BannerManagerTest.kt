/*
 * Runs DownloadFbBannerWorker end to end against a local HTTP server that serves a one-entry zip
 * and counts each request. The worker is built by hand from WorkerParameters whose executors run
 * tasks on the calling thread. It gets a BannerManager assembled from config and repository
 * objects over a FirebaseRemoteConfig, and the test blocks on startWork(). The test then reads the
 * unzipped file under filesDir/banner and checks that no html_-prefixed folder remains. A second
 * run for the same URL must leave the request count at one.
 */
package app.async

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.adapter.Adapter
import app.billing.LocalBillingManager
import app.config.RemoteConfigFetcher
import app.init.BannerDirectory
import app.remoteconfig.RemoteConfigProvider
import app.remoteconfig.RemoteConfigSource
import app.remoteconfig.RemoteConfigWrapper
import app.tasks2.BannerRepository
import app.tasks2.StartupConfigHolder
import com.cyridex.cosmetics.worker.cases.DownloadFbBannerWorker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executor
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import local.analytics.LocalAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * DownloadFbBannerWorker has BannerManager download the banner archive its work names and unzip it into
 * the banner folder; an archive already unzipped there is not fetched again.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class BannerManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Incremented on the server's handler thread; the test reads it only after both blocking
     * worker runs have returned.
     */
    private var downloads = 0
    /**
     * The zip is built once in memory with a single entry, index.html, whose text is read back
     * from the unzipped folder.
     */
    private val archive = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("index.html")); zip.write("<html>limits</html>".toByteArray()); zip.closeEntry()
        }
    }.toByteArray()
    /**
     * Port 0 lets the system pick a free port, read back from server.address when building the
     * URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Only this path is served; the test expects its file name without .zip, limits_v2, as the
        // unzipped folder's name.
        createContext("/banners/limits_v2.zip") { exchange ->
            downloads++
            exchange.sendResponseHeaders(200, archive.size.toLong())
            exchange.responseBody.use { it.write(archive) }
        }
        start()
    }

    /**
     * stop(0) closes the server without waiting for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    private fun manager(): BannerManager {
        // Each call builds new objects, so the two runs share nothing in memory; the second run's
        // skip can only come from what the first left on disk.
        val config = FirebaseRemoteConfig(context)
        val startup = StartupConfigHolder(context, Dispatchers.IO, Adapter(null as Any?), RemoteConfigFetcher(config),
            RemoteConfigWrapper(config), RemoteConfigProvider(config), RemoteConfigSource(config))
        val repository = BannerRepository(Dispatchers.IO, BannerDirectory(context, 0), null, Adapter(null as Any?), null, RemoteConfigProvider(config))
        // The banner pages take no part in billing here.
        val billing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocalBillingManager::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as LocalBillingManager
        // Every method of the billing proxy throws, so any billing call made during a download
        // fails the worker run.
        return BannerManager(MainScope(), startup, repository, LocalAnalytics(), billing)
    }

    private fun download(url: String): ListenableWorker.Result {
        // Runs each task at once on the calling thread, so no background pool is involved.
        val direct = Executor { it.run() }
        // The input data holds only the URL under KEY_URL. The two trailing lambdas take progress
        // and foreground updates and throw if the worker uses either.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString(DownloadFbBannerWorker.KEY_URL, url).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() },
        )
        // startWork() returns a future; get() blocks until the worker's result is set.
        return DownloadFbBannerWorker(context, parameters, Dispatchers.IO, manager()).startWork().get()
    }

    @Test
    fun bannerArchiveIsDownloadedAndUnzippedOnce() {
        val url = "http://127.0.0.1:${server.address.port}/banners/limits_v2.zip"

        assertEquals(ListenableWorker.Result.success(), download(url))
        val folder = File(context.filesDir, "banner")
        assertEquals("<html>limits</html>", File(folder, "limits_v2/index.html").readText())
        // The unzip must not leave a folder under the html_-prefixed name.
        assertFalse(File(folder, "html_limits_v2").exists())

        assertEquals(ListenableWorker.Result.success(), download(url))
        // One request in total shows the second run returned success without downloading again.
        assertEquals(1, downloads)
    }
}
