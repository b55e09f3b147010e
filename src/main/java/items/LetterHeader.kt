package items

/** The header of a letter group in the brand search list (each letter once, before its first brand). */
data class LetterHeader(val letter: String)
