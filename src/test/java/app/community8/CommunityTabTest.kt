/*
 * Composes the Community tab inside a plain ComponentActivity, handing the composition a hand-made
 * ViewModelStoreOwner that already holds the tab's view model. The three segment destinations are
 * registered to ListScreen instances that only print a label. That way the visible pane can be
 * told apart by its text, and each tap's effect is checked by counting that text.
 */
package app.community8

import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import app.community3.CommunityQuestionViewModel
import app.data.DataCoordinator
import app.data.FollowedQuestionDao
import app.navigation5.CommunityPopularScreen
import app.navigation5.CommunitySavedScreen
import app.navigation5.CommunityTopicScreen
import app.network3.appClient
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import com.cyridex.database.OnSkinDatabase
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Community tab as the tab host composes it: the tab opens on the Popular segment's list and a tap on
 * another segment goes through the tab's view model, whose effect swaps the list pane's screen. Plain screens stand
 * for the segments' lists here (their own view models are tested in CommunityTopicsScreenTest / CommunityQuestionListsTest).
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class CommunityTabTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start()
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
        .allowMainThreadQueries().build()

    /**
     * The label is both the shown text and the key; as a data class, two ListScreens with the same
     * label are also equal.
     */
    private data class ListScreen(val label: String) : Screen {
        override val key: String get() = label

        @Composable
        override fun Content() = Text(label)
    }

    @After
    fun stop() {
        database.close()
        server.stop()
    }

    @Test
    fun aSegmentTapSwapsTheListPane() {
        releaseStaleUiDispatcher()
        // ScreenRegistry is global; these registrations are what the tab's navigation gets when it
        // resolves the segment screens.
        ScreenRegistry {
            register<CommunityPopularScreen> { ListScreen("popular questions") }
            register<CommunityTopicScreen> { ListScreen("topics") }
            register<CommunitySavedScreen> { ListScreen("saved questions") }
        }
        // Its client is built without a token, unlike the clients in the other tests.
        val interactor = CommunityQuestionViewModel(DataCoordinator(appClient(server, 1), FollowedQuestionDao(database), Dispatchers.IO))
        // The tab's view model stands in the store the tab reads it from, as the activity's factory would put it.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // The returned instance is not kept: creating it through the provider stores it in the
        // owner's store under its class, where a lookup of CommunityViewModel finds it.
        ViewModelProvider.create(owner, viewModelFactory { initializer { CommunityViewModel(interactor) } })[CommunityViewModel::class]

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The provider makes the tab read view models from owner instead of the activity's own
            // store.
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { CommunityTab.Content() }
        }
        // Asserted without waiting: the Popular pane must be there from the first composition.
        rule.onNodeWithText("popular questions").assertExists()

        rule.onNodeWithText("Saved").performClick()
        // Waits for exactly one node with the new label, since the swap goes through the view
        // model's effect rather than happening in the click itself.
        rule.waitUntil(30_000) { rule.onAllNodesWithTextCount("saved questions") == 1 }
        // After the swap, the previous pane has left the composition.
        rule.onNodeWithText("popular questions").assertDoesNotExist()

        rule.onNodeWithText("Topics").performClick()
        rule.waitUntil(30_000) { rule.onAllNodesWithTextCount("topics") == 1 }
    }

    /**
     * Counts matching nodes in the merged tree; zero means the label is absent.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
