/*
 * Wraps a Throwable in a HairAge value; data-class equality compares that Throwable.
 */
package app.analytics2

data class OnSendError(
    val throwable: Throwable
): HairAge
