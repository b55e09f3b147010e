package app.repository2

import android.content.Context
import app.questionnaire.items.SuggestionUi
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Gives the skin helper's all-suggestions dialog its suggestions: the questions of the
 * skin_helper_questions string array (the same list SkinHelperViewModel.getQuestions reads), in order.
 */
class SkinHelperInteractor(private val context: Context) {
    fun getSuggestions(): List<SuggestionUi> =
        context.resources.getStringArray(R.array.skin_helper_questions).map { SuggestionUi(it) }
}
