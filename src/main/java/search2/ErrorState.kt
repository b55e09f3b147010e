/*
 * Failed search state that carries its throwable and prints as Error.
 */
package search2

data class ErrorState(val throwable: Throwable) : SearchState {

    override fun toString(): String = "Error(throwable=$throwable)"
}
