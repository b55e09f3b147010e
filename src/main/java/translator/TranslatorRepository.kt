package translator

import app.model3.TranslatorRequest
import app.network3.ApiService
import java.util.Locale
import translation.TranslatedText

/** Translates a review's text into the device language over the backend's chat/v1/translate. */
class TranslatorRepository(private val api: ApiService) {
    suspend fun translate(text: String): Result<TranslatedText> =
        api.translate(TranslatorRequest(text, Locale.getDefault().displayLanguage)).map { TranslatedText(it) }
}
