/*
 * Request body that carries the text and the target language under the JSON keys text and
 * to_language.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranslatorRequest(
    @SerialName("text")
    val textToTranslate: String,
    @SerialName("to_language")
    val language: String,
)
