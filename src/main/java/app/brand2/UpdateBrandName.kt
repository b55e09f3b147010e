/*
 * Brand action carrying the newly entered name text, stored as productName.
 */
package app.brand2

data class UpdateBrandName(
    val productName: String
) : BrandAction()
