package app.logtag

import app.log.AppLog
import timber.log.Timber

/** Picks the Timber tag of the next [app.logcall.writeLog] line. */
fun AppLog.withTag(tag: String): Timber.Tree = Timber.tag(tag)
