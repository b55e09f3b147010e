package app.confirmation

/** A confirmation answer; app.coroutines4.SwitchingCollector (kind 14) passes on only this one. */
object Confirmed
