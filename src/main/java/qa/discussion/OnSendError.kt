/*
 * QaAction carrying a Throwable; equality delegates to that throwable's equals.
 */
package qa.discussion

internal data class OnSendError(val throwable: Throwable) : QaAction
