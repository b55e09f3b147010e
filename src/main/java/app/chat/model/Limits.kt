/*
 * Module-internal SendState that keeps the SendAction it holds as source.
 */
package app.chat.model

internal data class Limits(val source: SendAction) : SendState
