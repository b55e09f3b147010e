package telemetry

import timber.log.Timber

/** Chooses the tag of the next log line of [sink] (Timber's tag). */
object TelemetryLogger {
    @JvmStatic
    fun tag(sink: Timber.Forest, tag: String): Timber.Tree = sink.tag(tag)
}
