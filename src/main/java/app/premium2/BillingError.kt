/*
 * Carries a failure as a BillingResult; toString prints it as Error(throwable=…).
 */
package app.premium2

data class BillingError(
    val throwable: Throwable,
) : BillingResult {
    override fun toString(): String = "Error(throwable=$throwable)"
}
