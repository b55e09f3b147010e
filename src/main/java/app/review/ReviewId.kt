/*
 * Gives review IDs their own type apart from plain Strings, stored unboxed where Kotlin allows.
 */
package app.review

@JvmInline
value class ReviewId(val value: String)
