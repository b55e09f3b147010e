/*
 * A ChatEvent carrying a Throwable, so equality relies on that Throwable's own equals.
 */
package app.actions5

data class OnSendError(
    val throwable: Throwable,
) : ChatEvent
