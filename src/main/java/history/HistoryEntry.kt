package history

/** The id of one scan-history entry, as TrackingRepository.trackHistory reports it. */
@JvmInline
value class HistoryEntry(val value: String)
