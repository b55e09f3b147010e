// Stands for androidx.core.app.NotificationCompat.BigTextStyle (R8 short name v4.n_2); c is its big text.
package v4

import androidx.core.app.NotificationCompat

open class n_2 : NotificationCompat.BigTextStyle() {
    var c: CharSequence? = null
        set(value) {
            field = value
            bigText(value)
        }
}
