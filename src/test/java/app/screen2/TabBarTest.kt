/*
 * Hosts only the bottom bar in a plain ComponentActivity, inside a TabNavigator that starts on the
 * registry's home tab. The HomeViewModel and ProfileInteractor come from the app's generated
 * component. Each bar event is passed to the view model's onAction. The navigator is captured from
 * the composition, so tab selection is checked on it directly. The recorded tab switch is polled
 * on the interactor's tab value, and the camera action is read as the first of the view model's
 * events. The steps run in order: Community, then Home, then camera.
 */
package app.screen2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.di.AppComponent
import app.di.SwitchingProvider
import app.navigation2.TabUi
import app.resume3.ProfileInteractor
import app.screen4.AppLoaderRunner
import app.tabs.AppTab
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.tab.TabNavigator
import com.cyridex.cosmetics.OnSkinApplication
import home.action.AppEvent
import home.action.OpenScannerAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.CommunityTabDestination
import navigation.HomeTabDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/**
 * The tab host's bottom bar (app.executor.AppUtilsKt.BottomNavigationBar, as the host's content places it over
 * the host's view model): tapping the Community item selects the community tab on the tab navigator and records the
 * tab switch in the view model's profile interactor; tapping Home goes back to the home tab; the camera action asks the
 * host to open the scanner.
 */
@RunWith(AppLoaderRunner::class)
class TabBarTest {
    /**
     * This rule is empty, so it drives whatever content the activity sets, and it serves only for
     * finding and clicking nodes.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * The system property is set when the test instance is created, before anything in the test
     * reads the base URL.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun tappingATabSelectsItAndRecordsTheSwitch() {
        releaseStaleUiDispatcher()
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // Unlike the other tests, this one uses the default Configuration, so WorkManager tasks
        // run on its own executor rather than inline.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build()))
        val graph = context.generatedComponent() as AppComponent
        // The view model is built straight from the component by its id, outside any activity's
        // view model store.
        val viewModel = SwitchingProvider(graph, AppComponent.HOME_VIEW_MODEL_ID).get() as HomeViewModel
        // The later check on tabs.tab relies on this being the interactor that the view model
        // records to.
        val tabs = graph.profileInteractorProvider.get() as ProfileInteractor
        val homeTab = ScreenRegistry.get(HomeTabDestination) as AppTab
        // This is assigned on each composition of the TabNavigator content and read by the
        // assertions after idling.
        var navigator: TabNavigator? = null
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            TabNavigator(homeTab) {
                navigator = it
                // Every event is cast to AppEvent; an event of any other type would throw here.
                app.executor.BottomNavigationBar(Modifier, { event: Any? -> viewModel.onAction(event as AppEvent) },
                    x1.o_2.of(currentComposer), 0)
            }
        }

        try {
            rule.onNodeWithText(context.getString(R.string.community_tab_title)).performClick()
            rule.waitForIdle()
            // The selection is synchronous on the navigator, so waitForIdle is enough before
            // comparing.
            assertEquals(ScreenRegistry.get(CommunityTabDestination), navigator!!.current)
            val end = System.currentTimeMillis() + 30_000
            // The recorded switch arrives asynchronously, so this loop idles the main looper for
            // up to 30 seconds of wall time; if it runs out, the next assertion fails with the
            // last value.
            while (tabs.tab.value != TabUi.COMMUNITY && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
            assertEquals(TabUi.COMMUNITY, tabs.tab.value)

            // The Home item is found by its label, the home_toolbar_title string.
            rule.onNodeWithText(context.getString(R.string.home_toolbar_title)).performClick()
            rule.waitForIdle()
            assertEquals(homeTab, navigator!!.current)

            // The camera action between the tabs (no tab role) asks the host to open the scanner.
            rule.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)).performClick()
            // Idling lets the click's handler run before the event is read.
            shadowOf(Looper.getMainLooper()).idle()
            // This takes the first event emitted after the click; if none arrives within 30
            // seconds, withTimeout throws.
            assertEquals(OpenScannerAction, runBlocking { withTimeout(30_000) { viewModel.events().first() } })
        } finally {
            // Because this is in finally, the activity is destroyed even when an assertion fails.
            controller.pause().stop().destroy()
        }
    }
}
