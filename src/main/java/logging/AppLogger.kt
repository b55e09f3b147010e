package logging

import timber.log.Timber

/** Logger handed to the analytics and data layers; writes through Timber. */
object AppLogger {
    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    fun error(message: String) = Timber.e(message)

    fun warn(message: String) = Timber.w(message)
}
