package app.log

import timber.log.Timber

/** The paging mediators' log (the RemoteMediators of the paging package): lines go to Timber under the tag chosen just before. */
object LogSink {
    /** Writes the pending debug line of a paging step under the last tag. */
    fun debug() = Timber.d("paging step")

    /** Writes the pending error line of a failed page load under the last tag. */
    fun error() = Timber.e("paging load failed")
}

/** Entry to [LogSink]: `Logger.sink.tag(name)` picks the tag of the next line. */
object Logger {
    @JvmField
    val sink: LogSink = LogSink
}

/** Picks the Timber tag of the next line. */
fun LogSink.tag(tag: String): Timber.Tree = Timber.tag(tag)
