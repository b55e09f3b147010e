package app.model.ui

/**
 * Sort of a question's discussion: newest first, most popular, or the user's own messages.
 */
enum class MessageType {
    NEWEST,
    POPULAR,
    BY_ME,
}
