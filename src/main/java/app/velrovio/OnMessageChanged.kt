/*
 * A text-field event that carries the new message text.
 */
package app.velrovio

public data class OnMessageChanged(
    val newMessage: String
) : TextFieldEvent
