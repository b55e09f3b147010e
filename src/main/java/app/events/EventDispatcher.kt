package app.events

/**
 * The debug-log call that follows a tagged log line in the History tab (AppHelpers.tag(Logger, "HISTORY"), then
 * the value's toString(), then this). Its message did not survive in the calling code, so nothing is written.
 */
object EventDispatcher {
    @JvmStatic
    fun dispatchEvent() = Unit
}
