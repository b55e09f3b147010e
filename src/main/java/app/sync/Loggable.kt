package app.sync

/** Something that writes log records (message, level, error, redacted arguments, HTTP error details). */
interface Loggable {
    fun log(message: String?, level: Int, throwable: Throwable?, safeArgs: ByteArray?, httpError: Map<*, *>?)
}
