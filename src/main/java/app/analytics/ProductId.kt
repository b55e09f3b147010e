/*
 * Wraps a product id string and passes that same string to the Origin constructor.
 */
package app.analytics

data class ProductId(val id: String) : Origin(id)
