package app.velrovio

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.dalmezo.VelroVioScreenContent
import app.di.AppComponent
import app.navigation5.VelroVioScreen
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import com.cyridex.cosmetics.OnSkinApplication
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import product3.ProductId

/**
 * Job 24, report a mistake: the product's VelroVioScreen destination opens the form, whose send queues the report
 * for worker 62 (through the routing DelegatingWorker), on the app's graph and WorkManager.
 */
@RunWith(AppLoaderRunner::class)
class VelroVioViewModelTest {
    private val app get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @Before
    fun initializeWorkManager() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    @After
    fun stop() = WorkManagerImpl.setDelegate(null)

    private fun form(): Pair<VelroVioViewModel, List<VelroVioSent>> {
        val graph = app.generatedComponent() as AppComponent
        val vm = VelroVioViewModel(app, graph.userRepositoryProvider.get() as domain.UserRepository)
        val events = ArrayList<VelroVioSent>()
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        return vm to events
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The queued reports' input (read off the main thread, as Room wants). */
    private fun reports(message: String): List<Data> = CompletableFuture.supplyAsync {
        val specs = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        WorkManager.getInstance(app).getWorkInfosByTag(VelroVioViewModel.WORK_TAG).get()
            .map { specs.getWorkSpec(it.id.toString())!!.input }.filter { it.getString("user_message") == message }
    }.get()

    @Test
    fun sendingTheFormQueuesTheReportForWorker62() {
        assertEquals(VelroVioScreenContent(ProductId("p1")), ScreenRegistry.get(VelroVioScreen(ProductId("p1"))))
        val (vm, events) = form()
        val photo = Uri.parse("content://media/external/images/7")
        vm.onAction(OnMessageChanged("The SPF is 30, not 50"))
        vm.onAction(OnUserChooseImagesFromPicker(listOf(photo)))
        vm.onAction(OnSendClick)

        val end = System.currentTimeMillis() + 15_000
        while (events.isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        if (events.isEmpty()) fail("the report was not sent")
        val data = reports("The SPF is 30, not 50").single()
        assertEquals("com.cyridex.cosmetics.worker.cases.VelroVioWorker", data.getString("RouterWorkerDelegateClassName"))
        assertEquals(photo.toString(), data.getString("image_url"))
        assertTrue(data.keyValueMap.keys.containsAll(listOf("user_email", "user_name")))
    }

    /** The worker sends one photo a report: without a photo (or without a message) the form can't send. */
    @Test
    fun aReportNeedsAMessageAndAPhoto() {
        val (vm, events) = form()
        vm.onAction(OnMessageChanged("Wrong brand"))
        assertFalse(vm.currentState.isButtonEnabled)
        vm.onAction(OnSendClick)
        vm.onAction(OnUserChooseImagesFromPicker(listOf(Uri.parse("content://media/1"), Uri.parse("content://media/2"),
            Uri.parse("content://media/3"))))
        assertFalse(vm.currentState.attachPhotoButtonEnabled)
        vm.onAction(OnMessageChanged(" "))
        assertFalse(vm.currentState.isButtonEnabled)
        repeat(5) { idle() }
        assertEquals(emptyList<VelroVioSent>(), events)
        assertEquals(0, reports("Wrong brand").size + reports(" ").size)
    }
}
