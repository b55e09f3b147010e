package app.logging

/**
 * The logger the helpers' tag calls are given.
 */
object Logger {
    @JvmField
    val DEFAULT: Logger = this
}
