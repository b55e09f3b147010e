package results

/** The result a finished flow hands to the screen below it (the photo picker's success). */
enum class ResultStatus { SHOW_SUCCESS }
