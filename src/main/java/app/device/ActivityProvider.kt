package app.device

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The activity the user is on (the last one resumed and not yet paused), for work that needs an activity, such as the
 * profile's privacy options form. Made once with the app's graph, so it sees every activity from the start.
 */
class ActivityProvider(application: Application) : Application.ActivityLifecycleCallbacks {
    private var current: WeakReference<Activity>? = null

    /** The same activity for the billing flow: the first commit's setter, AppLifecycleBinder's callbacks, is out. */
    val holder = app.activityref.ActivityHolder()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The resumed activity, or null when none is on screen. */
    fun currentActivity(): Activity? = current?.get()

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
        holder.activityRef = current
    }

    override fun onActivityPaused(activity: Activity) {
        if (current?.get() === activity) {
            current = null
            holder.activityRef = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
