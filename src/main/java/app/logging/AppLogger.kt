package app.logging

import timber.log.Timber

/**
 * Tags the next log line (Timber.tag).
 */
object AppLogger {
    fun tag(tag: String): Timber.Tree = Timber.tag(tag)
}
