/*
 * Runs at app startup through androidx.startup and builds an ActivityLifecycleTracker from the
 * Application and a fresh main-thread coroutine scope, with no initializers required before it.
 */
package com.cyridex.cosmetics.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.lifecycle3.ActivityLifecycleTracker

class ActivityStateInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // The cast needs the context passed to create to be the Application instance, which App
        // Startup supplies.
        ActivityLifecycleTracker(context as Application, context.createScope())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and Main runs
     * them on the UI thread.
     */
    private fun Context.createScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
