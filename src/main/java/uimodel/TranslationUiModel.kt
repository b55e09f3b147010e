package uimodel

import app.review.TranslationMode
import app.review.model.Expansion

/** A review text as its card shows it: the original, its translation, and which of them is open. */
data class TranslationUiModel(
    val text: String,
    val translatedText: String?,
    val language: String?,
    val expandState: Expansion,
    val mode: TranslationMode,
    val isLoading: Boolean,
)
