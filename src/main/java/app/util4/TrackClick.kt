package app.util4

import app.item2.Analytics
import timber.log.Timber

/** Tags the next log line with a click source (app.item2.Analytics.trackClick). */
fun trackClick(tag: String): Timber.Tree = Analytics.trackClick(tag)
