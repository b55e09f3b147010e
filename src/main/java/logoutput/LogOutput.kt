package logoutput

import app.delegate2.ComponentDelegate

/** A debug log point whose message the calling code does not keep (the app's ComponentDelegate). */
fun logDebug() = ComponentDelegate.logDebug()

/** An error log point whose message the calling code does not keep. */
fun logError() = ComponentDelegate.logError()
