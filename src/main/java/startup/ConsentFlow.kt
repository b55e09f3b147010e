package startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.tasks2.CmpManagerHolder
import java.lang.ref.WeakReference

/**
 * The start's consent step: the consent info is requested with the current activity through the CMP manager
 * (consentInteractor.cmpManager); without an activity it is skipped.
 */
class ConsentFlow(
    val activityTracker: CurrentActivityTracker,
    val consentInteractor: CmpManagerHolder,
) {
    /** No activity to ask with: nothing is requested and the consent state stays as it is (no result yet). */
    fun skipConsent() = Unit
}

/** The activity last resumed and not yet paused (null while none is in front). */
class CurrentActivityTracker(application: Application) : Application.ActivityLifecycleCallbacks {
    private var current: WeakReference<Activity>? = null

    val activity: Activity? get() = current?.get()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
