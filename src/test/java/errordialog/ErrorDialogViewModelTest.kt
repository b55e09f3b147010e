package errordialog

import app.screen4.AppLoaderRunner
import android.app.Application
import app.ui.error.NoInternetConnectionError
import app.ui.error.NothingError
import app.ui.error.SomethingWentWrongError
import app.ui.error.SubscriptionInUpdateError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product2.ErrorDialogType
import update.error.CloseErrorDialog
import update.error.UpdateErrorAction
import update.error.UpdateErrorType

/** Error sheets: the sheet shows the texts of its error kind and closes on its button. */
// Under Robolectric: the main dispatcher's lookup reads android.os.Build, which on the plain class path breaks later Robolectric tests.
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ErrorDialogViewModelTest {
    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun showsTheTextsOfTheErrorKindThenCloses() = runBlocking {
        val viewModel = ErrorDialogViewModel()
        assertSame(NothingError.instance, viewModel.state.value.errorContentUi)
        viewModel.pushAction(UpdateErrorType(ErrorDialogType.Network))
        assertSame(NoInternetConnectionError.instance, viewModel.state.value.errorContentUi)
        viewModel.pushAction(UpdateErrorAction)
        assertEquals(CloseErrorDialog, viewModel.events.first())
        assertSame(NoInternetConnectionError.instance, viewModel.state.value.errorContentUi)
    }

    /** No connection is "no internet" too; unavailable is "subscription updating"; any other kind "something went wrong". */
    @Test
    fun mapsEachKindToItsTexts() {
        val shown = listOf(ErrorDialogType.NoConnection, ErrorDialogType.Unavailable, ErrorDialogType.Generic).map { kind ->
            ErrorDialogViewModel().apply { pushAction(UpdateErrorType(kind)) }.state.value.errorContentUi
        }
        assertEquals(listOf(NoInternetConnectionError.instance, SubscriptionInUpdateError.instance, SomethingWentWrongError.instance), shown)
    }
}
