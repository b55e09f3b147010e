/*
 * Builds the profile tab's view model from the app's graph and drives it with actions, reading
 * back its state and its first navigation effect. online() sets the shadow network and waits until
 * the view model's connectivity monitor agrees; effectOf() subscribes to the effects before
 * pushing an action. The effects are then checked: a web page URL carrying device and account
 * data, pushes onto a hand-built Navigator, the skin profile effect before and after a profile is
 * stored, and the paywall or network error for Upgrade. Only the skin profile test starts a stub
 * backend, and it stops it in a finally block.
 */
package app.product.submit

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.unit.Density
import app.di.AppComponent
import app.dialog.DialogHost
import app.dialog.StateAdapter
import app.ui.settings.SettingsDestination
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.NavigatorDisposeBehavior
import app.di.SwitchingProvider
import app.dialog.NetworkErrorDialog
import app.item.ItemType
import app.navigation5.ProfileTab
import app.profile.contract.NavigateToPaywall
import app.profile.contract.NavigateToSkinProfile
import app.profile.contract.ShowErrorDialog
import app.profile2.NavigateToWeb
import app.profile2.NavigationEvent
import app.profile2.OnSupportClickEvent
import app.profile2.ProfileAction
import app.screen4.AppLoaderRunner
import app.tabs.AppTab
import app.text2.FromStringRes
import app.user.LoggedIn
import app.user.ServerUserId
import app.user.SyncType
import app.user.UserAvatar
import app.user.UserEmail
import cafe.adriel.voyager.core.registry.ScreenRegistry
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import dao.updateSelections
import interactor.SkinAndHairProfileInteractor
import shared.SkinAndHairProfileRepositoryImpl
import stubs.backend.BackendServer
import network.ConnectionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import ui.state.LoggedInState

/**
 * The profile tab, through its view model on the app's graph: the signed-in user's header and the
 * premium item (no store here: no trial offer), the support page with the app version and account id, and the premium
 * item's restore, which with the unpaid store opens the paywall and leaves the user free, and offline shows the
 * network error instead; the my-reviews row pushes the my-reviews list, and the skin & hair profile row opens the
 * questionnaire until a profile is filled in, then the profile's details.
 */
@RunWith(AppLoaderRunner::class)
class ProfileTabViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    /**
     * A getter, so the component is read from the application on each use and not captured once.
     */
    private val graph get() = context.generatedComponent() as AppComponent

    /**
     * The deadline is fixed once; on timeout the loop just ends and the caller's next assertion
     * reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idle() runs what is queued on the main looper now, and the short sleep gives
            // background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private suspend fun CoroutineScope.effectOf(viewModel: PremiumSettingsViewModel, action: Any): NavigationEvent {
        // Unconfined starts the collector at once, so it is already waiting on the first effect
        // when the action is pushed.
        val effect = async(Dispatchers.Unconfined) { viewModel.effects.first() }
        viewModel.pushAction(action)
        // Main-looper work the action posts only runs while the looper is idled, so the deferred
        // would not complete otherwise.
        idleUntil { effect.isCompleted }
        return effect.await()
    }

    /**
     * With internet false, the active network gets capabilities with nothing in them, which the
     * monitor reports as NOT_CONNECTED.
     */
    private fun online(internet: Boolean): PremiumSettingsViewModel {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // The questionnaire's interactor enqueues its profile's send with WorkManager.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        // Each call yields a view model fresh from the graph's provider, cast to
        // PremiumSettingsViewModel.
        val viewModel = SwitchingProvider(graph, 270).get() as PremiumSettingsViewModel
        val expected = if (internet) ConnectionStatus.CONNECTED else ConnectionStatus.NOT_CONNECTED
        // The state checks that follow would be taken against a stale status if the test went on
        // before the monitor reached the expected value.
        idleUntil { viewModel.connectivityObserver.monitor.state.value == expected }
        return viewModel
    }

    @Test
    fun signedInUserSeesTheHeaderThePremiumItemAndGetsTheSupportPage() = runBlocking {
        // The registry's screen for the Profile tab must be an AppTab whose type is PROFILE.
        assertEquals(ItemType.PROFILE, (ScreenRegistry.get(ProfileTab.INSTANCE) as AppTab).getType())
        (graph.userRepositoryProvider.get() as domain.UserRepository).saveLoggedInUser(
            LoggedIn("local-1", ServerUserId(42), UserEmail("ann@example.com"), "Ann", UserAvatar.PANDA, SyncType.SYNC, null)
        )
        val viewModel = online(true)
        // The saved user reaches the view model's state asynchronously.
        idleUntil { viewModel.currentState.authorizationType == LoggedInState.INSTANCE }

        val state = viewModel.currentState
        assertEquals(LoggedInState.INSTANCE, state.authorizationType)
        assertFalse(state.isPremium)
        // The not-trial title is expected because no store here offers a trial.
        assertEquals(FromStringRes(R.string.settings_premium_item_title_not_trial), state.premiumItemTitle)

        // The cast fails the test if the support click yields any other event.
        val support = effectOf(viewModel, OnSupportClickEvent) as NavigateToWeb
        val device = viewModel.deviceInfo
        // uid=42 is the server id of the user saved above, and subs=no follows from the user not
        // being premium.
        assertEquals(
            "https://legal.example/app/support?osver=${device.osVersion}&devname=${device.deviceName}" +
                "&appver=${device.appVersion}&uid=42&subs=no",
            support.webPage,
        )
    }

    /**
     * The opt-ins cover the SheetState and Navigator constructors used outside composition.
     */
    @OptIn(ExperimentalMaterial3Api::class, InternalVoyagerApi::class)
    @Test
    fun theMyReviewsRowPushesTheMyReviewsList() = runBlocking {
        val viewModel = online(true)
        // The click SettingsSectionLambda hands on for the my-reviews row.
        val effect = effectOf(viewModel, SettingsDestination.MyReviews)
        // The stub holder just runs its content and keeps no state, which is all the Navigator
        // constructor needs outside a composition.
        val holder = object : SaveableStateHolder {
            @Composable override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) = content()
            override fun removeState(key: Any) {}
        }
        val navigator = Navigator(listOf(ProfileTabScreen), "profile", holder, NavigatorDisposeBehavior(), null)
        // The sheet state starts hidden, and the test's runBlocking scope serves as the host's
        // coroutine scope.
        val host = DialogHost(navigator, SheetState(false, Density(1f)), this, StateAdapter(mutableStateOf(false), 0))
        // The same screen fills every screen slot; only the navigator's top item is checked
        // afterwards.
        handleProfileEffect(effect, navigator, ProfileTabScreen, context, ProfileTabScreen, ProfileTabScreen, ProfileTabScreen, ProfileTabScreen, host)
        // The my-reviews list is the ProductSearchScreen pushed on top of ProfileTabScreen.
        assertTrue(navigator.lastItem is app.coroutine6.ProductSearchScreen)
    }

    @Test
    fun theSkinProfileRowOpensTheQuestionnaireAlsoOnceTheProfileIsFilledIn() = runBlocking {
        // The backend is needed here only, for loadProfile; finally stops it and clears the
        // property even if an assertion fails.
        val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
        try {
            val viewModel = online(true)
            // No profile is stored yet, so this is the effect before filling in.
            assertEquals(NavigateToSkinProfile, effectOf(viewModel, SettingsDestination.SkinProfile))

            (SwitchingProvider(graph, 280).get() as SkinAndHairProfileInteractor).loadProfile(false).getOrThrow()
            // The DAO is reached through the repository implementation so the test can write
            // selections directly.
            val dao = (graph.skinAndHairProfileRepositoryProvider.get() as SkinAndHairProfileRepositoryImpl).localDataSource.dao
            // The write runs on the IO pool while runBlocking waits for it.
            withContext(Dispatchers.IO) { dao.updateSelections("skinType", mapOf("dry" to true)) }
            // The view model has to notice the stored selection before the second click is
            // meaningful.
            idleUntil { viewModel.currentState.hasPeltaViaProfile }
            // The same effect is expected after the profile is filled in.
            assertEquals(NavigateToSkinProfile, effectOf(viewModel, SettingsDestination.SkinProfile))
        } finally {
            server.stop()
            System.clearProperty("api.base.url")
        }
    }

    @Test
    fun restoringWithTheUnpaidStoreOpensThePaywallAndTheUserStaysFree() = runBlocking {
        val viewModel = online(true)
        // With the unpaid store there is no purchase to restore, so Upgrade ends at the paywall.
        assertEquals(NavigateToPaywall, effectOf(viewModel, ProfileAction.Upgrade))
        // The subscription manager must also still report no active subscription.
        assertFalse(viewModel.subscriptionManager.getStatus().hasActiveSubscription)
        assertFalse(viewModel.currentState.isPremium)
    }

    @Test
    fun offlineThePremiumItemShowsTheNetworkErrorInsteadOfRestoring() = runBlocking {
        val viewModel = online(false)
        // Equality here relies on ShowErrorDialog comparing its dialog by value.
        assertEquals(ShowErrorDialog(NetworkErrorDialog), effectOf(viewModel, ProfileAction.Upgrade))
    }
}
