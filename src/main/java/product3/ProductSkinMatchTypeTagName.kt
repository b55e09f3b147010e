/*
 * Inline class that types the tag name string of a skin match type.
 */
package product3

@JvmInline
value class ProductSkinMatchTypeTagName(val value: String)
