package app.questionnaire.items

/** A row of the skin-helper chat: the helper's answer or the user's question. */
sealed class ChatItemUi
