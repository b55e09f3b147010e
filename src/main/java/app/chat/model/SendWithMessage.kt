/*
 * SendAction that carries a message string; instances with equal text are equal.
 */
package app.chat.model

data class SendWithMessage(val message: String) : SendAction
