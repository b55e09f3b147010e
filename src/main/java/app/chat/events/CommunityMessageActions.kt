package app.chat.events

/** What the community message screen asks its view model to do. */
interface Action

/** A failure to report, such as a message list that failed to load. */
data class SendError(val error: Throwable) : Action

/** The text in the message field changed. */
data class UpdateMessage(val text: String) : Action
