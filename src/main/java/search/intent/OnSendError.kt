/*
 * Search intent that carries a Throwable, the error it reports.
 */
package search.intent

data class OnSendError(
    val throwable: Throwable,
) : SearchIntent()
