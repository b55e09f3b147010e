/*
 * Builds a DelegatingWorker by hand, as WorkManager would, with parameters whose executors run
 * tasks inline and whose input names the delegate class. It then checks that the mistake report
 * reaches BackendServer with the message, the email and one image. Before each test the profile
 * sync runs as on the app's start, so the app holds a session on the server before the worker
 * runs. The second test clears the server's sessions first, so the stored token is refused and has
 * to be renewed before the report succeeds.
 */
package com.cyridex.cosmetics.worker

import app.screen4.AppLoaderRunner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.cyridex.cosmetics.OnSkinApplication
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * The report-a-mistake worker as WorkManager runs it: DelegatingWorker asks the app's graph (OnSkinApplication -> AppComponent's
 * workerFactory()) for the named worker, which reports the mistake to the backend stand-in.
 */
@RunWith(AppLoaderRunner::class)
class DelegatingWorkerTest {
    /**
     * Field initializers run in order, so the base URL property is set before the context field
     * below is read.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @Before
    fun startUserSync() {
        // getOrThrow makes a failed sync fail the test setup instead of leaving the worker without
        // a user.
        runBlocking { ((context.generatedComponent() as app.di.AppComponent).syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow() } // the start's user sync
    }

    private fun runReportMistakeWorker(): ListenableWorker.Result {
        // A three-byte temporary file whose path goes in as image_url; the report's image count of
        // 1 comes from it.
        val image = File.createTempFile("picked", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // RouterWorkerDelegateClassName names the class DelegatingWorker asks the graph's worker
        // factory to build; the other keys are that worker's input.
        val input = Data.Builder()
            .putString("RouterWorkerDelegateClassName", "com.cyridex.cosmetics.worker.cases.VelroVioWorker")
            .putString("user_email", "ann@example.org").putString("user_name", "Ann")
            .putString("user_message", "Wrong INCI list").putString("image_url", image.path)
            .build()
        // Background work runs on the calling thread, so the future below completes without
        // another thread.
        val direct = Executor { it.run() }
        // The two zeros are the run attempt count and the generation; the two lambdas are the
        // progress and foreground updaters, which throw if the worker calls them.
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() },
        )

        // startWork returns a future; get() blocks until the delegate's result is in.
        return DelegatingWorker(context, parameters).startWork().get()
    }

    @Test
    fun reportMistakeWorkerIsBuiltByTheGraphAndSendsTheReport() {
        assertEquals(ListenableWorker.Result.success(), runReportMistakeWorker())

        // single() fails if the server got no report or more than one.
        val report = server.api.reports.single()
        assertTrue(report.description!!.startsWith("Wrong INCI list"))
        assertTrue("ann@example.org" in report.description!!)
        assertEquals(1, report.images)
    }

    /** A stored session the backend no longer knows is renewed before the report goes. */
    @Test
    fun aRefusedStoredTokenIsRenewedBeforeTheReportIsSent() {
        // With the server's sessions gone, the token the app stored in setup is no longer known
        // there.
        server.api.sessions.clear()

        assertEquals(ListenableWorker.Result.success(), runReportMistakeWorker())
        // Exactly one report, so renewing the token did not send the report twice.
        assertEquals(1, server.api.reports.size)
    }
}
