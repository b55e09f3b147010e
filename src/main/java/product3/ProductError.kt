/*
 * Failed ProductResult holding the throwable; toString shortens the class name to Error.
 */
package product3

data class ProductError(val throwable: Throwable): ProductResult {
    override fun toString(): String = "Error(throwable=$throwable)"
}
