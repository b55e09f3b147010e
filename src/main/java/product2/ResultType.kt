package product2

/** Which result screen the scan screen opens over itself: the match result of a recognised product. */
enum class ResultType { MATCH_RESULT }
