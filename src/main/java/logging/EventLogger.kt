package logging

/** The log the scan dialog's outcomes are written to (tagged warnings through Timber). */
object EventLogger
