package com.cyridex.cosmetics.initializer

import app.screen4.AppLoaderRunner
import android.app.Application
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.lifecycle2.CreatedState
import app.lifecycle2.ResumedState
import app.lifecycle2.StoppedState
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * App Startup runs ActivityStateInitializer (as the manifest's startup provider names it); its tracker
 * watches the activities and pushes MainActivity's created / resumed / stopped states into the graph's
 * StateHolder. ApplicationInitializer runs after WorkManager's initializer and starts the ResponseListener, which
 * hands those states on to the graph's lifecycle interactor. (AppInitializer is one per process, so one test.)
 */
@RunWith(AppLoaderRunner::class)
class ActivityStateInitializerTest {

    @Test
    fun trackerPushesMainActivityLifecycleIntoTheAppStateHolder() {
        val application = ApplicationProvider.getApplicationContext<Application>() as OnSkinApplication
        val startup = AppInitializer.getInstance(application)
        startup.initializeComponent(ApplicationInitializer::class.java)
        assertTrue(WorkManager.isInitialized())
        startup.initializeComponent(ActivityStateInitializer::class.java)
        val graph = application.generatedComponent() as AppComponent
        val state = graph.stateHolder.get().state
        val lifecycle = graph.lifecycleInteractor.get()

        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CreatedState.INSTANCE, state.value)

        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ResumedState.INSTANCE, state.value)
        assertEquals(ResumedState.INSTANCE, lifecycle.syncedState)

        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(StoppedState.INSTANCE, state.value)
        assertEquals(StoppedState.INSTANCE, lifecycle.syncedState)
    }
}
