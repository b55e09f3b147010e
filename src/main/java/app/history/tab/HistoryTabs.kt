package app.history.tab

/** The history screen's first segment (history.HistorySegment.HISTORY) as its tab row shows it. */
data object HistoryFirst

/** The history screen's second segment (history.HistorySegment.RECENT) as its tab row shows it. */
data object HistorySecond
