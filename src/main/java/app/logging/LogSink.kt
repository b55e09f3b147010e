package app.logging

import timber.log.Timber

/**
 * The app's logger: hands each line on to Timber under the given tag.
 */
object LogSink {
    @JvmField
    val instance: LogSink = this

    @JvmField
    val primary: LogSink = this

    @JvmField
    val shared: LogSink = this

    fun log(tag: String): Timber.Tree = Timber.tag(tag)

    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    @JvmStatic
    fun logRemoteConfigError(tag: String): Timber.Tree = Timber.tag(tag)

    @JvmStatic
    fun forwardArgsW(msg: String) = Timber.w(msg)
}
