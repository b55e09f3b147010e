package sink

import timber.log.Timber

/** The log sink every log call goes through: Timber's Forest. */
val LogSink: Timber.Forest get() = Timber.Forest
