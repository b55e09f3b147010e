/*
 * Turns a clicked chat row into a screen action and passes it to the shared onAction callback; the
 * item must match the row type that kind selects.
 */
package app.chat.list

import app.questionnaire.items.QuestionItemUi
import app.questionnaire.items.SuggestionUi
import app.login2.OnNotSentQuestionClicked
import app.suggestion.ui.OnSelectSuggestion

// kind 0 maps a question item, any other kind maps a suggestion
internal class ChatItemMapper(
    private val onAction: (Any) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            // The casts are unchecked for the caller, so a suggestion passed with kind 0, or a
            // question with any other kind, throws ClassCastException.
            0 -> onAction.invoke(OnNotSentQuestionClicked(item as QuestionItemUi))
            else -> onAction.invoke(OnSelectSuggestion(item as SuggestionUi))
        }
    }
}
