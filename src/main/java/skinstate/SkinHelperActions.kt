package skinstate

import androidx.compose.ui.text.input.TextFieldValue
import app.questionnaire.items.QuestionItemUi
import app.questionnaire.items.SuggestionUi
import app.skinhelper3.BannerResult

/** What the skin-helper chat screen hands its view model (app.skinhelper.SkinHelperViewModel.onAction). */
sealed interface SkinHelperAction

/** The chat is shown. */
data object Started : SkinHelperAction

/** The chat is no longer shown. */
data object Stopped : SkinHelperAction

/** A dialog the chat opened (the all-suggestions dialog) was closed. */
data object Dismissed : SkinHelperAction

/** The text field's text changed. */
data class TextChanged(val value: TextFieldValue) : SkinHelperAction

/** The send button: the text field's question is sent. */
data object SendClicked : SkinHelperAction

/** A suggestion of the chat was tapped: it is sent as the question. */
data class ItemClicked(val item: SuggestionUi) : SkinHelperAction

/** A question that was not sent was tapped: it is sent again. */
data class ResendClicked(val message: QuestionItemUi) : SkinHelperAction

/** The subscription banner the chat opened came back with [result] (null: no banner result pending). */
data class BannerResultReceived(val result: BannerResult?) : SkinHelperAction

/** The chat view model's one-off effect: a question was handed on to be answered. */
data object QuestionSubmitted

