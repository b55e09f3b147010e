package com.cyridex.cosmetics.worker

import app.screen4.AppLoaderRunner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.worker.cases.DownloadFbBannerWorker
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executor
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 65 as WorkManager runs it: DelegatingWorker asks the app's graph for DownloadFbBannerWorker (factory 40 over
 * the banner interactor at 41, which holds the billing at 3), and the banner archive its work names is unzipped.
 */
@RunWith(AppLoaderRunner::class)
class BannerWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val archive = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("index.html")); zip.write("<html>upgrade</html>".toByteArray()); zip.closeEntry()
        }
    }.toByteArray()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/banners/upgrade_v3.zip") { exchange ->
            exchange.sendResponseHeaders(200, archive.size.toLong())
            exchange.responseBody.use { it.write(archive) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun bannerWorkerIsBuiltByTheGraphAndUnzipsTheArchive() {
        val input = Data.Builder()
            .putString("RouterWorkerDelegateClassName", "com.cyridex.cosmetics.worker.cases.DownloadFbBannerWorker")
            .putString(DownloadFbBannerWorker.KEY_URL, "http://127.0.0.1:${server.address.port}/banners/upgrade_v3.zip")
            .build()
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() },
        )

        assertEquals(ListenableWorker.Result.success(), DelegatingWorker(context, parameters).startWork().get())
        assertEquals("<html>upgrade</html>", File(context.filesDir, "banner/upgrade_v3/index.html").readText())
    }
}
