/*
 * Holds a search query together with a start index and length that locate a span.
 */
package app.brand

data class BrandSearchSubstring(val startIndex: Int, val length: Int, val query: String)
