/*
 * Email form state: entered text, loading flag, validity and over-length flag.
 */
package app.email

data class EmailState(
    val userEmail: String,
    val isEmailAuthLoading: Boolean,
    val isValidEmail: Boolean,
    val isEmailCharacterLimitPassedOver: Boolean,
) {
    /**
     * Prints with the prefix State instead of the class name.
     */
    override fun toString(): String =
        "State(userEmail=$userEmail, isEmailAuthLoading=$isEmailAuthLoading, isValidEmail=$isValidEmail" +
            ", isEmailCharacterLimitPassedOver=$isEmailCharacterLimitPassedOver)"
}
