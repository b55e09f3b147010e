/*
 * Wires up the lifecycle pipeline when it is constructed. It resolves the StateHolder through the
 * application's entry point, pairs it with this tracker in an ActivityLifecycleObserver, and
 * registers that observer with the application. Activity lifecycle events after registration then
 * reach logEvent.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import androidx.lifecycle.t_2
import app.delegate2.ComponentDelegate
import app.di.AppComponent
import app.item2.Analytics
import app.lifecycle.StateHolderEntryPoint
import app.logging.LogSink
import util.resolveEntryPoint
import app.viewmodel.ViewModelOwnerDispatcher

class ActivityLifecycleTracker(
    application: Application,
    val scope: ViewModelOwnerDispatcher,
) : t_2 {
    init {
        val context = application.applicationContext
        val entryPoint = context.resolveEntryPoint(StateHolderEntryPoint::class.java)
        // The cast requires the resolved entry point to be an AppComponent; otherwise construction
        // fails with a ClassCastException.
        val stateHolder = (entryPoint as AppComponent).stateHolder
        // Passing this from init works because scope, which the observer reads, is a constructor
        // property assigned before init runs.
        val observer = ActivityLifecycleObserver(this, stateHolder.get())
        application.registerActivityLifecycleCallbacks(observer)
    }

    fun logEvent(activity: Activity, event: String) {
        Analytics.log(LogSink.instance, "LIFECYCLE")
        activity.localClassName
        ComponentDelegate.trackLifecycle()
    }
}
