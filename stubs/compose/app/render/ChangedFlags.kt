/* Compiled-form runtime helper under an app-like name: androidx.compose.runtime's updateChangedFlags, handed on to x1.p_2. */
package app.render

object ChangedFlags {
    @JvmStatic fun update(flags: Int): Int = x1.p_2.k(flags)
}
