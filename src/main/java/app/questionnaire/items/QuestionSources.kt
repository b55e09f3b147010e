package app.questionnaire.items

import questions.SendTrigger

/** The question in the text field, sent by the send button. */
data object DefaultQuestionSource : SendTrigger

/** A suggestion of the chat's suggestion block. */
data object MainQuestionSource : SendTrigger

/** A suggestion picked in the all-suggestions dialog. */
data object SuggestionQuestionSource : SendTrigger
