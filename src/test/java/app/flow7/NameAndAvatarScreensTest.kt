package app.flow7

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.auth.source.SignInSource
import app.di.AppComponent
import app.navigation5.UserInformationScreen
import app.screen4.AppLoaderRunner
import app.skin.sync.SkinSyncCoordinator
import app.user.LoggedIn
import app.user.SyncType
import app.user.UserAvatar
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import domain.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * Name & avatar (job 42) from the destinations the app registers, in the main activity with their view models from
 * the activity's view-model factory: the name screen shows the signed-in user's name; a tap on the avatar opens the
 * picker, whose save is enabled once another animal is picked; saving it goes back with that avatar stored and worker
 * 63 queued with it.
 */
@RunWith(AppLoaderRunner::class)
class NameAndAvatarScreensTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph get() = app.generatedComponent() as AppComponent
    private val users get() = graph.userRepositoryProvider.get() as UserRepository

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun waitFor(check: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        check()
    }

    @Test
    fun nameScreenOpensThePickerWhichSavesAnotherAvatar() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        runBlocking {
            val coordinator = graph.syncCoordinatorProvider.get() as SkinSyncCoordinator
            coordinator.handleUserState()
            assertTrue(coordinator.requestEmailVerification("mia@example.com", SignInSource.Profile).isSuccess)
            assertTrue(coordinator.submitAnalysis("mia@example.com", server.api.emailCodes.getValue("mia@example.com"), SignInSource.Profile).isSuccess)
            users.saveLoggedInUser((users.getCurrentUser() as LoggedIn).copy(name = "Mia", userAvatar = UserAvatar.BEAR, synchronizationType = SyncType.NOT_SYNC))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        controller.get().setContent { Navigator(ScreenRegistry.get(UserInformationScreen.INSTANCE)) }
        controller.start().resume().visible()

        waitFor { rule.onAllNodes(hasText("Mia")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("User profile image").performClick()
        waitFor { rule.onAllNodes(hasContentDescription("Save")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Save").assertIsNotEnabled()

        // Back and Save come first; then the animals in their order (BEAR, the user's, then CAT).
        rule.onAllNodes(hasClickAction())[3].performClick()
        waitFor { runCatching { rule.onNodeWithContentDescription("Save").assertIsEnabled() }.isSuccess }
        rule.onNodeWithContentDescription("Save").performClick()

        waitFor { rule.onAllNodes(hasContentDescription("Save")).fetchSemanticsNodes().isEmpty() }
        assertEquals(UserAvatar.CAT, runBlocking { users.getCurrentUser() }!!.userAvatar)
        val input = runBlocking(Dispatchers.IO) {
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateUserAvatarWorker").get().single()
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        }
        assertEquals(UserAvatar.CAT.id, input.getInt("USER_AVATAR_TO_UPDATE", -1))
        controller.pause().stop().destroy()
    }
}
