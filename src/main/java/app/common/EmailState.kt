/*
 * Holds one email string; toString prints it labelled as State.
 */
package app.common

data class EmailState(val email: String) {
    override fun toString(): String = "State(email=$email)"
}
