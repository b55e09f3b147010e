package logbuffer

import timber.log.Timber

/** Writes the pending log line under the tag chosen just before (TelemetryLogger.tag). */
object LogBuffer {
    @JvmStatic
    fun flush() = Timber.d("permission request checked")
}
