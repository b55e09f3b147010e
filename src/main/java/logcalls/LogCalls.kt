package logcalls

/**
 * A debug log call whose message the release build strips (as app.delegate2.ComponentDelegate.logDebug): there is
 * nothing left to write.
 */
fun logDebug() = Unit
