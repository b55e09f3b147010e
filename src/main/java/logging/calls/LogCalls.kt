package logging.calls

import app.delegate2.ComponentDelegate

/**
 * The log lines that follow a LogTags.tag call in the start's tasks. Like ComponentDelegate's, the call sites
 * pass no message (the build left the arguments out), so they hand on to its no-message log calls.
 */
object LogCalls {
    @JvmStatic
    fun debug() = ComponentDelegate.debug()

    @JvmStatic
    fun info() = ComponentDelegate.log()

    @JvmStatic
    fun error() = ComponentDelegate.logError()
}
