package items

/** Where the search text stands in a brand's name: [start] (first case-insensitive match) and [length]. */
data class BrandHighlight(val start: Int, val length: Int, val query: String)
