/*
 * Starts the AppsFlyer SDK with the current activity while the starter's started flag is false;
 * the constructor hands the consent state and a startAppsFlyer callback, with the scope, to h_2.V.
 */
package analytics.appsflyer

import app.activityref.ActivityHolder
import app.appsflyer.AppsflyerStarter
import app.tasks2.CmpManagerHolder
import com.appsflyer.AppsFlyerLib
import app.util3.h_2
import fd0.g0_2
import app.coroutines.x0_2

class AppsFlyerInitializer(
    scope: g0_2,
    val activityProvider: ActivityHolder,
    val cmpRepository: CmpManagerHolder,
    val appsflyerStarter: AppsflyerStarter,
) {
    init {
        h_2.V(
            x0_2(cmpRepository.cmpManager.consentState, { startAppsFlyer() }, 0),
            scope,
        )
    }

    fun startAppsFlyer() {
        // With no current activity the call does nothing, not even onStartRequested.
        activityProvider.activity?.run {
            with(appsflyerStarter) {
                // onStartRequested runs on both paths; the flag is set before the SDK start, so
                // later calls only report the request.
                if (started.get()) {
                    AppsflyerStarter.onStartRequested()
                    return@run
                }

                AppsflyerStarter.onStartRequested()
                started.set(true)
                AppsFlyerLib.getInstance().start(this@run)
            }
        }
    }
}
