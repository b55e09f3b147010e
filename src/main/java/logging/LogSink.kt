package logging

import timber.log.Timber

/**
 * The app's log: a Timber tree that hands every line on to the trees planted in Timber
 * (timber.log.Timber.Forest), under whichever name the code reaches it.
 */
object LogSink : Timber.Tree() {
    @JvmField val instance: LogSink = this
    @JvmField val logger: LogSink = this
    @JvmField val root: LogSink = this
    @JvmField val Default: LogSink = this
    @JvmField val DEFAULT: LogSink = this

    /** A tree that logs under [tag]. */
    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    /** Logs that the screen [name] was shown. */
    fun trackScreen(name: String) = Timber.i("screen %s", name)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        (if (tag != null) Timber.tag(tag) else Timber).log(priority, t, message)
    }
}
