/*
 * Drives SkinHelperViewModel as the Hilt view-model factory builds it, against either the local
 * BackendServer or a small HttpServer that refuses requests with a chosen status. Each test reads
 * the state's question rows and may collect events or actions in the view model's scope. await
 * pumps the Robolectric main looper until a condition holds. The cases are a normal answer, a
 * double send, a 429 that triggers an action and keeps the question unsent, its resend, and a 500
 * that shows the error and drops the question. Whichever server a test starts sets stop, so @After
 * can shut it down.
 */
package app.skinhelper

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.login2.SkinHelperState
import app.questionnaire.items.AnswerItemUi
import app.questionnaire.items.QuestionItemUi
import app.screen4.AppLoaderRunner
import app.skinhelper.action.SkinHelperAction
import app.skinhelper3.BannerResult
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.database.OnSkinDatabase
import com.sun.net.httpserver.HttpServer
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import product2.ErrorDialogType
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import skinstate.QuestionSubmitted
import skinstate.ResendClicked
import skinstate.SendClicked
import skinstate.TextChanged
import stubs.backend.BackendServer

/**
 * The skin helper chat, through its view model as the activity's Hilt factory makes it (the graph's chat
 * interactor, the chat tables, the chat API): the welcome message, a question and the backend's answer; a message
 * limit opens the skin helper's subscription banner and keeps the question unsent.
 */
@RunWith(AppLoaderRunner::class)
class SkinHelperViewModelTest {
    private val app get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private var stop: () -> Unit = {}

    @After
    fun stopServer() {
        stop()
        // Cleared after stopping so the next test's server sets its own URL.
        System.clearProperty("api.base.url")
    }

    private fun viewModel(): SkinHelperViewModel {
        // The builder from i8.s_2 gets a fresh SavedStateHandle and a RetainedLifecycleImpl. The
        // built component is then read as Hilt's entry point to the view-model map, and getValue
        // throws if SkinHelperViewModel is missing from it.
        val component = i8.s_2(11, app.generatedComponent() as AppComponent, Unit).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build() as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        return component.hiltViewModelMap.getValue(SkinHelperViewModel::class.java).get() as SkinHelperViewModel
    }

    /**
     * Polls for up to 15 seconds. Each round runs 100 ms of main-looper time so posted work lands,
     * checks the condition, then sleeps 20 ms of real time for work on other threads. On timeout
     * the test fails, naming what it waited for.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("$what did not happen")
    }

    /**
     * Casts the state on every read, so a state that is not SkinHelperState throws here.
     */
    private val SkinHelperViewModel.rows get() = (state.value as SkinHelperState).questions

    /**
     * Sets the field text and then sends, in that order, as a user would type and tap.
     */
    private fun SkinHelperViewModel.ask(question: String) {
        pushAction(TextChanged(TextFieldValue(question)))
        pushAction(SendClicked)
    }

    @Test
    fun welcomesThenAnswersAQuestion() {
        val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
        stop = { server.stop() }
        val vm = viewModel()
        val effects = ArrayList<Any?>()
        // Collection starts before anything is asked, so every event emitted afterwards is
        // recorded.
        vm.viewModelScope.launch { vm.events.collect { effects += it } }

        await("the welcome message") { vm.rows.isNotEmpty() }
        // single() also asserts the welcome message is the only row.
        assertEquals(AnswerItemUi(null, 0, app.getString(R.string.skin_helper_welcome_message)), vm.rows.single())
        assertTrue((vm.state.value as SkinHelperState).showSuggestionBlock)

        vm.ask("Is niacinamide good for oily skin?")
        // Three rows are expected: the welcome, the question and its answer.
        await("the answer") { vm.rows.size == 3 }
        val question = vm.rows[1] as QuestionItemUi
        // notSent false shows the question actually went out.
        assertEquals("Is niacinamide good for oily skin?" to false, question.text to question.notSent)
        val answer = vm.rows[2] as AnswerItemUi
        // The answer carries its question's id, which is how the two rows are paired.
        assertEquals(question.id, answer.id)
        assertTrue(answer.text.isNotBlank())
        // Exactly one event arrived, so sending emitted nothing besides QuestionSubmitted.
        assertEquals(listOf<Any?>(QuestionSubmitted), effects)
        (vm.state.value as SkinHelperState).let { assertTrue(!it.showLoading && !it.showSuggestionBlock && it.textFieldText.text.isEmpty()) }
    }

    @Test
    fun aSecondSendWithinHalfASecondIsIgnored() {
        val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
        stop = { server.stop() }
        val vm = viewModel()
        await("the welcome message") { vm.rows.isNotEmpty() }

        vm.ask("Is niacinamide good for oily skin?")
        // The second question is sent right after the first, before any answer has arrived.
        vm.ask("Is retinol safe?")
        await("the answer") { vm.rows.size >= 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // After the answer and 300 more ms of looper time there is still only one question row, so
        // the second send was dropped rather than queued.
        assertEquals(listOf("Is niacinamide good for oily skin?"), vm.rows.filterIsInstance<QuestionItemUi>().map { it.text })
    }

    /** A server that answers every request with [status]; [asked] counts the chat questions it got; from the
     * [answerFrom]th on, a chat question gets an answer. */
    private fun failingServer(status: Int, asked: AtomicInteger, answerFrom: Int = Int.MAX_VALUE) {
        // Port 0 lets the system pick a free port, read back below for the base URL; a backlog of
        // 0 takes the system default.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { ex ->
            val answered = ex.requestURI.path.endsWith("chat/v1/chat/completions") && asked.incrementAndGet() >= answerFrom
            // A success uses the choices, message, content shape; a refusal uses a status and
            // detail body sent with the error code.
            val body = (if (answered) """{"created":1700000000,"choices":[{"message":{"content":"Yes: a rich SPF 50 cream."}}]}"""
                else """{"status":$status,"detail":"refused"}""").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // The content length is the body's byte count, so the client reads exactly that body.
            ex.sendResponseHeaders(if (answered) 200 else status, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        http.start()
        // Replaces stop so that @After stops this server.
        stop = { http.stop(0) }
        // Each test calls this before viewModel(), so the URL is in place when the view model is
        // built.
        System.setProperty("api.base.url", "http://127.0.0.1:${http.address.port}/api/")
    }

    @Test
    fun aMessageLimitOpensTheSkinHelperBannerAndKeepsTheQuestion() {
        // The chat API answers every question with 429 (the message limit); with no subscription the user is unpaid.
        val asked = AtomicInteger()
        failingServer(429, asked)
        val vm = viewModel()
        val actions = ArrayList<SkinHelperAction>()
        // Collects the actions flow, separate from events, to catch what the limit triggers.
        vm.viewModelScope.launch { vm.actions.collect { actions += it } }

        await("the welcome message") { vm.rows.isNotEmpty() }
        vm.ask("Which sunscreen for dry skin?")
        await("the banner") { actions.isNotEmpty() }
        // Exactly one action arrives, and it is SkinHelperOpenSkinCareQuestionnaire.
        assertEquals(listOf<SkinHelperAction>(SkinHelperAction.SkinHelperOpenSkinCareQuestionnaire), actions)
        await("the unsent question") { (vm.rows.getOrNull(1) as? QuestionItemUi)?.notSent == true }
        // Two rows, the welcome and the unsent question, with no answer row.
        assertEquals(2, vm.rows.size)
        assertTrue(!(vm.state.value as SkinHelperState).showLoading)

        // Closing the banner without a purchase does not send the question again.
        vm.onBannerResult(BannerResult.CLOSED_WITHOUT_PURCHASE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The looper run plus a real-time sleep give any resend time to reach the server; the
        // counter still at 1 shows none was made.
        Thread.sleep(300)
        assertEquals(1, asked.get())
        assertTrue((vm.rows[1] as QuestionItemUi).notSent)

        // Any typed text, blanks too, enables the send button, also when the chat's rows are read again.
        vm.pushAction(TextChanged(TextFieldValue("  ")))
        // The database comes from the same graph, so the view model's Room instance sees the
        // write.
        val database = (app.generatedComponent() as AppComponent).onSkinDatabase.get() as OnSkinDatabase
        // The no-op update writes chat_questions without changing data. It runs on another thread,
        // as Room by default refuses queries on the main thread. Room's invalidation then makes
        // flows over the table emit again, so the rows are read anew.
        kotlin.concurrent.thread { database.runInTransaction { database.openHelper.writableDatabase.execSQL("UPDATE chat_questions SET not_sent = not_sent") } }.join()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The button stays enabled with only spaces typed, even after the rows were reloaded.
        assertTrue((vm.state.value as SkinHelperState).isSendButtonEnabled)
    }

    /** The question a message limit stopped is sent again by its resend tap and answered once the limit lets it. */
    @Test
    fun aStoppedQuestionIsSentAgainByItsResendAndAnswered() {
        val asked = AtomicInteger()
        // The first chat request gets 429 and the resend is answered.
        failingServer(429, asked, answerFrom = 2)
        val vm = viewModel()
        await("the welcome message") { vm.rows.isNotEmpty() }
        vm.ask("Which sunscreen for dry skin?")
        await("the unsent question") { (vm.rows.getOrNull(1) as? QuestionItemUi)?.notSent == true }

        vm.pushAction(ResendClicked(vm.rows[1] as QuestionItemUi))
        // Three rows with the question flagged sent shows the same row was updated rather than a
        // second question added.
        await("the answer") { vm.rows.size == 3 && !(vm.rows[1] as QuestionItemUi).notSent }
        assertEquals("Yes: a rich SPF 50 cream.", (vm.rows[2] as AnswerItemUi).text)
        // Exactly two chat requests: the original and the one resend.
        assertEquals(2, asked.get())
    }

    @Test
    fun aFailedAnswerShowsTheErrorSheetAndDropsTheQuestion() {
        // A 500 on every request, with a counter that is never read.
        failingServer(500, AtomicInteger())
        val vm = viewModel()
        val actions = ArrayList<SkinHelperAction>()
        vm.viewModelScope.launch { vm.actions.collect { actions += it } }

        await("the welcome message") { vm.rows.isNotEmpty() }
        vm.ask("Is retinol safe?")
        await("the error sheet") { actions.isNotEmpty() }
        // A failure other than the limit gives the generic error type.
        assertEquals(listOf<SkinHelperAction>(SkinHelperAction.ShowError(ErrorDialogType.Generic)), actions)
        // Only the welcome row remains and loading is off, so the failed question was removed.
        await("the question dropped") { vm.rows.size == 1 && !(vm.state.value as SkinHelperState).showLoading }
    }
}
