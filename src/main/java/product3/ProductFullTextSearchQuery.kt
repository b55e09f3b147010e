/*
 * Inline class that gives a full-text search query string its own type.
 */
package product3

@JvmInline
value class ProductFullTextSearchQuery(val value: String)
