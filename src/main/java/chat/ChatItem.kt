package chat

/** A row of the skin-helper chat, under the name the skin helper's view model uses (app.chat.model.ChatItem). */
typealias ChatItem = app.chat.model.ChatItem

/** Asks the chat's stopped question [id] again. */
data class ChatQuestionResendRequest(val id: Long)
