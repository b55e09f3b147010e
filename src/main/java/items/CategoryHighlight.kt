package items

/** Where the highlight text stands in a category's name: [start] (first case-insensitive match) and [length]. */
data class CategoryHighlight(val start: Int, val length: Int, val query: String)
