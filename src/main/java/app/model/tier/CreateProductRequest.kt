/*
 * Pairs a barcode format with its value, serialized as barcode_format and barcode_value.
 */
package app.model.tier

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateProductRequest(
    @SerialName("barcode_format") val barcodeFormat: String,
    @SerialName("barcode_value") val barcodeValue: String,
)
