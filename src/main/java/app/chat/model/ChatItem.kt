package app.chat.model

/**
 * A row of the skin-helper chat: a question with its answer, or the welcome message.
 */
interface ChatItem
