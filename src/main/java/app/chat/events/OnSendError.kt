/*
 * Chat event carrying the throwable raised when a send fails.
 */
package app.chat.events

data class OnSendError(
    val throwable: Throwable,
) : ChatEvent
