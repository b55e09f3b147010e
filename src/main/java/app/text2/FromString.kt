package app.text2

/**
 * Text source that carries a ready string instead of a resource.
 */
data class FromString(val string: String) : TextSource()
