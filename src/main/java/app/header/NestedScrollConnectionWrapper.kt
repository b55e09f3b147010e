/*
 * Holds a single scroll connection, and equality follows that connection's equals.
 */
package app.header

data class NestedScrollConnectionWrapper(
    val scrollConnection: a3.a_2
)
