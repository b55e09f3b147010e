/*
 * UI model pairing a required thumbnail URL with a current-product flag.
 */
package app.dalmezo

data class ProductCertificationsUi(
    val thumbnailUrl: String,
    val hasCurrentProduct: Boolean,
)
