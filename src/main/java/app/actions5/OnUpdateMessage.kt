/*
 * A ChatEvent carrying a message string; two instances are equal when their strings match.
 */
package app.actions5

data class OnUpdateMessage(
    val message: String,
) : ChatEvent
