/*
 * Holds an access string and a refresh string, compared by value.
 */
package token

data class Token(
    val access: String,
    val refresh: String
)
