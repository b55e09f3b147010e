package account.ui

import app.screen4.AppLoaderRunner
import accountstate.AccountAction
import accountstate.AccountEffect
import android.app.Application
import app.user.LoggedIn
import app.user.ServerUserId
import app.user.SyncType
import app.user.UserAvatar
import app.user.UserEmail
import domain.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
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
import profile.AccountActionKind
import java.lang.reflect.Proxy

/** Manage account: AccountViewModel shows the signed-in e-mail and opens the sign-out / delete dialogs. */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class AccountViewModelTest {
    private val user = MutableStateFlow<Any?>(null)
    private val calls = ArrayList<String>()
    // Nothing in the build implements UserRepository yet: the two members the view model uses, in memory.
    private val users = Proxy.newProxyInstance(UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)) { _, m, _ ->
        calls += m.name
        when (m.name) { "observeUser" -> user; "refreshUser" -> Unit; else -> error(m.name) }
    } as UserRepository

    private fun signedIn(email: String) = LoggedIn("u1", ServerUserId(7), UserEmail(email), "Ann", UserAvatar.FOX, SyncType.SYNC, null)

    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun reset() = Dispatchers.resetMain()

    /** The user is refreshed once; the e-mail shows when it comes and stays when the user goes or has none. */
    @Test
    fun showsTheLastKnownEmail() {
        val viewModel = AccountViewModel(users)
        assertEquals(listOf("observeUser", "refreshUser"), calls.sorted())
        assertEquals("", viewModel.state.value.email)
        user.value = signedIn("ann@example.com")
        assertEquals("ann@example.com", viewModel.state.value.email)
        user.value = signedIn("")
        user.value = null
        assertEquals("ann@example.com", viewModel.state.value.email)
    }

    /** Sign out and delete open the confirmation dialog of their kind; close closes the screen. */
    @Test
    fun actionsOpenTheirDialogOrClose() = runBlocking {
        val viewModel = AccountViewModel(users)
        val effects = listOf(AccountAction.SignOut, AccountAction.Delete, AccountAction.Close).map { viewModel.onAction(it); viewModel.events.first() }
        assertEquals(listOf(AccountEffect.ShowProfileActionDialog(AccountActionKind.SIGN_OUT),
            AccountEffect.ShowProfileActionDialog(AccountActionKind.DELETE), AccountEffect.CloseScreen), effects)
    }
}
