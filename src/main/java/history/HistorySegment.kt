package history

/** The two segments of the history tab. */
enum class HistorySegment { HISTORY, RECENT }
