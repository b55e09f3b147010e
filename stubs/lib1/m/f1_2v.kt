// R8 member v of androidx.core.app.NotificationCompat.Builder (m.f1_2): the lock-screen visibility
// (setVisibility; 0 = VISIBILITY_PRIVATE). An extension beside m/f1_2.kt, handing on to the real setter.
package m

import androidx.core.app.NotificationCompat

var f1_2.v: Int
    get() = NotificationCompat.Builder::class.java.getDeclaredField("mVisibility").apply { isAccessible = true }.getInt(this)
    set(value) {
        setVisibility(value)
    }
