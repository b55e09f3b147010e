/*
 * Tests the suggestions dialog's view model directly. It is constructed with a
 * SkinHelperInteractor over the application context, under a plain Application rather than through
 * Hilt. An unconfined test dispatcher replaces Dispatchers.Main, so state and events can be read
 * right after each pushAction. The test loads the suggestions and checks the first one and the
 * count, then selects one and closes, reading one event after each step.
 */
package app.skinhelper2

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.questionnaire.items.SuggestionUi
import app.repository2.SkinHelperInteractor
import app.suggestion.ui.CloseDialog
import app.suggestion.ui.CloseDialogAndSendSuggestion
import app.suggestion.ui.LoadSuggestions
import app.suggestion.ui.OnCloseClick
import app.suggestion.ui.OnSelectSuggestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Skin helper chat: the all-suggestions dialog lists the app's suggested questions and sends the picked one. */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class AllSuggestionsViewModelTest {
    /**
     * Main is set before and reset after each test, so the test dispatcher does not leak into
     * other tests.
     */
    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun loadsTheSuggestionsAndSendsThePickedOneOrJustCloses() = runBlocking {
        val viewModel = SkinHelperViewModel(SkinHelperInteractor(ApplicationProvider.getApplicationContext()))
        // The list stays empty until LoadSuggestions is pushed.
        assertEquals(emptyList<SuggestionUi>(), viewModel.state.value.suggestions)
        viewModel.pushAction(LoadSuggestions)
        val suggestions = viewModel.state.value.suggestions
        assertEquals(SuggestionUi("How do I find out my skin type?"), suggestions.first())
        // Five suggestions are expected, with the first matching the text above.
        assertEquals(5, suggestions.size)

        viewModel.pushAction(OnSelectSuggestion(suggestions[3]))
        // events.first() suspends until one event arrives, so it takes the event the selection
        // produced, which carries suggestion 3 back for sending.
        assertEquals(CloseDialogAndSendSuggestion(suggestions[3]), viewModel.events.first())
        viewModel.pushAction(OnCloseClick)
        // OnCloseClick closes the dialog with no suggestion attached.
        assertEquals(CloseDialog, viewModel.events.first())
    }
}
