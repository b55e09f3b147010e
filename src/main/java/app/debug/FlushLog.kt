package app.debug

/**
 * The log line that follows a tag call; the call sites pass no message (the build left the
 * arguments out), so there is nothing to write.
 */
fun flushLog() {
}
