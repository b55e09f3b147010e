/*
 * In-progress ProductState keyed by a string id; toString prints Loading(productId=...).
 */
package product3

data class ProductLoading(val productId: String): ProductState {
    override fun toString(): String = "Loading(productId=$productId)"
}
