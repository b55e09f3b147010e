/*
 * Forwards every activity lifecycle callback except save-instance-state to the tracker's logEvent.
 * For MainActivity it also emits a created, resumed or stopped state into the StateHolder's state.
 * Each emit runs in a coroutine launched on tracker.scope, so a suspending emit does not hold up
 * the lifecycle callback.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.lifecycle.StateHolder
import app.lifecycle2.CreatedState
import app.lifecycle2.ResumedState
import app.lifecycle2.StoppedState
import com.cyridex.cosmetics.presentation.MainActivity
import kotlinx.coroutines.launch

class ActivityLifecycleObserver(
    private val tracker: ActivityLifecycleTracker,
    private val analytics: StateHolder,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        tracker.logEvent(activity, "Created")
        tracker.scope.launch {
            // The MainActivity check runs inside the coroutine, so other activities still launch a
            // coroutine that does nothing.
            if (activity is MainActivity) analytics.state.emit(CreatedState.INSTANCE)
        }
    }

    /**
     * Destroyed, paused and started are only logged and emit no state.
     */
    override fun onActivityDestroyed(activity: Activity) {
        tracker.logEvent(activity, "Destroyed")
    }

    override fun onActivityPaused(activity: Activity) {
        tracker.logEvent(activity, "Paused")
    }

    override fun onActivityResumed(activity: Activity) {
        tracker.logEvent(activity, "Resumed")
        tracker.scope.launch {
            if (activity is MainActivity) analytics.state.emit(ResumedState.INSTANCE)
        }
    }

    /**
     * Neither logs nor emits anything for this callback.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // empty
    }

    override fun onActivityStarted(activity: Activity) {
        tracker.logEvent(activity, "Started")
    }

    override fun onActivityStopped(activity: Activity) {
        tracker.logEvent(activity, "Stopped")
        tracker.scope.launch {
            if (activity is MainActivity) analytics.state.emit(StoppedState.INSTANCE)
        }
    }
}
