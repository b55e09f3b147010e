package tracking

import timber.log.Timber

/** Logs, under [tag], that [source] was used (a tab tap, a worker run). */
fun track(source: Any, tag: String) = Timber.tag(tag).d("%s", source)

/** Logs, under [tag], that this source was used. */
@JvmName("trackOn")
fun Any.track(tag: String) = track(this, tag)
