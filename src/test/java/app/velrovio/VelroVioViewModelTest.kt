/*
 * Covers the report-a-mistake form: a typed message, a picked photo and Send end in a WorkManager
 * job tagged with the view model's WORK_TAG. The test reads that job's input data back from
 * WorkManager's own database. The first test runs the registered destination in the main activity
 * and answers the photo picker through a Robolectric activity result, then waits for the job and
 * the confirmation sheet. The second builds the view model directly with the graph's user
 * repository and collects its events. It checks that a message without a photo, or a blank
 * message, never enables sending or queues anything.
 */
package app.velrovio

import app.community.releaseStaleUiDispatcher
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.dialog.DialogHost
import app.navigation5.VelroVioScreen
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import product3.ProductId
import stubs.backend.BackendServer

/**
 * Report a mistake: the product's VelroVioScreen destination opens the form in the main activity, whose send
 * queues the report for worker 62 (through the routing DelegatingWorker), on the app's graph and WorkManager.
 */
@RunWith(AppLoaderRunner::class)
class VelroVioViewModelTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * The property is set as the instance is built and cleared in stop(), so each test talks to
     * its own server.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    /**
     * A getter, so each use asks ApplicationProvider for the current application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @Before
    fun initializeWorkManager() {
        // Initializes only when no instance exists, since a second initialize throws.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Returns the model with a list that its events flow fills. Collection runs in viewModelScope,
     * so events are added only as the main looper runs.
     */
    private fun form(): Pair<VelroVioViewModel, List<VelroVioSent>> {
        val graph = app.generatedComponent() as AppComponent
        val vm = VelroVioViewModel(app, graph.userRepositoryProvider.get() as domain.UserRepository)
        val events = ArrayList<VelroVioSent>()
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        return vm to events
    }

    /**
     * Runs the paused main looper's work due within the next 100 ms.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The queued reports' input (read off the main thread, as Room wants). */
    private fun reports(message: String): List<Data> = CompletableFuture.supplyAsync {
        // Input Data is read from each job's work spec, looked up by the id that getWorkInfosByTag
        // returns. Only reports whose user_message equals the given message are kept.
        val specs = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        WorkManager.getInstance(app).getWorkInfosByTag(VelroVioViewModel.WORK_TAG).get()
            .map { specs.getWorkSpec(it.id.toString())!!.input }.filter { it.getString("user_message") == message }
    }.get()

    /**
     * From the destination: the message typed, a photo picked in the gallery picker, Send: the report is queued for
     * worker 62, and the "report sent" sheet opens; its OK closes it.
     */
    @Test
    fun sendingTheFormQueuesTheReportForWorker62() {
        releaseStaleUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        val activity = controller.get()
        activity.setContent { DialogHost { Navigator(ScreenRegistry.get(VelroVioScreen(ProductId("p1")))) } }
        controller.start().resume().visible()
        rule.onNodeWithText("Describe the mistake").performTextInput("The SPF is 30, not 50")
        rule.onNodeWithText("Attach a photo").performClick()
        val photo = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/7")
        // The attach click started an activity for result. Answering that intent with RESULT_OK
        // and the photo URI plays the picker's reply.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        // A node reading "7" shows the picked photo was taken into the form.
        rule.onNodeWithText("7").assertExists()
        rule.onNodeWithText("Send").performClick()

        // The job is awaited before the sheet. Each poll idles the looper 100 ms so the send's
        // coroutine and the enqueue can finish.
        rule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            reports("The SPF is 30, not 50").isNotEmpty()
        }
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodesWithText("Thank you! Your report was sent.").fetchSemanticsNodes().isNotEmpty()
        }
        // single() also fails unless exactly one report with this message was queued.
        val data = reports("The SPF is 30, not 50").single()
        // The job runs through a delegating worker, and this key names the class it routes to.
        assertEquals("com.cyridex.cosmetics.worker.cases.VelroVioWorker", data.getString("RouterWorkerDelegateClassName"))
        assertEquals(photo.toString(), data.getString("image_url"))
        // Only the presence of the user's e-mail and name keys is checked, not their values.
        assertTrue(data.keyValueMap.keys.containsAll(listOf("user_email", "user_name")))

        rule.onNodeWithText("OK").performClick()
        // OK must remove the sheet: the wait ends only when no node shows its text.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodesWithText("Thank you! Your report was sent.").fetchSemanticsNodes().isEmpty()
        }
        controller.pause().stop().destroy()
    }

    /** The worker sends one photo a report: without a photo (or without a message) the form can't send. */
    @Test
    fun aReportNeedsAMessageAndAPhoto() {
        releaseStaleUiDispatcher()
        val (vm, events) = form()
        // A message alone leaves the send button disabled.
        vm.onAction(OnMessageChanged("Wrong brand"))
        assertFalse(vm.currentState.isButtonEnabled)
        // Send while disabled must emit nothing and queue nothing, which is checked after idling
        // below.
        vm.onAction(OnSendClick)
        // After a pick of three images, the attach button must report disabled.
        vm.onAction(OnUserChooseImagesFromPicker(listOf(Uri.parse("content://media/1"), Uri.parse("content://media/2"),
            Uri.parse("content://media/3"))))
        assertFalse(vm.currentState.attachPhotoButtonEnabled)
        // A message of one space counts as empty: the button stays disabled even with images
        // chosen.
        vm.onAction(OnMessageChanged(" "))
        assertFalse(vm.currentState.isButtonEnabled)
        // Five 100 ms idles give any event or enqueue time to surface before the empty checks.
        repeat(5) { idle() }
        assertEquals(emptyList<VelroVioSent>(), events)
        // Neither message may have reached WorkManager; summing both counts checks them at once.
        assertEquals(0, reports("Wrong brand").size + reports(" ").size)
    }
}
