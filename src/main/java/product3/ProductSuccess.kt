/*
 * Finished ProductState keyed by a string id; toString prints Success(productId=...).
 */
package product3

data class ProductSuccess(val productId: String): ProductState {
    override fun toString(): String = "Success(productId=$productId)"
}
