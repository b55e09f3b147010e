package app.flow7

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.auth.source.SignInSource
import app.di.AppComponent
import app.di.SwitchingProvider
import app.profile.ui.AvatarSave
import app.profile.ui.AvatarSelected
import app.screen4.AppLoaderRunner
import app.skin.sync.SkinSyncCoordinator
import app.user.LoggedIn
import app.user.SyncType
import app.user.UserAvatar
import avatar.AvatarViewModel
import com.cyridex.cosmetics.OnSkinApplication
import contract.NameChanged
import contract.SaveNameClicked
import domain.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.concurrent.Executor
import stubs.backend.BackendServer

/**
 * Name & avatar through the app graph's view models (401, 402) for a user signed in on the backend stand-in:
 * a saved name or avatar is stored, not yet synced, and worker 63 is queued with it and sends it to the account.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class NameAndAvatarSaveTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph get() = app.generatedComponent() as AppComponent
    private val users get() = graph.userRepositoryProvider.get() as UserRepository

    @Before
    fun signIn() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // A fresh WorkManager on this test's application; the work runs as soon as it is enqueued.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val coordinator = graph.syncCoordinatorProvider.get() as SkinSyncCoordinator
        coordinator.handleUserState()
        assertTrue(coordinator.requestEmailVerification("mia@example.com", SignInSource.Profile).isSuccess)
        val code = server.api.emailCodes.getValue("mia@example.com")
        assertTrue(coordinator.submitAnalysis("mia@example.com", code, SignInSource.Profile).isSuccess)
    }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        Dispatchers.resetMain()
        server.stop()
        System.clearProperty("api.base.url")
    }

    /** Waits for [check], running what the main looper has queued (WorkManager starts its workers there). */
    private suspend fun until(check: suspend () -> Boolean) =
        withTimeout(30_000) { while (!check()) { if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle(); delay(20) } }

    /** The input of the work queued under [name], once there is one. */
    private suspend fun queuedInput(name: String): Data = withContext(Dispatchers.IO) {
        var input: Data? = null
        until {
            val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().firstOrNull()
            input = info?.let { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(it.id.toString())?.input }
            input != null
        }
        input!!
    }

    private suspend fun storedUser() = users.getCurrentUser() as LoggedIn

    /** The screen shows the stored name (not sent yet, so not refreshed from the server); the one typed is saved. */
    @Test
    fun savedNameIsStoredAndSentByWorker63() = runBlocking {
        users.saveLoggedInUser(storedUser().copy(name = "Mia", synchronizationType = SyncType.NOT_SYNC))
        val vm = SwitchingProvider(graph, 401).get() as ProfileViewModel
        until { vm.currentState.name == "Mia" }
        vm.pushAction(NameChanged("Mia Rose"))
        vm.pushAction(SaveNameClicked)

        val input = queuedInput("UpdateUserNameWorker")
        assertEquals("Mia Rose", input.getString("USER_NAME_TO_UPDATE"))
        assertEquals("com.cyridex.cosmetics.worker.cases.UpdateUserNameWorker", input.getString("RouterWorkerDelegateClassName"))
        assertEquals("Mia Rose", storedUser().name)
        // The work's run sends it to the account (PUT auth/v1/users/me).
        until { server.api.users.values.any { it.email == "mia@example.com" && it.name == "Mia Rose" } }
    }

    /** The user's own avatar can't be saved again; another one picked is stored and sent, and the picker closes. */
    @Test
    fun pickedAvatarIsStoredAndSentByWorker63() = runBlocking {
        val vm = SwitchingProvider(graph, 402).get() as AvatarViewModel
        val closed = mutableListOf<Unit>()
        val collecting = launch(Dispatchers.Main) { vm.effects.collect { closed += it } }
        val own = storedUser().userAvatar
        until { vm.currentState.userAvatarId?.id == own.id }
        assertEquals(listOf(own.id), vm.currentState.avatars.filter { it.isSelected }.map { it.id.id })
        assertFalse(vm.currentState.canUpdateAvatar)

        val other = UserAvatar.entries.first { it != own }
        vm.pushAction(AvatarSelected(other.id))
        assertEquals(listOf(other.id), vm.currentState.avatars.filter { it.isSelected }.map { it.id.id })
        assertTrue(vm.currentState.canUpdateAvatar)
        vm.pushAction(AvatarSave)

        assertEquals(other.id, queuedInput("UpdateUserAvatarWorker").getInt("USER_AVATAR_TO_UPDATE", -1))
        until { closed.isNotEmpty() }
        assertEquals(other, storedUser().userAvatar)
        until { server.api.users.values.any { it.email == "mia@example.com" && it.avatar == other.id.toString() } }
        collecting.cancel()
    }
}
