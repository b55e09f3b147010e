package log

import timber.log.Timber

/** The log line of a finished step, written under the tag chosen just before (app.item2.Analytics.track). */
fun logFinish() = Timber.d("finish")
