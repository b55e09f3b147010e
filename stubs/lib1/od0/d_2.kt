// Stands for a logger of the billing/settings code under an R8 name (od0.d_2): a() gives the shared logger,
// e logs an error line to logcat.
package od0

object d_2 {
    @JvmStatic
    fun a(): d_2 = this

    fun e(message: String) {
        android.util.Log.e("Settings", message)
    }
}
