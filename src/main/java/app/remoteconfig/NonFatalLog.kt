package app.remoteconfig

import timber.log.Timber

/**
 * Records a handled failure of a remote-config read (the value fell back to its default) in the app's log, under
 * the tag the caller set just before (LogSink.logRemoteConfigError).
 */
fun logNonFatalException() {
    Timber.w("non-fatal: remote config value could not be read, the default is used")
}
