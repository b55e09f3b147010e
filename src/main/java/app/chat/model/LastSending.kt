/*
 * SendState that wraps a Throwable; equality delegates to that Throwable's equals.
 */
package app.chat.model

data class LastSending(val throwable: Throwable) : SendState
