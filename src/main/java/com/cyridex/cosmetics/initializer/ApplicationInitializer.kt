/*
 * Runs at app startup after WorkManager's initializer. It logs an analytics event and calls
 * ComponentDelegate.initialize(). It then gets a lifecycle interactor through a Hilt entry point
 * and starts a ResponseListener on it inside a long-lived main-thread coroutine scope.
 */
package com.cyridex.cosmetics.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import androidx.work.WorkManagerInitializer
import app.delegate2.ComponentDelegate
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me0.LogSink
import app.item2.Analytics
import app.lifecycle3.LifecycleEntryPoint
import app.lifecycle3.ResponseListener

class ApplicationInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Analytics.logEvent(LogSink, "")
        context.initializeSideEffects()
        startServices(context as Application)
    }

    private fun startServices(application: Application) {
        // The Hilt entry point is resolved from the application context, so the interactor comes
        // from the application-level component and not from an activity.
        val lifecycleInteractor = application
            .applicationContext
            .let {
                val entryPoint = EntryPointAccessors.fromApplication(
                    it,
                    LifecycleEntryPoint::class.java
                )

                entryPoint
            }.lifecycleInteractor.get()

        val listener = ResponseListener(lifecycleInteractor)

        // launch returns at once and start runs as a coroutine in scope, which nothing here
        // cancels, so the listener keeps running after create finishes.
        scope.launch { listener.start() }
    }

    /**
     * This property is initialised when the object is built, so it is ready before create calls
     * startServices even though it is declared below it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun Context.initializeSideEffects() {
        ComponentDelegate.initialize()
    }

    /**
     * App Startup runs WorkManagerInitializer before this create, so WorkManager is set up by the
     * time this code runs.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(WorkManagerInitializer::class.java)
    }
}
