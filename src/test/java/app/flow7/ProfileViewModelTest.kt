/*
 * Drives ProfileViewModel by calling onAction, then reads its state flow and its events flow. One
 * in-memory SignedInUser object implements all four interfaces the view model is built from. The
 * names it saves and the analytics events it is sent go into lists the assertions read. Before
 * each test the main dispatcher is swapped for an unconfined test dispatcher, and it is reset
 * after. Work the view model starts on Dispatchers.Main then runs inside each onAction call, so
 * the assertions can read its results as soon as onAction returns.
 */
package app.flow7

import app.screen4.AppLoaderRunner
import android.app.Application
import analytics.AnalyticsEvent
import analytics.AvatarClickEvent
import app.text2.FoxAvatar
import app.premium2.PremiumStatus
import app.steps.PremiumInteractor
import app.user.LoggedIn
import app.user.ServerUserId
import app.user.SyncType
import app.user.UserAvatar
import app.user.UserEmail
import app.user.UserIdentity
import contract.EditAvatarClicked
import contract.NameChanged
import contract.NameSaved
import contract.OpenAvatarSelection
import contract.SaveNameClicked
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profiledomain.ProfileInteractorType
import userdata.UserRepository
import userdomain.UserInteractor

/** Name & avatar: ProfileViewModel over a signed-in user kept in memory (nothing in the build implements its interactors yet). */
// Under Robolectric: the main dispatcher's lookup reads android.os.Build, which on the plain class path breaks later Robolectric tests.
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ProfileViewModelTest {
    /**
     * The stored flow is the single source for every read: user is that flow with nulls dropped,
     * observeUserInfo returns the flow itself, and getUserInfo reads its current value.
     * updateUserName records the name and then replaces the LoggedIn with a copy that carries the
     * new name, so every observer sees the save. getStatus throws, so any call to it fails the
     * test; the premium flag comes only from isPremium, which always emits true.
     */
    private class SignedInUser(name: String) : UserInteractor, UserRepository, PremiumInteractor, ProfileInteractorType {
        /**
         * It starts signed in with the constructor's name and the FOX avatar, which the first test
         * expects to be shown as FoxAvatar.INSTANCE.
         */
        val stored = MutableStateFlow<UserIdentity?>(LoggedIn("u1", ServerUserId(7), UserEmail("ann@example.com"), name, UserAvatar.FOX, SyncType.SYNC, null))
        val saved = mutableListOf<String>()
        val tracked = mutableListOf<AnalyticsEvent>()
        override val user = stored.filterNotNull()
        override val session = flowOf<Any?>("session-1")
        override suspend fun refreshUser(force: Boolean) {}
        /**
         * The cast needs stored to hold a LoggedIn, which it does from construction onwards
         * because this is the only place that writes it.
         */
        override suspend fun updateUserName(name: String) { saved += name; stored.value = (stored.value as LoggedIn).copy(name = name) }
        override fun observeUserInfo() = stored
        override suspend fun getUserInfo() = stored.value
        override suspend fun getStatus(): PremiumStatus = error("not asked")
        override fun isPremium() = flowOf(true)
        override suspend fun refreshPremiumStatus() {}
        override suspend fun increaseProductScanCount() {}
        override suspend fun incrementProductsSearchCount() {}
        override suspend fun track(event: AnalyticsEvent) { tracked += event }
    }

    /**
     * The same object is passed for each of the four parameters, so whichever interface the view
     * model uses for a call reaches the same stored state and the same lists.
     */
    private fun viewModel(user: SignedInUser) = ProfileViewModel(user, user, user, user)

    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun reset() = Dispatchers.resetMain()

    /** The stored name, avatar and premium show; a name over 20 characters is flagged and saved cut to 20. */
    @Test
    fun savesALongNameCutTo20Characters() = runBlocking {
        // The name is 26 characters long, and its first 20 characters are exactly its first two
        // words, so the expected saved value is that 20-character prefix.
        val user = SignedInUser("Annabelle Marguerite Smith")
        val viewModel = viewModel(user)
        val shown = viewModel.state.value
        // The three values are compared as one list, so a failure shows name, limit flag and
        // premium flag together.
        assertEquals(listOf<Any>("Annabelle Marguerite Smith", true, true), listOf(shown.name, shown.isUserNameCharacterLimitPassedOver, shown.isPremium))
        assertSame(FoxAvatar.INSTANCE, shown.avatar)
        // No NameChanged comes first, so the save uses the name loaded from the user flow: it is
        // over the limit, so it is cut to 20 characters.
        viewModel.onAction(SaveNameClicked)
        assertEquals(listOf("Annabelle Marguerite"), user.saved)
        assertEquals("Annabelle Marguerite", viewModel.state.value.name)
        // first() suspends until an event arrives; runBlocking keeps the test alive while it
        // waits.
        assertEquals(NameSaved, viewModel.events.first())
    }

    /** A typed name is saved as typed; a blank one is not saved and the stored name comes back. */
    @Test
    fun savesATypedNameAndRestoresABlankOne() = runBlocking {
        val user = SignedInUser("Ann")
        val viewModel = viewModel(user)
        // The typed name has 7 characters, which is under 20, so the over-limit flag stays false.
        viewModel.onAction(NameChanged("Ann Lee"))
        assertFalse(viewModel.state.value.isUserNameCharacterLimitPassedOver)
        viewModel.onAction(SaveNameClicked)
        // A name of two spaces is blank: the expectations below have it saved nowhere and the
        // shown name return to the stored one.
        viewModel.onAction(NameChanged("  "))
        viewModel.onAction(SaveNameClicked)
        assertEquals(listOf("Ann Lee"), user.saved)
        assertEquals("Ann Lee", viewModel.state.value.name)
        // Each first() takes the next event. Two NameSaved events are expected: one from the typed
        // save and one from the blank save, even though the blank save wrote nothing.
        assertEquals(listOf(NameSaved, NameSaved), listOf(viewModel.events.first(), viewModel.events.first()))
    }

    /** The avatar tap is tracked and opens the avatar choice. */
    @Test
    fun avatarTapOpensTheChoice() = runBlocking {
        val user = SignedInUser("Ann")
        val viewModel = viewModel(user)
        viewModel.onAction(EditAvatarClicked)
        // Equality with a one-element list proves exactly one event was tracked, and that it was
        // AvatarClickEvent.
        assertTrue(user.tracked == listOf(AvatarClickEvent))
        assertEquals(OpenAvatarSelection, viewModel.events.first())
    }
}
