// Stands for androidx.core.app.NotificationCompat.Builder (R8 name m.f1_2): a real builder whose R8-named
// fields and members hand on to the real setters (the real fields are package-private).
package m

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

class f1_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    private fun field(name: String): Any? =
        NotificationCompat.Builder::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** Content title. */
    var e0: CharSequence?
        get() = field("mContentTitle") as CharSequence?
        set(value) { setContentTitle(value) }

    /** Content text. */
    var f0: CharSequence?
        get() = field("mContentText") as CharSequence?
        set(value) { setContentText(value) }

    /** The notification being built (its fields, such as icon, may be set directly). */
    val n0: Notification get() = field("mNotification") as Notification

    /** Group key. */
    var j0: String?
        get() = field("mGroupKey") as String?
        set(value) { setGroup(value) }

    /** Content intent. */
    var g0: PendingIntent?
        get() = field("mContentIntent") as PendingIntent?
        set(value) { setContentIntent(value) }

    /** Priority. */
    var c: Int
        get() = field("mPriority") as Int
        set(value) { setPriority(value) }

    /** Category. */
    var k0: String?
        get() = field("mCategory") as String?
        set(value) { setCategory(value) }

    /** Group summary flag. */
    var e: Boolean
        get() = field("mGroupSummary") as Boolean
        set(value) { setGroupSummary(value) }

    fun i(autoCancel: Boolean): f1_2 = apply { setAutoCancel(autoCancel) }

    fun j(style: NotificationCompat.Style?): f1_2 = apply { setStyle(style) }

    fun a(): Notification = build()

    companion object {
        /** limitCharSequenceLength: text longer than 5120 characters is cut there. */
        @JvmStatic
        fun c(text: CharSequence?): CharSequence? = limitCharSequenceLength(text)
    }
}
