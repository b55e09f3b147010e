package app.log

/** The skin helper's log: `AppLog.withTag(tag)` picks the Timber tag, then `writeLog()` writes the line. */
object AppLog
