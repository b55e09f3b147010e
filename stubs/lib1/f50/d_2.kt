// Stands for the crash reporter's logger (R8 name f50.d_2, after Crashlytics' Logger): d_2.a is the shared one,
// a(level) tells whether a level is logged (INFO and above, or when the tag is loggable), e logs a verbose
// line, f an error with its cause.
package f50

import android.util.Log

class d_2(private val tag: String) {
    fun a(level: Int): Boolean = Log.INFO <= level || Log.isLoggable(tag, level)

    fun e(message: String) {
        if (a(Log.VERBOSE)) Log.v(tag, message, null)
    }

    fun f(message: String, cause: Throwable?) {
        if (a(Log.ERROR)) Log.e(tag, message, cause)
    }

    companion object {
        @JvmField
        val a = d_2("FirebaseCrashlytics")
    }
}
