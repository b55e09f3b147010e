package logstubs

import app.logcall.writeLog

/** Writes the skin helper's pending debug line under the tag picked last; hands on to app.logcall.writeLog. */
object DebugLog {
    fun write() = writeLog()
}
