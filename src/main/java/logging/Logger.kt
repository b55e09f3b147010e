package logging

import timber.log.Timber

/** Entry to the app's log ([LogSink]) from code that tags its lines. */
object Logger {
    @JvmField val tree: LogSink = LogSink
    @JvmField val root: LogSink = LogSink

    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    fun withTag(tag: String): Timber.Tree = Timber.tag(tag)

    /** A log point whose message the code does not keep: writes nothing. */
    fun log() = Unit
}
