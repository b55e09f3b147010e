package app.appsflyer

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/** Remembers whether the AppsFlyer SDK has been started (AppsFlyerInitializer starts it once consent allows). */
class AppsflyerStarter {
    val started = AtomicBoolean(false)

    companion object {
        /** Reports each request to start the SDK, whether or not it has started already. */
        @JvmStatic
        fun onStartRequested() {
            Log.d("AppsFlyer", "start requested")
        }
    }
}
