/*
 * Brand-name form state; every field defaults to empty text or false.
 */
package app.brand2

data class NewBrandState(
    val name: String = "",
    val isNameCharacterLimitPassedOver: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
)
