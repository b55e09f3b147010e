package com.cyridex.cosmetics.presentation

import app.screen4.AppLoaderRunner
import android.app.Application
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.navigation5.TabsState
import app.screen2.HomeViewModel
import app.screen2.SkinScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import com.cyridex.cosmetics.OnSkinApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The app starts as its host starts it: the manifest's Application (OnSkinApplication) is made, then the launcher
 * intent creates MainActivity: the activity component is looked up on its first context (ActivityStartCallback),
 * the splash is installed and the main view model, made through the activity component's Hilt factory, lets it go
 * once the app start has chosen the start destination.
 * The navigation host's first screen is the tab host: the registry gives it for TabsState, the started
 * activity composes it, and the activity component makes its view model from the graph.
 */
@RunWith(AppLoaderRunner::class)
class MainActivityLaunchTest {

    @After
    fun handBackWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun launcherIntentCreatesMainActivityWithItsComponentAndViewModel() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(context is OnSkinApplication)
        // WorkManager, which the app's startup provider sets up once per process (the tab host's interactors use it)
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())

        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val activity = controller.get()

        assertTrue(activity.injected)
        // The splash stays until the start has chosen where it leads: with no start flags, the tab host.
        val deadline = System.currentTimeMillis() + 30_000
        while (activity.viewModel.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertFalse(activity.viewModel.isLoading)
        assertEquals(mainui.EmptyUi, activity.viewModel.state.value.mainUi)
        assertTrue(ScreenRegistry.get(TabsState.instance) is SkinScreen)
        val home = ViewModelProvider(activity, activity.defaultViewModelProviderFactory)[HomeViewModel::class.java]
        assertFalse(home.uiState().value.isLoading)
        // The tab host's compose root would stay with the compose test tools, which would wait on it in later tests.
        controller.pause().stop().destroy()
    }
}
