/*
 * Search intent carrying the new search query text as a String.
 */
package search.intent

data class UpdateSearchQuery(
    val searchQuery: String,
) : SearchIntent()
