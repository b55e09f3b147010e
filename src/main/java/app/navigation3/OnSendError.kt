/*
 * Topics action that carries the throwable from a failed send.
 */
package app.navigation3

internal data class OnSendError(val throwable: Throwable) : TopicsAction
