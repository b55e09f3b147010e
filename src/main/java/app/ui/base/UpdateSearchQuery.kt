/*
 * Data class EmptyBase subtype that carries the new search query string.
 */
package app.ui.base

data class UpdateSearchQuery(val searchQuery: String) : EmptyBase()
