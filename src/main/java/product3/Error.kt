/*
 * A ProductState that carries the Throwable behind a failure.
 */
package product3

internal data class Error(val throwable: Throwable) : ProductState
