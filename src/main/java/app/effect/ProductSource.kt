package app.effect

/** Where the manual search was opened from, as ManualSearchScreen takes it; the one type is search.SearchSource (product2.SearchOpenFrom). */
typealias ProductSource = search.SearchSource
