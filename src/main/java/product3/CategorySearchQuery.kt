/*
 * Wraps the raw search text in a JvmInline value class, so the compiler keeps it apart from plain
 * strings.
 */
package product3

@JvmInline
internal value class CategorySearchQuery(val value: String)
