/*
 * Inline value class that gives a product item's string id its own type.
 */
package product.ui

@JvmInline
value class ProductItemIdUi(val id: String)
