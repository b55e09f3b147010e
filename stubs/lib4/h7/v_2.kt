package h7

import android.util.Log
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.gms.internal.play_billing.zzji

/**
 * The billing library's log sink (R8 name h7.v_2; the library keeps its own copy package-private):
 * sends each log entry through the datatransport Transport set in c, unless setting it up failed (b).
 */
class v_2 {
    @JvmField var b: Boolean = false
    @JvmField var c: Transport<zzji>? = null

    fun q(entry: zzji) {
        if (b) {
            Log.w("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            c?.send(Event.ofData(entry))
        } catch (t: Throwable) {
            Log.w("BillingLogger", "logging failed.", t)
        }
    }
}
